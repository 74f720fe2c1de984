package com.garvetor.client;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvetor.client.base.MyApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Base of the cart, order and payment tests: m1 logged in in the open area, the dictionary loaded as
 * MainActivity loads it, a look at the server's state through its API, and list rows.
 */
public abstract class ShopFlowTestCase extends AppTestCase {

    /** m1 logged in, area chosen, dictionary loaded */
    protected void m1() {
        loggedIn("13800000001");
        chooseArea();
        JsonObject param = JsonParser.parseString("{requestType:[INTEGRAL_SWAP_MONEY,ORDER_IMG,SERVICE_PHONE,"
                + "ALIYUN_UPLOAD_ENDPOINT,ALIYUN_UPLOAD_ID,ALIYUN_UPLOAD_KEY,ALIYUN_UPLOAD_BUCKETNMAE]}").getAsJsonObject();
        for (JsonElement e : api("dicList", param).getAsJsonArray("recordList")) {
            JsonObject d = e.getAsJsonObject();
            MyApplication.getDataIndex().put(d.get("name").getAsString(), d.get("content").getAsString());
        }
    }

    /** The server's answer to a call as member m1 */
    protected JsonObject api(String path, JsonObject param) {
        return serverCall(path, "m1", param == null ? "{}" : param.toString());
    }

    protected JsonObject order(String id) {
        return api("orders/detail", JsonParser.parseString("{recordId:'" + id + "'}").getAsJsonObject()).getAsJsonObject("data");
    }

    /** WeChat hands its pay result to WXPayEntryActivity, as the WeChat app sends it */
    protected void weChatPayResult(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle result = new android.os.Bundle();
        resp.toBundle(result);
        String content = "weixin://sendresp?appid=wx-standin-appid";
        launch(com.garvetor.client.wxapi.WXPayEntryActivity.class, new android.content.Intent().putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000000).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000000, "com.tencent.mm")));
    }

    /** The view of a list row, scrolled to as a user does on a 720x1280 screen */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
