/*
 * Takes a recharge amount from the launching bundle, displays it, and runs a payment through
 * either Alipay or WeChat. A tap on a payment layout first posts the amount to the recharge
 * endpoint and keeps the returned chargeId. That id is then sent to a second endpoint: the Alipay
 * path gets a payment parameter string and hands it to AliPayTool, while the WeChat path gets
 * signing fields and hands them to WXPayTool. The Alipay result comes back through a listener and
 * the WeChat result through an EventBus subscription. Both routes end in goSuccess or in a retry
 * dialog. The fields chargeId, aliParam, wxPay and wxPayTool carry state between these
 * asynchronous steps.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.utils.WXPayTool;
import com.garvetor.client.utils.alipay.AliPayTool;
import com.garvetor.client.utils.model.joggle.shopping.PayOrderRequestEntity;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderResponseObject;
import com.garvetor.client.utils.model.joggle.user.recharge.RechargeRequestObject;
import com.garvetor.client.utils.model.joggle.user.recharge.RechargeRequestParam;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.Subscribe;

public class ChoosePayActivity extends BaseActivity {


    @Bind(R.id.tv_price)
    TextView tvPrice;
    /**
     * chargeId is filled by the recharge response and used as the order id by weChatPay and
     * requestAliPay; it is reset to "" after a successful payment. price is read once from the
     * bundle.
     */
    private String chargeId, price;
    /**
     * Holds the payparam string from the orderParam response so that a retry in aliPay can pay
     * with the same value without asking the server again.
     */
    private String aliParam;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The "price" key matches the one RechargeActivity and goSuccess put into their bundles.
        price = bundle.getString("price");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_pay;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // For example, a price of "100" is shown as "¥100".
        tvPrice.setText("¥" + price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through ChoosePayActivity$$ViewBinder, which fills tvPrice and attaches the
        // payment click listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_wechat, R.id.layout_zfb})
    public void onViewClicked(View view) {
        // WeChat maps to type 1 and zfb to type 0; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.layout_wechat:
                recharge(price, 1);
                break;
            case R.id.layout_zfb:
                recharge(price, 0);
                break;
        }
    }

    /**
     * The type parameter is read later inside the callback, so the branch is chosen only after the
     * server has returned a chargeId.
     */
    private void recharge(String money, int type) {
        showLoading();
        RechargeRequestParam param = new RechargeRequestParam();
        param.setMoney(money);
        RechargeRequestObject object = new RechargeRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/user/recharge", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                chargeId = object.getChargeId();
                // Type 0 goes down the Alipay path; every other value goes down the WeChat path.
                if (type == 0) {
                    requestAliPay();
                } else {
                    // If WeChat is missing, a toast is shown and no WeChat order request is sent.
                    if (!new WXPayTool(ChoosePayActivity.this).hasWeixin(ChoosePayActivity.this)) {
                        showToast("您的手机未安装微信，无法微信支付");
                    } else {
                        weChatPay();
                    }
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Kept as fields so that the failure dialog in onWeChatPayResultEvent can resend the same
     * request without contacting the server.
     */
    private WXPayTool.WXPay wxPay;
    private WXPayTool wxPayTool;

    private void weChatPay() {
        WeChatOrderRequestParam param = new WeChatOrderRequestParam();
        // The chargeId from the recharge step serves as the order id for the WeChat order.
        param.setOrderid(chargeId);
        param.setTradeType("APP");
        param.setType("0");
        WeChatOrderRequestObject object = new WeChatOrderRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/orders/appwxorderadd", new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject object) {
                hideLoading();
                // Each signing value in the server's entity is copied one to one into WXPay, and
                // the tool is created with the entity's own appid.
                PayOrderRequestEntity entity = object.getParam();
                wxPay = new WXPayTool.WXPay();
                wxPay.setNonceStr(entity.getNoncestr());
                wxPay.setPrepayId(entity.getPrepayid());
                wxPay.setSign(entity.getSign());
                wxPay.setAppId(entity.getAppid());
                wxPay.setPartnerId(entity.getPartnerid());
                wxPay.setTimeStamp(entity.getTimestamp());
                wxPay.setPackageStr(entity.getPackageStr());
                wxPayTool = new WXPayTool(ChoosePayActivity.this, entity.getAppid());
                wxPayTool.payRequest(wxPay);
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this activity to EventBus, which is how onWeChatPayResultEvent
        // receives BaseResp results.
        return true;
    }

    @Subscribe
    public void onWeChatPayResultEvent(BaseResp event) {
        // 5 is the WeChat SDK response type for a payment
        if (event.getType() == 5) {
            // An errCode of 0 means success. Any other code opens a dialog that cannot be
            // cancelled: the negative button closes the activity, and the positive button resends
            // the stored wxPay through wxPayTool.
            if (event.errCode == 0) {
                goSuccess();
                // chargeId is reset after goSuccess, which has already started PaySuccessActivity
                // and called finish.
                chargeId = "";
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", (dialog, which) -> {
                            finish();
                            dialog.dismiss();
                        })
                        .setPositiveButton("是", (dialog, which) -> {
                            wxPayTool.payRequest(wxPay);
                            dialog.dismiss();
                        }).create().show();
            }
        }
    }

    private void goSuccess() {
        // The amount is passed on under the same "price" key that PaySuccessActivity reads.
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        go(PaySuccessActivity.class, bundle);
        finish();
    }

    //支付宝相关
    private void requestAliPay() {
        showLoading();
        // Reuses the WeChat request types with only orderid set. From the response, only payparam
        // is read.
        WeChatOrderRequestParam param = new WeChatOrderRequestParam();
        param.setOrderid(chargeId);
        WeChatOrderRequestObject object = new WeChatOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/orders/orderParam", new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject object) {
                hideLoading();
                aliParam = object.getPayparam();
                aliPay();
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void aliPay() {
        // Each call creates a new tool and listener, so a retry from the dialog pays the same
        // aliParam again with a fresh listener.
        AliPayTool tool = new AliPayTool(ChoosePayActivity.this);
        tool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                goSuccess();
                chargeId = "";
            }

            @Override
            public void onPayError(String msg) {
                new AlertDialog.Builder(ChoosePayActivity.this)
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", (dialog, which) -> {
                            finish();
                            dialog.dismiss();
                        })
                        .setPositiveButton("是", (dialog, which) -> {
                            aliPay();
                            dialog.dismiss();
                        }).create().show();
            }
        });
        // The outcome arrives asynchronously through the listener registered above.
        tool.pay(aliParam);
    }

}
