/*
 * Runs payment for an already created order: the launch bundle supplies the order id, price and
 * delivery details, and the screen shows the amount and whether the balance covers it. Balance
 * payment asks for a password in a popup and posts it with the order id. Alipay first fetches a
 * pay parameter from the server, and WeChat asks the server for a prepay order, with its outcome
 * arriving as an event-bus BaseResp. Every success path ends in goSuccess, and back navigation
 * always goes through a confirmation popup.
 */
package com.garvetor.client.ui.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.user.setting.WalletSafeActivity;
import com.garvetor.client.utils.WXPayTool;
import com.garvetor.client.utils.alipay.AliPayTool;
import com.garvetor.client.utils.model.joggle.shopping.MoneyPayRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.MoneyPayRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.PayOrderRequestEntity;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.WeChatOrderResponseObject;
import com.garvetor.client.utils.poup.InputPsdPopup;
import com.garvetor.client.utils.poup.PayErrorPop;
import com.garvetor.client.utils.poup.UniversalPop;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传订单并选择支付方式
 */
public class UploadOrderActivity extends BaseActivity
{
	/**
	 * Passed through unchanged to the success screen, like sendType, storeAddress and wishTime.
	 */
	private int forWhere;

	private String sendType;

	private String orderId;

	private String storeAddress;

	private String wishTime;

	/**
	 * Amount due in the unit shown after the ¥ sign; it is compared with the stored balance
	 * divided by 100.
	 */
	private double price;

	private String money;

	private UniversalPop mBackPop;

	@Bind(R.id.tv_pay_money)
	TextView tvPayMoney;
	@Bind(R.id.tv_now_money)
	TextView tvNowMoney;

	private WXPayTool wxPayTool;
	private WXPayTool.WXPay wxPay;
	/**
	 * Pay parameter returned by the server in requestAliPay; aliPay reads it, so it must be set
	 * first.
	 */
	private String aliParam;

	private UniversalPop mNoSetPsd;
	private InputPsdPopup mInputPsdPopup;
	private PayErrorPop mPayErrorPop;

	/**
	 * Missing keys leave defaults: 0 for forWhere, 0.0 for price and null for the strings, so a
	 * launch without orderId sends a null id in every payment request.
	 */
	@Override
	protected void getBundleExtras(Bundle bundle)
	{
		super.getBundleExtras(bundle);

		this.forWhere = bundle.getInt("forWhere");
		this.sendType = bundle.getString("sendType");
		this.orderId = bundle.getString("orderId");
		this.storeAddress = bundle.getString("storeAddress");
		this.wishTime = bundle.getString("wishTime");
		this.price = bundle.getDouble("price");
	}

	@Override
	protected int getContentViewLayoutID()
	{
		return R.layout.activity_upload_order;
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void initViewsAndEvents()
	{
		this.tvPayMoney.setText("¥" + StringUtils.formatDouble(this.price));

		// 余额是否足够支付
		if (this.price > MyApplication.getUser().getBalance() / 100d)
		{
			// Reached when the price exceeds the balance: a stored balance of 2550 is shown as
			// 25.50, and against a price of 30.00 this branch appends the red recharge warning.
			SpanUtils.create()
					.addSection("可用余额")
					.addSection(StringUtils.formatDouble(MyApplication.getUser().getBalance() / 100d))
					.addSection("元,")
					.addForeColorSection("当前余额不足请先充值",
							this.getResources().getColor(R.color.color_E65D63))
					.showIn(this.tvNowMoney);
		}
		else
		{
			// Equal amounts land here, since the test above is a strict greater-than.
			this.tvNowMoney.setText("可用余额" + StringUtils.formatDouble(MyApplication.getUser()
					.getBalance() / 100d) + "元");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The companion binder fills tvPayMoney and tvNowMoney and attaches the click listeners;
		// before this the view fields are null.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.actionbar_back, R.id.layout_pay_wechat, R.id.layout_pay_ye, R.id.layout_pay_zfb})
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
		case R.id.actionbar_back:
			this.initBackPop();
			break;
		case R.id.layout_pay_zfb:
			this.requestAliPay();
			break;
		case R.id.layout_pay_wechat:
		{
			// 本地检查是否已安装微信客户端
			if(new WXPayTool(this).hasWeixin(this))
			{
				this.weChatPay();
			}
			else
			{
				this.showToast("您的手机未安装微信，无法微信支付");
			}
			break;
		}
		case R.id.layout_pay_ye:
		{
			// 账户余额是否足够支付
			if((MyApplication.getUser().getBalance() / 100d) < this.price)
			{
				// The balance is read again at click time rather than relying on the initial
				// display; equal amounts pass, e.g. 2550 against a price of 25.50.
				this.showToast("账户余额不足，请切换支付方式");
				return;
			}
			// 是否设置支付密码
			if(StringUtils.isEmpty(MyApplication.getUser().getPaypass()))
			{
				// An empty stored pay password routes to the setup prompt instead of the password
				// popup.
				this.initNoSetPsdPop();
				return;
			}
			this.initInputPsdPop();
			break;
		}
		default:
			break;
		}
	}

	//=====================================================
	//========================支付宝================
	//=====================================================
	private void requestAliPay()
	{
		// Alipay reuses the WeChat order request and response types, setting only the order id;
		// the server returns the pay string in payparam, which aliPay then hands to AliPayTool.
		this.showLoading();

		WeChatOrderRequestObject requestObject = new WeChatOrderRequestObject();
		WeChatOrderRequestParam param = new WeChatOrderRequestParam();
		param.setOrderid(orderId);

		requestObject.setParam(param);

		this.httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/orders/orderParam",
				new HttpTool.HttpCallBack<WeChatOrderResponseObject>()
				{
					@Override
					public void onSuccess(WeChatOrderResponseObject response)
					{
						hideLoading();
						aliParam = response.getPayparam();
						aliPay();
					}

					@Override
					public void onError(String errorMsg, String errorCode)
					{
						hideLoading();
						showToast(errorMsg);
					}
				});
	}

