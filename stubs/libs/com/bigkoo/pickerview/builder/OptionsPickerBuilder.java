// 替身：代替 Android-PickerView（com.bigkoo.pickerview）的选项选择器构建器，类名按调用方写法 b.a_2；自写的小实现。
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.f.b_2;

/**
 * 选项选择器构建器
 */
public class a_2 {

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
    private int cancelColor = Color.GRAY;
    private int submitColor = Color.BLACK;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 取消按钮文字
     */
    public a_2 b(String text) {
        cancelText = text;
        return this;
    }

    /**
     * 确定按钮文字
     */
    public a_2 a(String text) {
        submitText = text;
        return this;
    }

    /**
     * 确定按钮颜色
     */
    public a_2 a(int color) {
        submitColor = color;
        return this;
    }

    /**
     * 取消按钮颜色
     */
    public a_2 b(int color) {
        cancelColor = color;
        return this;
    }

    /**
     * 生成选择器
     */
    public b_2 a() {
        return new b_2(context, cancelText, submitText, cancelColor, submitColor, listener);
    }
}
