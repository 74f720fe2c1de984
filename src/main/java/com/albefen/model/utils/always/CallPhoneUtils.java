/*
 * Shows a dialog with the number. The positive button sends ACTION_DIAL, which opens the dialer
 * with "tel:" plus the number filled in but does not place the call; the negative button only
 * dismisses the dialog.
 */
package com.albefen.model.utils.always;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class CallPhoneUtils {

    /**
     * 弹框确认后打开拨号界面
     */
    public static void ShowTelPhone(Activity activity, String phone) {
        new AlertDialog.Builder(activity)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }
}