	private void aliPay()
	{
		AliPayTool aliPayTool = new AliPayTool(this);
		// Success opens the success screen and then blanks orderId; failure shows the shared error
		// popup and keeps orderId so the user can try another method.
		aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener()
		{
			@Override
			public void onPaySuccess()
			{
				goSuccess(orderId);
				orderId = "";
			}

			@Override
			public void onPayError(String errorMsg)
			{
				initErrorPop();
			}
		});
		aliPayTool.pay(aliParam);
	}

	//=====================================================
	//========================微信支付================
	//=====================================================
	@Override
	protected boolean isBindEventBusHere()
	{
		// Opting in lets onWeChatPayResultEvent receive the WeChat SDK result, which arrives
		// through the event bus rather than a callback.
		return true;
	}

	/**
	 * Delivered on the main thread so popups and navigation can run directly; responses of other
	 * command types are ignored, and any non-OK code, including a user cancel, shows the error
	 * popup.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWeChatPayResultEvent(BaseResp baseResp)
	{
		if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			if(baseResp.errCode == BaseResp.ErrCode.ERR_OK)
			{
				this.goSuccess(orderId);
				orderId = "";
			}
			else
			{
				this.initErrorPop();
			}
		}
	}

	/**
	 * 请求 -- 发起调起微信支付
	 */
	private void weChatPay()
	{
		WeChatOrderRequestParam param = new WeChatOrderRequestParam();
		{
			param.setOrderid(orderId);
			param.setTradeType("APP");
			param.setType("0");
		}
		WeChatOrderRequestObject object = new WeChatOrderRequestObject();
		object.setParam(param);

		this.showLoading();

		this.httpTool.post(object, "https://203.0.113.10/shop_interface/api/orders/appwxorderadd",
				new HttpTool.HttpCallBack<WeChatOrderResponseObject>()
				{
					@Override
					public void onSuccess(WeChatOrderResponseObject object)
					{
						hideLoading();

						// Each field of the server's prepay reply is copied into WXPay, and the
						// SDK tool is created with the app id from that same reply, so the two
						// always match.
						PayOrderRequestEntity entity = object.getParam();

						wxPay = new WXPayTool.WXPay();
						wxPay.setNonceStr(entity.getNoncestr());
						wxPay.setPrepayId(entity.getPrepayid());
						wxPay.setSign(entity.getSign());
						wxPay.setAppId(entity.getAppid());
						wxPay.setPartnerId(entity.getPartnerid());
						wxPay.setTimeStamp(entity.getTimestamp());
						wxPay.setPackageStr(entity.getPackageStr());

						wxPayTool = new WXPayTool(UploadOrderActivity.this, entity.getAppid());
						// 调用微信支付接口
						wxPayTool.payRequest(wxPay);
					}

					@Override
					public void onError(String errorMsg, String errorCode)
					{
						hideLoading();
						showToast(errorMsg);
					}
				});
	}

	/**
	 * 方法  -- 跳转到支付成功页面
	 *
	 * @param orderId 订单号
	 */
	private void goSuccess(String orderId)
	{
		// RESULT_OK is set before finish so the launching screen sees the payment as done.
		this.setResult(RESULT_OK);

		Bundle bundle = new Bundle();
		{
			bundle.putString("sendType", this.sendType);
			bundle.putString("wishTime", this.wishTime);
			bundle.putString("storeAddress", this.storeAddress);
			bundle.putInt("forWhere", this.forWhere);
			bundle.putDouble("payPrice", this.price);
		}
		this.go(OrderPaySuccessActivity.class, bundle);

		// 刷新
		EventBus.getDefault().post(new HomeEvent(111));

		// Finishing after starting the success screen removes checkout from the back stack.
		this.finish();
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so the system back key never closes the screen directly; leaving
		// requires confirming in the popup.
		this.initBackPop();
	}

	//=====================================================
	//========================Pop================
	//=====================================================

	/**
	 * 方法  -- 退出提醒
	 */
	private void initBackPop()
	{
		// Built once and reused; the leave button finishes the activity, while the continue button
		// is given no handler.
		if(this.mBackPop == null)
		{
			this.mBackPop = new UniversalPop(this.mContext);
			this.mBackPop.setTitle("确认要离开收银台？");
			this.mBackPop.setContent("下单后15分钟订单将被取消， 请尽快完成支付");
			this.mBackPop.setCancelClick("确认离开", this::finish);
			this.mBackPop.setSubmitClick("继续支付", null);
		}
		this.mBackPop.showPopupWindow();
	}

	/**
	 * 方法  -- 支付失败窗口
	 */
	private void initErrorPop()
	{
		if(this.mPayErrorPop == null)
		{
			this.mPayErrorPop = new PayErrorPop(this.mContext);
		}
		this.mPayErrorPop.showPopupWindow();
	}

	/**
	 * 方法  -- 输入支付密码
	 */
	private void initInputPsdPop()
	{
		if(this.mInputPsdPopup == null)
		{
			// The input handler is attached only when the popup is first built, so every password
			// entered goes to requestYEPay with the current orderId.
			this.mInputPsdPopup = new InputPsdPopup(this.mContext);
			this.mInputPsdPopup.setInputClick(result ->
			{
				this.requestYEPay(result);
			});
		}
		this.mInputPsdPopup.showPopupWindow();
	}

	/**
	 * 方法  -- 余额支付
	 *
	 * @param psd 支付密码
	 */
	private void requestYEPay(String psd)
	{
		this.showLoading();

		MoneyPayRequestParam moneyPay = new MoneyPayRequestParam();
		// Sends the order id and entered password; a rejected payment comes back through onError
		// and its server message is shown as a toast.
		moneyPay.setOrderid(this.orderId);
		moneyPay.setPaypass(psd);

		MoneyPayRequestObject requestObject = new MoneyPayRequestObject();
		requestObject.setParam(moneyPay);

		this.httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/orders/ordersPay",
				new HttpTool.HttpCallBack<BaseResponseObject>()
				{
					@Override
					public void onSuccess(BaseResponseObject response)
					{
						hideLoading();
						goSuccess(orderId);
					}

					@Override
					public void onError(String errorMsg, String errorCode)
					{
						hideLoading();
						showToast(errorMsg);
					}
				});
	}

	/**
	 * 方法  -- 未设置支付密码
	 */
	private void initNoSetPsdPop()
	{
		if(this.mNoSetPsd == null)
		{
			// Submit opens WalletSafeActivity without finishing this screen, so checkout stays
			// underneath it.
			this.mNoSetPsd = new UniversalPop(this.mContext);
			this.mNoSetPsd.setTitle("温馨提示");
			this.mNoSetPsd.setContent("您还未设置过支付密码，点击前往设置");
			this.mNoSetPsd.setCancelClick("取消", null);
			this.mNoSetPsd.setSubmitClick("去设置", () ->
			{
				this.startActivity(new Intent(this.mContext, WalletSafeActivity.class));
			});
		}
		this.mNoSetPsd.showPopupWindow();
	}

}
