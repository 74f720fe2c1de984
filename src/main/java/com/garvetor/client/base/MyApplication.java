/*
 * Holds process-wide session state in static fields: the logged-in user, cart and notice counters,
 * the chosen area, the company id and the agreement flag. init must run before any persisting
 * setter, because the area, company, address and isNew setters write through the preferences
 * field. init restores those four strings and rebuilds the user from stored JSON. The counters
 * live only in memory and reset to zero on each init, and setUser writes nothing to storage.
 */
package com.garvetor.client.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.albefen.model.base.BaseApplication;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseParam;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 全局数据（登录用户、选择的区域、消息数量等），由 ClientApplication 启动时初始化。
 * 不继承 Application：Context 已有实例方法 getUser()，与这里的静态 getUser() 冲突。
 */
public class MyApplication {

    private static final String KEY_AREA_NAME = "areaName";
    private static final String KEY_AREA_ADDRESS = "areaAddress";
    private static final String KEY_IS_NEW = "isNew";

    /**
     * Null until init runs. setAreaName, setCompanyId, setAreaAddress and setIsNew all dereference
     * it.
     */
    private static SharedPreferences preferences;

    // 登录用户
    private static LoginResponseParam user;
    // 购物车数量
    private static int shopNumber;
    // 系统消息数量
    private static int sysNoticeNumber;
    // 订单消息数量
    private static int orderNoticeNumber;
    // 选择的区域
    private static String areaName;
    private static String companyId;
    private static String areaAddress;
    // 是否已同意用户协议
    private static String isNew;

    /**
     * 启动时恢复保存的数据
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences(BaseApplication.SP_NAME, Context.MODE_PRIVATE);
        // The company id uses BaseApplication's key in the same preferences file, so any code
        // reading that key sees the same value.
        companyId = preferences.getString(BaseApplication.KEY_COMPANY_ID, null);
        areaName = preferences.getString(KEY_AREA_NAME, null);
        areaAddress = preferences.getString(KEY_AREA_ADDRESS, null);
        // Missing keys come back as null, so a fresh install starts with all four strings null.
        isNew = preferences.getString(KEY_IS_NEW, null);
        shopNumber = 0;
        sysNoticeNumber = 0;
        orderNoticeNumber = 0;

        String userJson = SaveUserTool.getUserJson();
        // The user is rebuilt from SaveUserTool's JSON rather than from these preferences. A null
        // string means no logged-in user, and malformed JSON makes Gson throw here.
        user = userJson == null ? null : new Gson().fromJson(userJson, LoginResponseParam.class);
    }

    /**
     * 数据字典，与 BaseApplication.getDataIndex() 为同一个
     */
    public static Map<String, String> getDataIndex() {
        return BaseApplication.getDataIndex();
    }

    public static LoginResponseParam getUser() {
        return user;
    }

    public static void setUser(LoginResponseParam user) {
        // This setter changes memory only, so the user lasts until the process ends or init
        // reloads it.
        MyApplication.user = user;
    }

    public static int getShopNumber() {
        return shopNumber;
    }

    public static void setShopNumber(int shopNumber) {
        // The three counters are never persisted and return to zero on init.
        MyApplication.shopNumber = shopNumber;
    }

    public static int getSysNoticeNumber() {
        return sysNoticeNumber;
    }

    public static void setSysNoticeNumber(int sysNoticeNumber) {
        MyApplication.sysNoticeNumber = sysNoticeNumber;
    }

    public static int getOrderNoticeNumber() {
        return orderNoticeNumber;
    }

    public static void setOrderNoticeNumber(int orderNoticeNumber) {
        MyApplication.orderNoticeNumber = orderNoticeNumber;
    }

    public static String getAreaName() {
        return areaName;
    }

    public static void setAreaName(String areaName) {
        MyApplication.areaName = areaName;
        // The field is updated before the asynchronous apply, so getters see the new value at
        // once. Passing null removes the key, and init then reads it back as null.
        preferences.edit().putString(KEY_AREA_NAME, areaName).apply();
    }

    public static String getCompanyId() {
        return companyId;
    }

    public static void setCompanyId(String companyId) {
        MyApplication.companyId = companyId;
        preferences.edit().putString(BaseApplication.KEY_COMPANY_ID, companyId).apply();
    }

    public static String getAreaAddress() {
        return areaAddress;
    }

    public static void setAreaAddress(String areaAddress) {
        MyApplication.areaAddress = areaAddress;
        preferences.edit().putString(KEY_AREA_ADDRESS, areaAddress).apply();
    }

    public static String getIsNew() {
        return isNew;
    }

    public static void setIsNew(String isNew) {
        MyApplication.isNew = isNew;
        preferences.edit().putString(KEY_IS_NEW, isNew).apply();
    }
}
