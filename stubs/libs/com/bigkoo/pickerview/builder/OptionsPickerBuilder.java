// 替身：代替 Android-PickerView（com.bigkoo.pickerview）的选项选择器构建器；自写的小实现。
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 选项选择器构建器
 */
public class OptionsPickerBuilder {

    /**
     * 选项选中回调
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private Context context;
    private OnOptionsSelectListener listener;
    private String cancelText = "取消";
    private String submitText = "确定";
    /**
     * Gray cancel and black submit are this stub's defaults; the library's own default for both
     * button colors is a blue.
     */
    private int cancelColor = Color.GRAY;
    private int submitColor = Color.BLACK;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 取消按钮文字
     */
    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    /**
     * 确定按钮文字
     */
    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    /**
     * 确定按钮颜色
     */
    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /**
     * 取消按钮颜色
     */
    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /**
     * 生成选择器
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(context, cancelText, submitText, cancelColor, submitColor, listener);
    }
}
