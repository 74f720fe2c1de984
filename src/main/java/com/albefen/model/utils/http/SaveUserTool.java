/*
 * Stores the signed-in user as one Gson JSON string in a SharedPreferences file of its own,
 * reached through BaseApplication.getInst, so it works only after the application's onCreate.
 * HttpTool reads it back with getUserJson to add memberId to request bodies.
 */
package com.albefen.model.utils.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.albefen.model.base.BaseApplication;
import com.google.gson.Gson;

/**
 * 登录用户信息本地保存
 */
public class SaveUserTool {

    private static final String SP_USER = "user_info";
    private static final String KEY_USER = "user";

    private static SharedPreferences getPreferences() {
        return BaseApplication.getInst().getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户，传 null 时清除
     */
    public static void saveObject(Object user) {
        if (user == null) {
            // apply writes to disk asynchronously, but reads made right after already see the
            // change in memory.
            getPreferences().edit().remove(KEY_USER).apply();
        } else {
            getPreferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    /**
     * 删除保存的用户
     */
    public static void deleteUserInfo() {
        // Clears every key in the user file, not only the user entry that saveObject(null)
        // removes.
        getPreferences().edit().clear().apply();
    }

    /**
     * 读取保存的用户 JSON，未登录时为 null
     */
    public static String getUserJson() {
        return getPreferences().getString(KEY_USER, null);
    }
}
