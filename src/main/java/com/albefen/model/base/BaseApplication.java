/*
 * Keeps the running Application in a static field so code without a Context can reach it, and
 * holds a static String-to-String map that every onCreate empties. Both are usable only after
 * onCreate has run; before that getInst returns null.
 */
package com.albefen.model.base;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Application 基类
 */
public class BaseApplication extends Application {

    /** 保存应用设置的 SharedPreferences 文件名 */
    public static final String SP_NAME = "app_config";
    /** 选择的公司 id 在 SP_NAME 中的键 */
    public static final String KEY_COMPANY_ID = "companyId";

    private static BaseApplication inst;
    // 数据字典
    private static final Map<String, String> dataIndex = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        inst = this;
        dataIndex.clear();
    }

    public static Context getInst() {
        return inst;
    }

    /**
     * Returns the live map, not a copy, so a put or remove by one caller is seen by all others;
     * HashMap does no locking.
     */
    public static Map<String, String> getDataIndex() {
        return dataIndex;
    }
}
