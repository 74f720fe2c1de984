// 替身：代替 jaaksi pickerview 的选择器弹窗接口；自写。
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/**
 * 选择器弹窗接口：onCreate 时拿到选择器，把 picker.view() 放进弹窗，确定时调 picker.onConfirm()
 */
public interface IPickerDialog {

    void onCreate(BasePicker picker);

    void showDialog();
}
