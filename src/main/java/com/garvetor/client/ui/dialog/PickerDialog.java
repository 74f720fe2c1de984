/*
 * A bottom dialog that hosts a picker from the pickerview library. The library calls onCreate with
 * the picker. onCreate builds the full-width bottom layout, inserts the picker's view into
 * layout_picker and wires the cancel and confirm buttons. showDialog then displays the dialog, and
 * getTitleView exposes the title so callers can set its text once onCreate has run.
 */
package com.garvetor.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetor.client.R;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.dialog.IPickerDialog;

/**
 * 时间选择器底部弹窗：取消、标题、确定，下面是选择器的滚轮
 */
public class PickerDialog extends Dialog implements IPickerDialog {

    private TextView mTvTitle;

    public PickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(BasePicker picker) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, so the dialog sits as a strip along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        LinearLayout layoutPicker = (LinearLayout) findViewById(R.id.layout_picker);
        layoutPicker.addView(picker.view(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog closes first, then the picker delivers the selection through onConfirm.
            dismiss();
            picker.onConfirm();
        });
    }

    @Override
    public void showDialog() {
        show();
    }

    public TextView getTitleView() {
        // Null until onCreate has run.
        return mTvTitle;
    }
}
