/*
 * Covers the settings screen and the screens it leads to: the version and dictionary-driven
 * entries, logout, feedback with the problem list, and setting the payment password by SMS. The
 * dictionary is filled by MainActivity, so main() must run before the settings are read. The
 * password test goes through the screen's checks one at a time, then confirms the new password
 * through the same balance-payment request the order upload uses.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.model.joggle.shopping.MoneyPayRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.MoneyPayRequestParam;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The class name of the next activity the screen started; this fails if the screen started
     * nothing.
     */
    private String opened(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    /** MainActivity loads the dictionary the settings read. */
    private MainActivity main() {
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The dictionary holds entries the settings read, such as the about-us text, agreement and
        // privacy content, and the service phone.
        await("dictionary", () -> MyApplication.getDataIndex().containsKey("ABOUT_US"));
        return main;
    }

    @Test
    public void settingsShowVersionDictionaryAboutUsAndTheNewestVersion() {
        loggedIn("13800000001");
        main();
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        assertEquals("V1.0.0", text(setting, R.id.tv_version));
        click(setting, R.id.tv_clear);
        awaitToast("已清除～");
        click(setting, R.id.tv_call_service);
        TextView phone = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("400-800-1234", phone.getText().toString());
        click(setting, R.id.tv_agreement);
        Intent web = nextStarted(setting);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("content").contains("用户协议"));
        click(setting, R.id.tv_yszc);
        assertTrue(nextStarted(setting).getStringExtra("content").contains("<h3>隐私政策</h3>"));
        click(setting, R.id.tv_about_us);
        assertEquals(AboutUsActivity.class.getName(), opened(setting));
        AboutUsActivity about = launch(AboutUsActivity.class, new Intent());
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.tv_content))
                .getLastLoadDataWithBaseURL().data.contains("社区生鲜"));
        // The update check compares the server's 1.1.0 with the app's 1.0.0 and reports the newer
        // version.
        click(setting, R.id.check_update);
        awaitToast("发现新版本1.1.0，当前版本1.0.0");
    }

    @Test
    public void logOutClearsTheUserResetsTheBadgesAndOpensLogin() {
        loggedIn("13800000001");
        MainActivity main = main();
        MyApplication.setShopNumber(4);
        MyApplication.setSysNoticeNumber(1);
        // Events 101 and 102 make MainActivity redraw the cart and notice badges from the counts
        // set above; the VISIBLE check proves that logout really changes them.
        EventBus.getDefault().post(new HomeEvent(101));
        EventBus.getDefault().post(new HomeEvent(102));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_car_number).getVisibility());
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        click(setting, R.id.tv_login_out);
        // Logout clears both the in-memory user and the stored user JSON, hides both badges, opens
        // login, and finishes settings.
        assertNull(MyApplication.getUser());
        assertNull(SaveUserTool.getUserJson());
        assertEquals(View.GONE, main.findViewById(R.id.tv_car_number).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_notice_number).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndListedWithTheProblems() {
        loggedIn("13800000001");
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        click(feedback, R.id.tv_save);
        awaitToast("请输入您的宝贵意见～");
        type(feedback, R.id.et_content, "希望增加晚间配送");
        click(feedback, R.id.tv_save);
        awaitToast("已提交");
        assertTrue(feedback.isFinishing());
        RecyclerView list = launch(ProblemListActivity.class, new Intent()).findViewById(R.id.recycler_view);
        // The list holds two problems, including the feedback just sent.
        await("problems", () -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand and the looper idled, so that a view holder
        // exists for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("希望增加晚间配送", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void payPasswordIsSetBySmsRefusingBadInputAndCheckedWhenPayingByBalance() {
        loggedIn("13800000001");
        WalletSafeActivity safe = launch(WalletSafeActivity.class, new Intent());
        // The bound phone is shown with its middle four digits masked.
        assertEquals("已绑定手机号138****0001", text(safe, R.id.tv_now_phone));
        click(safe, R.id.get_code);
        awaitToast("验证码已发送");
        click(safe, R.id.tv_sure);
        awaitToast("请输入验证码");
        // The code comes from what the test server recorded for this phone, so get_code must be
        // clicked first.
        type(safe, R.id.et_code, server.lastSmsCode("13800000001"));
        click(safe, R.id.tv_sure);
        awaitToast("请输入新密码");
        // The screen checks in a fixed order: code, new password, six digits, confirmation, then
        // match. Each step fixes only the field that the last toast named.
        type(safe, R.id.et_pass, "1234");
        click(safe, R.id.tv_sure);
        awaitToast("请输入6位数字密码");
        type(safe, R.id.et_pass, "654321");
        click(safe, R.id.tv_sure);
        awaitToast("请确认新密码");
        type(safe, R.id.et_pass_two, "654320");
        click(safe, R.id.tv_sure);
        awaitToast("两次输入密码不一致,请重新输入");
        type(safe, R.id.et_pass_two, "654321");
        click(safe, R.id.tv_sure);
        awaitToast("设置成功");
        assertTrue(safe.isFinishing());
        // The old password is now refused and the new one accepted.
        assertEquals("支付密码错误", payByBalance("O1001", "123456"));
        assertEquals("paid", payByBalance("O1001", "654321"));
    }

    /** Pays the order by balance as UploadOrderActivity does; "paid" or the server's message. */
    private String payByBalance(String orderId, String password) {
        MoneyPayRequestParam param = new MoneyPayRequestParam();
        param.setOrderid(orderId);
        param.setPaypass(password);
        MoneyPayRequestObject object = new MoneyPayRequestObject();
        object.setParam(param);
        String[] answer = new String[1];
        HttpTool.newInstance(RuntimeEnvironment.getApplication()).post(object,
                "http://203.0.113.10/shop_interface/api/orders/ordersPay", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject response) {
                        answer[0] = "paid";
                    }

                    @Override
                    public void onError(String message, String code) {
                        answer[0] = message;
                    }
                });
        await("pay", () -> answer[0] != null);
        return answer[0];
    }
}
