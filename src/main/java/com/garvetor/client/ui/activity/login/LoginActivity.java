/*
 * Runs the sign-in screen, which offers login by phone number with an SMS code or by WeChat
 * authorization. Clicks reach onViewClicked(View), which validates input and posts requests
 * through httpTool. A successful login stores the user and counters in MyApplication, persists the
 * user, posts HomeEvents and closes the activity. The code button drives a countdown: mRunnable
 * shows timeCount once a second, and mHandler decrements it or resets the button, all on the main
 * thread. The check box keeps the isAgree flag that phone login requires.
 */
package com.garvetor.client.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.WXPayTool;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestParam;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestParam;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.tv_agree_two)
    TextView tvAgreeTwo;
    @Bind(R.id.check_box)
    ImageView checkBox;
    /**
     * Seconds left on the code button: the runnable displays it and each COUNTDOWN message lowers
     * it by one, so a value below zero ends the countdown.
     */
    private int timeCount; //验证码倒计时
    private Runnable mRunnable; //倒计时线程
    /**
     * Message codes for mHandler: RESET restores the button, COUNTDOWN decrements timeCount.
     */
    private final int COUNTDOWN = 0x100; //倒计时
    private final int RESET = 0x110; //重置
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESET:
                    reset();
                    break;
                case COUNTDOWN:
                    timeCount--;
                    break;
            }
        }
    };
    /**
     * Agreement flag, 0 or 1, flipped by onViewClicked(); btn_login refuses to log in while it is
     * 0.
     */
    private int isAgree = 0;
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Closes the screen when a HomeEvent of type 100002 is posted; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(HomeEvent event) {
        if (event.getType() == 100002) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();
        // Fills tvAgreeTwo with a grey "和" followed by the privacy policy title, styled through
        // SpanUtils.
        SpanUtils.create().addForeColorSection("和", getResources().getColor(R.color.color_999999))
                .addSection("《隐私政策》")
                .showIn(tvAgreeTwo);
        // One countdown tick on getCode's UI queue: it shows the count, then queues RESET if the
        // count is below zero, or else queues COUNTDOWN and reposts itself a second later. The
        // decrement is queued before the delayed repost, so it lands first. Starting at 60, the
        // button shows 60s, 59s, down to 0s, then -1s, which RESET at once replaces with the idle
        // text.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Same steps as the iv_back tap: zeroes the three counters in MyApplication and posts
     * HomeEvents 101, 102 and 103 before closing, so both exits leave the same state.
     */
    @Override
    public void onBackPressed() {
        MyApplication.setShopNumber(0);
        MyApplication.setSysNoticeNumber(0);
        MyApplication.setOrderNoticeNumber(0);
        EventBus.getDefault().post(new HomeEvent(101));
        EventBus.getDefault().post(new HomeEvent(102));
        EventBus.getDefault().post(new HomeEvent(103));
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.get_code,R.id.tv_agree_one, R.id.tv_agree_two,R.id.tv_wechat_login})
    public void onViewClicked(View view) {
        String mobile = StringUtils.getEditString(etMobile);
        String code = StringUtils.getEditString(etCode);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_wechat_login:
                // WeChat login starts only when WXPayTool reports the app installed; otherwise a
                // toast says it cannot be used.
                if (new WXPayTool(this).hasWeixin(this)) {
                    authorization(SHARE_MEDIA.WEIXIN);
                }else {
                    showToast("您的手机未安装微信，无法微信登录");
                }
                break;
            case R.id.iv_back:
                MyApplication.setShopNumber(0);
                MyApplication.setSysNoticeNumber(0);
                MyApplication.setOrderNoticeNumber(0);
                EventBus.getDefault().post(new HomeEvent(101));
                EventBus.getDefault().post(new HomeEvent(102));
                EventBus.getDefault().post(new HomeEvent(103));
                finish();
                break;
            case R.id.get_code:
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                } else if (!StringUtils.isValidatedPhone(mobile)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The countdown starts before the request, so the button is disabled at once
                    // and a second send cannot start while the first is in flight.
                    startCountdown();
                    showLoading();
                    SendCodeRequestParam param = new SendCodeRequestParam();
                    param.setPhone(mobile);
                    param.setType("0");
                    SendCodeRequestObject object = new SendCodeRequestObject();
                    object.setParam(param);
                    httpTool.post(object, "https://203.0.113.10/app_interface/api/user/sendSMS", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject object) {
                            hideLoading();
                            showToast("验证码已发送");
                        }

                        @Override
                        public void onError(String message, String detail) {
                            hideLoading();
                            // Setting -1 makes the next tick see a negative count and queue RESET,
                            // so a failed send re-enables the button within about a second instead
                            // of after 60.
                            timeCount = -1;
                            showToast(message);
                        }
                    });
                }
                break;
            case R.id.btn_login:
                // Checks run in order and stop at the first failure: empty number, bad format,
                // empty code, then agreement not given.
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                } else if (!StringUtils.isValidatedPhone(mobile)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (isAgree == 0) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                } else {
                    showLoading();
                    LoginRequestParam param = new LoginRequestParam();
                    // Login type "0" sends phone and captcha; the WeChat path uses type "1" with
                    // profile fields instead.
                    param.setLoginType("0");
                    param.setPhone(mobile);
                    param.setCaptcha(code);
                    LoginRequestObject object = new LoginRequestObject();
                    object.setParam(param);
                    httpTool.post(object, "https://203.0.113.10/app_interface/api/user/login", new HttpTool.HttpCallBack<LoginResponseObject>() {
                        @Override
                        public void onSuccess(LoginResponseObject object) {
                            hideLoading();
                            // Caches the counters and user in MyApplication, persists the user
                            // through SaveUserTool, then posts HomeEvents 101, 102 and 404.
                            MyApplication.setShopNumber(object.getData().getShopcartNum());
                            MyApplication.setSysNoticeNumber(object.getData().getNoticeSysNum());
                            MyApplication.setOrderNoticeNumber(object.getData().getNoticeOrderNum());
                            MyApplication.setUser(object.getData());
                            SaveUserTool.saveObject(object.getData());
                            EventBus.getDefault().post(new HomeEvent(101));
                            EventBus.getDefault().post(new HomeEvent(102));
                            EventBus.getDefault().post(new HomeEvent(404));
                            // The screen stays open until the push service answers. Both callbacks
                            // finish, so a failed account bind still completes the login.
                            PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getUser().getMemberId(), new CommonCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.e("response","bind success");
                                    finish();
                                }

                                @Override
                                public void onFailed(String errorCode, String errorMessage) {
                                    Log.e("response","@用户绑定账号 ：fym 失败，原因 ： " +errorMessage);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(String message, String detail) {
                            hideLoading();
                            showToast(message);
                        }
                    });
                }
                break;
            case R.id.tv_agree_one:
                // Both agreement links open WebActivity with a title, showType 0, and content
                // looked up in MyApplication.getDataIndex() under their own key.
                bundle.putString("title", "用户协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_PROTOL"));
                go(WebActivity.class, bundle);
                break;
            case R.id.tv_agree_two:
                bundle.putString("title", "隐私政策");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_HIDE_PROTOL"));
                go(WebActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取授权
     */
    private void authorization(SHARE_MEDIA social_media){
        // Asks the Umeng SDK for the user's profile on the given platform. Login continues only
        // from onComplete; onError and onCancel log, and onError also shows a toast in one case.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, social_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, "onComplete 授权完成");
                showLoading();
                LoginRequestParam param = new LoginRequestParam();
                // Type "1" login sends the profile map's iconurl, openid and name entries in place
                // of phone and captcha.
                param.setLoginType("1");
                param.setImage(map.get("iconurl"));
                param.setOpenid(map.get("openid"));
                param.setUsername(map.get("name"));
                LoginRequestObject object = new LoginRequestObject();
                object.setParam(param);
                httpTool.post(object, "https://203.0.113.10/app_interface/api/user/login", new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject object) {
                        hideLoading();
                        // An empty phone in the response means no number is bound yet. The user is
                        // stored and BindPhoneActivity opens; the counters are not set and no
                        // events are posted.
                        if (StringUtils.isEmpty(object.getData().getPhone())) {
                            MyApplication.setUser(object.getData());
                            SaveUserTool.saveObject(object.getData());
                            go(BindPhoneActivity.class);
                            finish();
                        }else {
                            MyApplication.setShopNumber(object.getData().getShopcartNum());
                            MyApplication.setSysNoticeNumber(object.getData().getNoticeSysNum());
                            MyApplication.setOrderNoticeNumber(object.getData().getNoticeOrderNum());
                            EventBus.getDefault().post(new HomeEvent(101));
                            EventBus.getDefault().post(new HomeEvent(102));
                            MyApplication.setUser(object.getData());
                            SaveUserTool.saveObject(object.getData());
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message, String detail) {
                        hideLoading();
                        showToast(message);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "onError 授权失败");
                if (throwable.toString().equals("2008")) {
                    showToast("请先安装微信！");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, "onCancel 授权取消");
            }
        });
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("NewApi")
    private void startCountdown() {
        // Sets 60 and disables the button; posting mRunnable runs the first tick straight away on
        // the UI queue.
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.post(mRunnable);
    }

    /**
     * 重置获取验证码
     */
    @SuppressLint("NewApi")
    private void reset() {
        // Runs from the RESET message. The runnable does not repost on that tick, so the countdown
        // stops here and the button takes taps again.
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("点击获取");
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the runnable does not touch getCode after the activity is
        // gone. The null checks cover a destroy before the view or runnable was set.
        if (null != getCode && null != mRunnable) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    @OnClick(R.id.check_box)
    public void onViewClicked() {
        // Flips between 0 and 1 and swaps the icon to match; btn_login reads the flag at click
        // time.
        if (isAgree == 0) {
            checkBox.setImageResource(R.drawable.ic_agree);
            isAgree = 1;
        }else {
            checkBox.setImageResource(R.drawable.ic_agree_grey);
            isAgree = 0;
        }
    }
}
