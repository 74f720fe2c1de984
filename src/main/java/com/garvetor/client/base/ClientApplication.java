/*
 * An Application subclass that, after the base setup, loads MyApplication's saved state. It also
 * makes PickerDialog the picker library's default dialog.
 */
package com.garvetor.client.base;

import com.albefen.model.base.BaseApplication;
import com.garvetor.client.ui.dialog.PickerDialog;

import org.jaaksi.pickerview.picker.BasePicker;

/**
 * 应用入口（清单中的 Application），启动时初始化 MyApplication 的全局数据
 */
public class ClientApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.init(this);
        // 时间选择器统一使用 PickerDialog 弹窗
        BasePicker.sDefaultDialogCreator = PickerDialog::new;
    }
}
