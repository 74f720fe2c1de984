/*
 * Drives the login screens end to end against the backend the tests share: SMS login, the input
 * checks, the WeChat button, binding a phone to a WeChat-created member, the agreement links, and
 * logout when the stored member is rejected. Each test launches activities through the base class
 * helpers, types into their fields, taps buttons and then waits on toasts, dialogs or the screen
 * finishing. Results are checked in three places: the user held by MyApplication, the JSON kept by
 * SaveUserTool, and the HomeEvent types collected while this object is registered on the default
 * EventBus.
 */
package com.garvetor.client.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.notice.OrderNoticeListActivity;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestParam;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    /**
     * HomeEvent types in arrival order. The list is filled only between register and unregister in
     * the bind test, so its final equality check sees just the events posted while binding.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus calls this for every HomeEvent posted while the test is registered. Type 100001 is
     * dropped so the expected list does not depend on how often that event fires.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent event) {
        if (event.getType() != 100001) { // banner pages turning elsewhere
            events.add(event.getType());
        }
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Every MainActivity launch in these tests sets this flag to "not" first, so the screen starts
     * from the same state each time.
     */
    private MainActivity main() {
        MyApplication.setIsNew("not");
        return launch(MainActivity.class, new Intent());
    }

    @Test
    public void smsLoginStoresTheMemberShowsTheBadgesAndCloses() {
        chooseArea();
        MainActivity main = main();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_mobile, "13800000001");
        click(login, R.id.get_code);
        awaitToast("验证码已发送");
        // After a code is sent, the button shows a countdown of digits followed by "s". Only the
        // shape is checked, because the exact second depends on timing.
        assertTrue(text(login, R.id.get_code).matches("\\d+s"));
        // The code is read back from the server for this number, so login can succeed only if the
        // send request actually reached it.
        type(login, R.id.et_code, server.lastSmsCode("13800000001"));
        // Without the agreement tick, login stops at the agreement toast, as the next test shows.
        click(login, R.id.check_box);
        click(login, R.id.btn_login);
        await("login closes", login::isFinishing);
        assertEquals("m1", MyApplication.getUser().getMemberId());
        // MainActivity was launched before login, so it must refresh these badges itself from the
        // member that login returned.
        assertEquals("4", text(main, R.id.tv_car_number));
        assertEquals("3", text(main, R.id.tv_notice_number));
        // Calling init again reads the member back from storage as a fresh start would. This
        // proves login saved the member, not only set it in memory.
        MyApplication.init(RuntimeEnvironment.getApplication()); // next start
        assertEquals("m1", MyApplication.getUser().getMemberId());
    }

    @Test
    public void badInputAndWrongCodeLogNobodyIn() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Each tap stops at the first unmet check, in this order: empty number, malformed number,
        // missing code, unticked agreement, then the server's rejection of the code. The steps
        // fill in one field at a time to reach each toast.
        click(login, R.id.btn_login);
        awaitToast("请输入手机号");
        type(login, R.id.et_mobile, "1380000");
        click(login, R.id.btn_login);
        awaitToast("请输入正确的手机号");
        type(login, R.id.et_mobile, "13800000003");
        click(login, R.id.btn_login);
        awaitToast("请输入验证码");
        type(login, R.id.et_code, "123456");
        click(login, R.id.btn_login);
        awaitToast("请先阅读并同意用户协议和隐私政策");
        click(login, R.id.check_box);
        click(login, R.id.btn_login);
        awaitToast("验证码错误");
        // Even with every local check passed, a wrong code leaves no user and keeps the screen
        // open.
        assertNull(MyApplication.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_wechat_login);
        awaitToast("您的手机未安装微信，无法微信登录");
        // With WeChat absent, no intent may be started at all.
        assertNull(nextStarted(login));
        assertNull(MyApplication.getUser());
    }

    @Test
    public void bindPhoneStoresThePhoneAndReloadsTheMember() {
        // Login type "1" with an openid and no phone creates a WeChat-style member. The response
        // is stored the same two ways LoginActivity stores it, so BindPhoneActivity finds a
        // logged-in member with an empty phone.
        LoginRequestParam param = new LoginRequestParam();
        param.setLoginType("1");
        param.setOpenid("wx-openid-new");
        param.setUsername("微信用户");
        LoginRequestObject object = new LoginRequestObject();
        object.setParam(param);
        HttpTool.newInstance(RuntimeEnvironment.getApplication()).post(object,
                "http://203.0.113.10/app_interface/api/user/login", new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject response) {
                        MyApplication.setUser(response.getData()); // as LoginActivity does
                        SaveUserTool.saveObject(response.getData());
                    }

                    @Override
                    public void onError(String message, String code) {
                        // A failed login throws from the callback, so the test fails at once
                        // instead of waiting for a user that never arrives.
                        throw new AssertionError(message);
                    }
                });
        await("wechat member", () -> MyApplication.getUser() != null);
        assertEquals("", MyApplication.getUser().getPhone());
        // Registration happens only now, so the login above adds nothing to events.
        EventBus.getDefault().register(this);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent());
        type(bind, R.id.et_mobile, "13800000001");
        // The first number already belongs to another member, so asking for a code shows a dialog
        // instead of sending one. Its tv_sure button closes the dialog before the second number is
        // tried.
        click(bind, R.id.get_code);
        await("phone taken dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_sure) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        type(bind, R.id.et_mobile, "13900000009");
        click(bind, R.id.get_code);
        awaitToast("验证码已发送");
        type(bind, R.id.et_code, server.lastSmsCode("13900000009"));
        click(bind, R.id.check_box);
        click(bind, R.id.btn_bind);
        await("bound", bind::isFinishing);
        // Unregistering before the checks stops later posts from changing the list. The four types
        // must arrive in exactly this order.
        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList(101, 102, 404, 100002), events);
        assertEquals("13900000009", MyApplication.getUser().getPhone());
        // The stored JSON carries the new phone, so the bound number survives a restart.
        assertTrue(SaveUserTool.getUserJson().contains("13900000009"));
    }

    @Test
    public void agreementLinksOpenTheDictionaryTexts() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The agreement texts come from a dictionary loaded asynchronously. The test waits for the
        // user-agreement key so that the content extra is filled when the link is tapped.
        await("dictionary", () -> MyApplication.getDataIndex().containsKey("SYSUSER_PROTOL"));
        click(login, R.id.tv_agree_one);
        Intent web = nextStarted(login);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(0, web.getIntExtra("showType", -1));
        assertTrue(web.getStringExtra("content").contains("欢迎使用示例优选"));
        // The privacy link sits on the bind screen and opens the same WebActivity, with its own
        // title and HTML content.
        BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent());
        click(bind, R.id.tv_agree_two);
        web = nextStarted(bind);
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("content").contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void loginTheServerNoLongerAcceptsLogsOut() {
        loggedIn("13800000001");
        MainActivity main = main();
        // The member id is changed to one the server does not know and saved, so the next
        // authenticated request fails.
        MyApplication.getUser().setMemberId("m-gone");
        SaveUserTool.saveObject(MyApplication.getUser());
        // Opening the notice list makes such a request. The rejection clears both the in-memory
        // user and the stored JSON.
        launch(OrderNoticeListActivity.class, new Intent());
        await("logged out", () -> MyApplication.getUser() == null);
        // The login screen is started from MainActivity rather than from the notice list, so that
        // is where the test looks for it.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(SaveUserTool.getUserJson());
    }
}
