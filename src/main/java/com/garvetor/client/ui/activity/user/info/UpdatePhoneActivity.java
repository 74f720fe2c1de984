/*
 * Changes the user's phone number using an SMS code. A get-code click validates the number, starts
 * a 60-second countdown on the button and requests a code. A confirm click sends the phone and
 * code as a user update. The countdown is driven by mRunnable, which reposts itself every second,
 * and by mHandler, which decrements or resets the shared timeCount. On success the update
 * broadcasts the refresh event and finishes.
 */
package com.garvetor.client.ui.activity.user.info;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestParam;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestObject;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestParam;

import org.greenrobot.eventbus.EventBus;

public class UpdatePhoneActivity extends BaseActivity {

    @Bind(R.id.new_phone)
    EditText newPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.get_code)
    TextView getCode;

    /**
     * Seconds left on the countdown. mRunnable reads it, mHandler decrements it, and it is forced
     * negative to end the countdown early.
     */
    private int timeCount;
    private Runnable mRunnable;
    /**
     * Message ids for mHandler: COUNTDOWN decrements timeCount, and RESET restores the button.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // Shows the value before testing it. From 60, each tick shows the number, queues a
                // decrement and reposts after 1000 ms, so 60s down to 0s appear. The tick after 0
                // reads -1, sends RESET and does not repost, which ends the loop.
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

    @OnClick({R.id.get_code, R.id.sure_change})
    public void onViewClicked(View view) {
        String phone = StringUtils.getEditString(newPhone);
        String code = StringUtils.getEditString(editCode);

        // These checks run before the switch, so both buttons need a valid number; the code is
        // only required for the confirm button.
        if(StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        } else if (!StringUtils.isValidatedPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        switch (view.getId()) {
            case R.id.get_code:
                // The countdown starts before the request goes out, disabling clicks on the button
                // while it runs.
                startCountdown();    //倒计时
                showLoading();

                SendCodeRequestParam param = new SendCodeRequestParam();
                param.setPhone(phone);
                param.setType("1");

                SendCodeRequestObject req = new SendCodeRequestObject();
                req.setParam(param);

                httpTool.post(req, "https://203.0.113.10/app_interface/api/user/sendSMS", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        showToast("验证码已发送");
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        // Every error sets timeCount to -1, so the running countdown resets the
                        // button on its next tick. The 2001 code shows the dialog_wrong_phone
                        // dialog instead of a toast.
                        if(code.equals("2001")) {
                            timeCount = -1;
                            Dialog dialog = new Dialog(UpdatePhoneActivity.this, R.style.dialog_style);
                            dialog.setContentView(R.layout.dialog_wrong_phone);
                            // Outside taps don't close this dialog; tv_sure dismisses it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                            dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
                        } else {
                            timeCount = -1;
                            showToast(msg);
                        }
                    }
                });

                break;
            case R.id.sure_change:
                // An empty code stops here without a request.
                if(StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                showLoading();

                UpdateUserRequestParam param2 = new UpdateUserRequestParam();
                param2.setPhone(phone);
                param2.setCaptcha(code);

                UpdateUserRequestObject object = new UpdateUserRequestObject();
                object.setParam(param2);

                httpTool.post(object, "https://203.0.113.10/app_interface/api/user/updateUser", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        showToast("修改成功");
                        // Posts the same type 102 event that UserInfoActivity reloads on.
                        EventBus.getDefault().post(new UserInfoEvent(102));
                        finish();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
                break;
        }
    }

    @SuppressLint("NewApi")
    private void startCountdown() {
        // Restarts at 60 on each call and posts the first tick immediately, so the label changes
        // right away.
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.post(mRunnable);
    }

    @SuppressLint("NewApi")
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        // Sets timeCount to 0 and restores the idle label, with clicks enabled again so a new code
        // can be requested.
        timeCount = 0;
        getCode.setText("点击获取");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // Each COUNTDOWN lowers timeCount by one before the next tick reads it, one
                    // second later.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (null != getCode && null != mRunnable) {
            // Drops a pending tick so the runnable stops updating the view after destruction; the
            // null checks cover a case where binding or initViewsAndEvents did not run.
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
