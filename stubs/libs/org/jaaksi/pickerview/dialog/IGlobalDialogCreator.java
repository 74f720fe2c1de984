// 替身：代替 jaaksi pickerview 的全局弹窗创建接口；自写。
package org.jaaksi.pickerview.dialog;

import android.content.Context;

/**
 * 全局弹窗创建接口，装在 BasePicker.sDefaultDialogCreator 上
 */
public interface IGlobalDialogCreator {

    IPickerDialog create(Context context);
}
