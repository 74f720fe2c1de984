/*
 * Lets the logged-in user set a new wallet payment password. The user requests an SMS code for the
 * stored phone, enters it with a new six-character password typed twice, and the three values are
 * posted together. A Runnable posted on the code button and a Handler share timeCount to run a
 * 60-second countdown that keeps the button disabled. After the save succeeds, the user profile is
 * fetched again and stored before the screen closes.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestParam;
import com.garvetor.client.utils.model.joggle.user.setting.WalletSafeRequestObject;
import com.garvetor.client.utils.model.joggle.user.setting.WalletSafeRequestParam;

public class WalletSafeActivity extends BaseActivity {

    @Bind(R.id.tv_now_phone)
    TextView tvNowPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.et_pass_two)
    EditText etPassTwo;
    /**
     * Length of the first password field. The watcher in initViewsAndEvents keeps it current, and
     * the submit check compares it with 6.
     */
    private int passLength = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_safe;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        String nowPhone = MyApplication.getUser().getPhone();
        // Keeps the first three characters and everything from index 7 on, so 12345678901 becomes
        // 123****8901. The phone needs at least 7 characters, or substring throws.
        String newPhone = nowPhone.substring(0, 3) + "****" + nowPhone.substring(7, nowPhone.length());
        tvNowPhone.setText("已绑定手机号" + newPhone);

        // One tick of the countdown: it shows the remaining seconds on the code button, then
        // either asks the Handler to reset or asks it to decrement and reschedules itself one
        // second later.
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    // The decrement is sent as a message instead of being done here. It is queued
                    // ahead of the next tick one second later, so the button shows 60s, then 59s,
                    // and so on.
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };

        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches store s.length(). Only the length is tracked, not whether the
                // characters are digits.
                if (s.length() > 0) {
                    passLength = s.length();
                } else {
                    passLength = 0;
                }
            }
        });
    }

    private Runnable mRunnable;
    /**
     * Handler message codes: COUNTDOWN lowers timeCount by one and RESET restores the code button.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    /**
     * Seconds left in the countdown. It is set to 60 on start and lowered by the Handler, and the
     * request error paths set it to -1 to end the countdown early.
     */
    private int timeCount;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The countdown starts before the request is sent, so the button is disabled while
                // the request is still pending.
                startCountdown();
                showLoading();
                SendCodeRequestParam param = new SendCodeRequestParam();
                param.setPhone(MyApplication.getUser().getPhone());
                param.setType("2");
                SendCodeRequestObject object = new SendCodeRequestObject();
                object.setParam(param);
                httpTool.post(object, "https://203.0.113.10/app_interface/api/user/sendSMS", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject response) {
                        hideLoading();
                        showToast("验证码已发送");
                    }

                    @Override
                    public void onError(String msg, String errorCode) {
                        hideLoading();
                        // Both error paths end the countdown by pushing timeCount below zero, so
                        // the next tick resets the button. Error code 2001 shows a dialog instead
                        // of a toast, and only the dialog's own button closes it.
                        if (errorCode.equals("2001")) {
                            timeCount = -1;
                            Dialog dialog = new Dialog(WalletSafeActivity.this, R.style.dialog_style);
                            dialog.setContentView(R.layout.dialog_wrong_phone);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        } else {
                            timeCount = -1;
                            showToast(msg);
                        }
                    }
                });
                break;
            case R.id.tv_sure:
                String codeString = StringUtils.getEditString(etCode);
                String passString = StringUtils.getEditString(etPass);
                String passTwoString = StringUtils.getEditString(etPassTwo);
                // Checks run in this order and stop at the first failure: code present, password
                // present, password length exactly 6, confirmation present, both passwords equal.
                if (StringUtils.isEmpty(codeString)) {
                    showToast("请输入验证码");
                } else if (StringUtils.isEmpty(passString)) {
                    showToast("请输入新密码");
                } else if (passLength != 6) {
                    showToast("请输入6位数字密码");
                } else if (StringUtils.isEmpty(passTwoString)) {
                    showToast("请确认新密码");
                } else if (!passString.equals(passTwoString)) {
                    showToast("两次输入密码不一致,请重新输入");
                } else {
                    WalletSafeRequestParam param1 = new WalletSafeRequestParam();
                    param1.setPhone(MyApplication.getUser().getPhone());
                    param1.setCaptcha(codeString);
                    param1.setNewpass(passString);
                    WalletSafeRequestObject object1 = new WalletSafeRequestObject();
                    object1.setParam(param1);
                    httpTool.post(object1, "https://203.0.113.10/app_interface/api/user/savePaypass", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject response) {
                            hideLoading();
                            // The save succeeded, so getUserInfo refreshes the cached user; that
                            // call also closes the screen.
                            getUserInfo();
                        }

                        @Override
                        public void onError(String msg, String errorCode) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Fetches the current user, replaces the in-memory user in MyApplication, saves it with
     * SaveUserTool, and then finishes. On error the screen stays open with a toast.
     */
    private void getUserInfo() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/user/info", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject response) {
                hideLoading();
                MyApplication.setUser(response.getData());
                SaveUserTool.saveObject(response.getData());
                showToast("设置成功");
                finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @SuppressLint("NewApi")
    private void startCountdown() {
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.post(mRunnable);
    }

    @SuppressLint("NewApi")
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("点击获取");
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the one-second loop from updating the button after
        // the activity is destroyed.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
