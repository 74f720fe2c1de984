// 替身：代替 jaaksi pickerview 的选择器基类；自写的小实现。
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 选择器基类：横排的几个滚轮，放在弹窗里显示
 */
public abstract class BasePicker {

    /**
     * 滚轮加入前的拦截，可改滚轮和它的布局参数
     */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    /**
     * 全局弹窗创建者，为空时用 DefaultPickerDialog
     */
    public static IGlobalDialogCreator sDefaultDialogCreator;

    protected Context context;
    protected Interceptor interceptor;
    private LinearLayout container;
    private IPickerDialog dialog;

    protected BasePicker(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 加一列滚轮
     */
    protected PickerView addPicker() {
        PickerView pickerView = new PickerView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) {
            interceptor.intercept(pickerView, params);
        }
        container.addView(pickerView, params);
        return pickerView;
    }

    /**
     * 滚轮所在的布局
     */
    public LinearLayout view() {
        return container;
    }

    /**
     * 弹窗
     */
    public IPickerDialog getPickerDialog() {
        if (dialog == null) {
            dialog = sDefaultDialogCreator != null ? sDefaultDialogCreator.create(context) : new DefaultPickerDialog(context);
            dialog.onCreate(this);
        }
        return dialog;
    }

    /**
     * 显示
     */
    public void show() {
        getPickerDialog().showDialog();
    }

    /**
     * 弹窗点确定时调用
     */
    public abstract void onConfirm();
}
