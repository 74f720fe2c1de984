/*
 * Collects a phone number and SMS code, checks them and the agreement box, and sends them to
 * update the user's record; on success it reloads the user info, stores it through MyApplication
 * and SaveUserTool, posts HomeEvents and closes. The code button starts a 60-second countdown:
 * mRunnable shows timeCount once a second and messages mHandler, which decrements it or resets the
 * button. Leaving by back or the back icon clears the stored user before finishing. The two
 * agreement texts open WebActivity with content from MyApplication's data index.
 */
package com.garvetor.client.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestParam;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestObject;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestParam;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Message codes for mHandler: COUNTDOWN decrements timeCount, RESET restores the code button.
     */
    private final int COUNTDOWN = 0x100; // 倒计时
    private final int RESET = 0x110; // 重置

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
     * Posted on getCode and reposting itself every second until timeCount drops below zero;
     * removed in onDestroy.
     */
    private Runnable mRunnable;
    /**
     * Seconds left on the code button: set to 60 on start, decremented by mHandler, and forced to
     * -1 on a send error to end the countdown early.
     */
    private int timeCount;
    /**
     * 0 means the agreement box is unchecked, 1 checked; binding is refused while it is 0.
     */
    private int isAgree = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        // Appends the connecting word in grey and the second agreement title to tvAgreeTwo.
        SpanUtils.create()
                .addForeColorSection("和", getResources().getColor(R.color.color_999999))
                .addSection("《隐私政策》").showIn(tvAgreeTwo);
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // Trace: start sets 60, so the first run shows "60s" and sends COUNTDOWN (to 59).
                // At "0s" it still counts down to -1; the next run shows "-1s" and sends RESET,
                // which replaces the text.
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    // Reposts only on the counting branch, so the loop stops by itself once RESET
                    // is sent.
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

    @Override
    public void onBackPressed() {
        // Clears the user in memory and in storage, then closes; super is not called, so finish
        // alone ends the screen.
        MyApplication.setUser(null);
        SaveUserTool.deleteUserInfo();
        SaveUserTool.saveObject(null);
        finish();
    }

    @OnClick({R.id.get_code, R.id.btn_bind, R.id.iv_back, R.id.tv_agree_one, R.id.tv_agree_two})
    public void onViewClicked(View view) {
        // Both inputs are read on every click though only get_code and btn_bind use them; bundle
        // is used only by the agreement cases.
        String mobile = StringUtils.getEditString(etMobile);
        String code = StringUtils.getEditString(etCode);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.get_code:
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!StringUtils.isValidatedPhone(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // The countdown starts before the request, so the button is disabled at once
                // whatever the response.
                startCountdown();

                showLoading();
                SendCodeRequestParam param = new SendCodeRequestParam();
                param.setPhone(mobile);
                // Sends the phone with type "1"; the response body is not read on success.
                param.setType("1");
                SendCodeRequestObject object = new SendCodeRequestObject();
                object.setParam(param);
                httpTool.post(object, "https://203.0.113.10/app_interface/api/user/sendSMS",
                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject o) {
                                hideLoading();
                                showToast("验证码已发送");
                            }

                            @Override
                            public void onError(String msg, String type) {
                                hideLoading();
                                // Error type "2001" shows a modal dialog that closes only through
                                // its tv_sure button, since touches outside do not cancel it; the
                                // countdown keeps running in this case.
                                if (type.equals("2001")) {
                                    final Dialog dialog = new Dialog(BindPhoneActivity.this, R.style.dialog_style);
                                    dialog.setContentView(R.layout.dialog_wrong_phone);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    dialog.findViewById(R.id.tv_sure).setOnClickListener(v ->
                                            dialog.dismiss());
                                } else {
                                    // Any other error sets timeCount to -1 so the next tick sends
                                    // RESET and frees the button within about a second.
                                    timeCount = -1;
                                    showToast(msg);
                                }
                            }
                        });
                break;
            case R.id.btn_bind:
                // Checks run in this order and stop at the first failure: phone present, phone
                // valid, code present, agreement checked.
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!StringUtils.isValidatedPhone(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                if (isAgree == 0) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }

                // Loading stays visible after the update succeeds, since getUserInfo hides it when
                // its own request ends.
                showLoading();
                UpdateUserRequestParam updateUserRequestParam = new UpdateUserRequestParam();
                updateUserRequestParam.setPhone(mobile);
                updateUserRequestParam.setCaptcha(code);
                UpdateUserRequestObject updateUserRequestObject = new UpdateUserRequestObject();
                updateUserRequestObject.setParam(updateUserRequestParam);
                httpTool.post(updateUserRequestObject, "https://203.0.113.10/app_interface/api/user/updateUser",
                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject o) {
                                getUserInfo();
                            }

                            @Override
                            public void onError(String msg, String type) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
                break;
            case R.id.iv_back:
                // Same sign-out steps as onBackPressed.
                MyApplication.setUser(null);
                SaveUserTool.deleteUserInfo();
                SaveUserTool.saveObject(null);
                finish();
                break;
            case R.id.tv_agree_one:
                bundle.putString("title", "用户协议");
                bundle.putInt("showType", 0);
                // Content comes from MyApplication's data index under a fixed key; WebActivity
                // gets it with showType 0.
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
     * 获取用户信息
     */
    private void getUserInfo() {
        // Posts an empty request object; on success the returned user replaces the stored one in
        // memory and through SaveUserTool.
        BaseRequestObject object = new BaseRequestObject();
        httpTool.post(object, "https://203.0.113.10/app_interface/api/user/info",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject o) {
                        hideLoading();
                        // Each HomeEvent is posted after the values just before it are stored: 101
                        // after the cart count, 102 after both notice counts; 404 and 100002
                        // follow, then the screen closes.
                        MyApplication.setUser(o.getData());
                        SaveUserTool.saveObject(o.getData());
                        MyApplication.setShopNumber(o.getData().getShopcartNum());
                        EventBus.getDefault().post(new HomeEvent(101));
                        MyApplication.setSysNoticeNumber(o.getData().getNoticeSysNum());
                        MyApplication.setOrderNoticeNumber(o.getData().getNoticeOrderNum());
                        EventBus.getDefault().post(new HomeEvent(102));
                        EventBus.getDefault().post(new HomeEvent(404));
                        EventBus.getDefault().post(new HomeEvent(100002));
                        finish();
                    }

                    @Override
                    public void onError(String msg, String type) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @OnClick(R.id.check_box)
    public void onViewClicked() {
        // Toggles between the two icons and keeps isAgree in step with the icon shown.
        if (isAgree == 0) {
            checkBox.setImageResource(R.drawable.ic_agree);
            isAgree = 1;
        } else {
            checkBox.setImageResource(R.drawable.ic_agree_grey);
            isAgree = 0;
        }
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("NewApi")
    private void startCountdown() {
        // Makes getCode unclickable for the countdown; post runs the first tick on the next
        // message loop pass rather than after a second.
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.post(mRunnable);
    }

    /**
     * 重置
     */
    @SuppressLint("NewApi")
    private void reset() {
        // Reached only through RESET, with timeCount already below zero; returns the button to
        // clickable and sets timeCount back to 0.
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("点击获取");
    }

    /**
     * 定时器
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // The decrement happens here rather than in mRunnable, so each tick shows the
                    // value from before its own message is handled.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the posted runnable stops further ticks after destruction; the null checks
        // cover a destroy before the views were bound or mRunnable was built.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
