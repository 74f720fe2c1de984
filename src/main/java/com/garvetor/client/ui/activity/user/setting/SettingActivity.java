/*
 * Settings screen: shows the app version and routes each tapped entry through one click handler
 * that switches on the view id. Most entries open another screen, some with a Bundle of title,
 * type and content read from the application's data index. Others start a call, check for an
 * update or clear the cache. Logout unbinds the push account first and clears the stored user, the
 * notice counters and the saved object before it opens the login screen, and it does so whether
 * the unbind succeeds or fails.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.SaveUserTool;
import com.albefen.model.utils.upload.CheckVersionUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initViewsAndEvents() {
        // getVerName comes from the base activity; its result follows a "V" prefix.
        tvVersion.setText("V" + getVerName(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_wallet, R.id.tv_problem, R.id.tv_feedback, R.id.tv_call_service, R.id.tv_agreement, R.id.tv_yszc, R.id.tv_about_us, R.id.check_update, R.id.tv_clear, R.id.tv_login_out})
    public void onViewClicked(View view) {
        // One Bundle is built per tap, but only the two web-page entries fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_wallet:
                go(WalletSafeActivity.class);
                break;
            case R.id.tv_problem:
                go(ProblemListActivity.class);
                break;
            case R.id.tv_feedback:
                go(FeedbackActivity.class);
                break;
            case R.id.tv_call_service:
                // The phone number comes from the data index under SERVICE_PHONE, so a missing key
                // hands CallPhoneUtils a null.
                CallPhoneUtils.ShowTelPhone(this, MyApplication.getDataIndex().get("SERVICE_PHONE"));
                break;
            case R.id.tv_agreement:
                bundle.putString("title", "用户协议");
                // Both web-page entries send showType 0 along with a title and content from the
                // data index, and WebActivity receives them through the Bundle.
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_PROTOL"));
                go(WebActivity.class, bundle);
                break;
            case R.id.tv_yszc:
                bundle.putString("title", "隐私政策");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_HIDE_PROTOL"));
                go(WebActivity.class, bundle);
                break;
            case R.id.tv_about_us:
                go(AboutUsActivity.class);
                break;
            case R.id.check_update:
                // The second argument to CheckVersionUtils is passed as 1 here.
                new CheckVersionUtils(this, 1).checkVersion();
                break;
            case R.id.tv_clear:
                // The toast is shown right after clearAllCache returns, with no check of its
                // result.
                StringUtils.clearAllCache(this);
                showToast("已清除～");
                break;
            case R.id.tv_login_out:
                // Logout waits for this callback; local state is cleared only inside it, and
                // onFailed routes into the same code.
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", "unBind success");
                        // The in-memory user, the stored user info and the saved object are all
                        // cleared, so nothing of the old session is left for the next start.
                        MyApplication.setUser(null);
                        SaveUserTool.deleteUserInfo();
                        SaveUserTool.saveObject(null);
                        // The order, system and shop counters are reset to zero so that badges
                        // start empty for the next user.
                        MyApplication.setOrderNoticeNumber(0);
                        MyApplication.setSysNoticeNumber(0);
                        MyApplication.setShopNumber(0);
                        // tell other screens that the user has logged out
                        EventBus.getDefault().post(new HomeEvent(101));
                        // Two HomeEvent codes are posted, one after the other, before the login
                        // screen opens.
                        EventBus.getDefault().post(new HomeEvent(102));
                        go(LoginActivity.class);
                        finish();

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.e("response", "@用户绑定账号 ：" + "demo 失败，原因 ： " + errorMessage);
                        // log out all the same: the next login binds its own account
                        onSuccess(errorMessage);
                    }
                });


                break;
            default:
                break;
        }
    }
}
