/*
 * Posts an empty request to a fixed version endpoint through HttpTool and compares the returned
 * versionCode with the installed one. A newer server version always produces a toast. With type
 * TYPE_MANUAL the user is also told when the app is current or the check fails; any other type
 * stays silent in those cases.
 */
package com.albefen.model.utils.upload;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.http.HttpTool;

/**
 * 检查版本更新：向服务器取最新版本，与安装的版本比较后提示用户
 */
public class CheckVersionUtils {

    /** 用户手动检查：已是最新版本或检查失败时也提示 */
    public static final int TYPE_MANUAL = 1;

    private Activity activity;
    private int type;
    private HttpTool httpTool;

    public CheckVersionUtils(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        this.httpTool = HttpTool.newInstance(activity);
    }

    public void checkVersion() {
        httpTool.post(new BaseRequestObject(), "https://203.0.113.1/app_interface/api/version/check",
                new HttpTool.HttpCallBack<VersionResponseObject>() {
                    @Override
                    public void onSuccess(VersionResponseObject response) {
                        PackageInfo info = getPackageInfo();
                        // Compares integer version codes: server 12 against installed 11 announces
                        // the new versionName, while 11 against 11 falls through. If package info
                        // cannot be read, no update is announced.
                        if (info != null && response.getVersionCode() > info.versionCode) {
                            showToast("发现新版本" + response.getVersionName() + "，当前版本" + info.versionName);
                        } else if (type == TYPE_MANUAL) {
                            // Without package info the version name is left out of the message.
                            showToast("当前已是最新版本" + (info == null ? "" : info.versionName));
                        }
                    }

                    @Override
                    public void onError(String message, String code) {
                        if (type == TYPE_MANUAL) {
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * Returns null instead of throwing when the package lookup fails.
     */
    private PackageInfo getPackageInfo() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** 最新版本信息 */
    public static class VersionResponseObject extends BaseResponseObject {
        /** 最新版本号 */
        private int versionCode;
        /** 最新版本名 */
        private String versionName;

        /**
         * There are no setters; Gson fills both fields by reflection. versionCode stays 0 when
         * absent, which is never newer than a positive installed code.
         */
        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
