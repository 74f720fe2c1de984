/*
 * Starts a WeChat Pay request through the WeChat Open SDK from order parameters. The static APP_ID
 * holds the app id of the latest payRequest, and the one-argument constructor reads it at
 * construction, so it gets whatever APP_ID holds then, possibly null. payRequest stores its app id
 * in APP_ID, registers it with the SDK, copies the WXPay fields into a PayReq and sends it.
 */
package com.garvetor.client.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付工具
 */
public class WXPayTool {

    /**
     * 最近一次支付用的微信 appId（由服务端下单返回），微信回调页 WXPayEntryActivity 用它处理结果
     */
    public static String APP_ID;

    private Context mContext;
    private String mAppId;

    /**
     * 只用于检查是否安装微信
     */
    public WXPayTool(Context context) {
        this(context, APP_ID);
    }

    public WXPayTool(Context context, String appId) {
        this.mContext = context;
        this.mAppId = appId;
    }

    /**
     * 是否安装了微信
     */
    public boolean hasWeixin(Context context) {
        // Creates the API with the context passed here, not the stored mContext.
        return WXAPIFactory.createWXAPI(context, mAppId).isWXAppInstalled();
    }

    /**
     * 调起微信支付，结果由 WXPayEntryActivity 通过 EventBus 发出
     */
    public void payRequest(WXPay wxPay) {
        // Stored before sending, so the value is already set by the time WeChat can return.
        APP_ID = mAppId;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, mAppId);
        api.registerApp(mAppId);

        PayReq req = new PayReq();
        // The request's appId comes from wxPay, while registration used mAppId. Fields map one to
        // one, except packageStr, which fills PayReq.packageValue.
        req.appId = wxPay.getAppId();
        req.partnerId = wxPay.getPartnerId();
        req.prepayId = wxPay.getPrepayId();
        req.nonceStr = wxPay.getNonceStr();
        req.timeStamp = wxPay.getTimeStamp();
        req.packageValue = wxPay.getPackageStr();
        req.sign = wxPay.getSign();
        // sendReq only hands the request to WeChat; no outcome is returned here.
        api.sendReq(req);
    }

    /**
     * 微信支付参数
     */
    public static class WXPay {
        /**
         * A plain holder whose fields are all copied unchanged into PayReq by payRequest.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageStr;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
