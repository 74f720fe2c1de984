package com.garvetor.client.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.ui.activity.user.UserApplyActivity;
import com.garvetor.client.ui.activity.user.UserEvaluateActivity;
import com.garvetor.client.ui.activity.user.address.AddressListActivity;
import com.garvetor.client.ui.activity.user.article.GetArticleActivity;
import com.garvetor.client.ui.activity.user.collect.UserCollectActivity;
import com.garvetor.client.ui.activity.user.coupon.UserCouponActivity;
import com.garvetor.client.ui.activity.user.info.UserInfoActivity;
import com.garvetor.client.ui.activity.user.integral.IntegralActivity;
import com.garvetor.client.ui.activity.user.order.OrderListActivity;
import com.garvetor.client.ui.activity.user.recharge.RechargeActivity;
import com.garvetor.client.ui.activity.user.setting.SettingActivity;
import com.garvetor.client.ui.activity.user.share.ShareActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends AppTestCase {

    private static final int[] COUNTERS = {R.id.count_wait_pay, R.id.count_wait_send, R.id.count_sending, R.id.count_send_success};

    private MainActivity main;
    private View user;

    private void openUserTab() {
        chooseArea();
        main = launch(MainActivity.class, new Intent());
        click(main, R.id.layout_mine);
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                user = f.getView();
            }
        }
        while (nextStarted(main) != null) {
            // 启动时打开的页面不算
        }
    }

    private String show(int id) {
        return ((TextView) user.findViewById(id)).getText().toString();
    }

    /** 点一个入口，返回它打开的页面 */
    private Intent tap(int id) {
        user.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(main);
    }

    @Test
    public void loggedOutShowsTheDefaultsAndEveryEntryOpensLogin() {
        openUserTab();
        assertEquals(View.VISIBLE, user.findViewById(R.id.tv_not_login).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.layout_is_login).getVisibility());
        assertEquals("0|0|0", show(R.id.tv_balance) + "|" + show(R.id.tv_coupon) + "|" + show(R.id.tv_integral));
        for (int id : COUNTERS) {
            assertEquals(View.GONE, user.findViewById(id).getVisibility());
        }
        int[] entries = {R.id.user_head, R.id.layout_recharge, R.id.layout_coupon, R.id.layout_integral, R.id.layout_all_order,
                R.id.tv_wait_pay, R.id.tv_wait_get, R.id.tv_sending, R.id.tv_send_success, R.id.tv_success,
                R.id.tv_get_article, R.id.tv_my_collect, R.id.tv_my_evaluate, R.id.tv_my_address, R.id.tv_apply_invoice,
                R.id.tv_apply_driver, R.id.tv_apply_goods, R.id.tv_share, R.id.tv_setting};
        for (int id : entries) {
            assertEquals(LoginActivity.class.getName(), tap(id).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsTheMemberAndEachEntryOpensItsScreen() {
        loggedIn("13800000001");
        openUserTab();
        await("user/info", () -> "小明".equals(show(R.id.tv_name)));
        assertEquals(View.GONE, user.findViewById(R.id.tv_not_login).getVisibility());
        assertEquals("账号:13800000001|500|2|1200", show(R.id.tv_mobile) + "|" + show(R.id.tv_balance) + "|"
                + show(R.id.tv_coupon) + "|" + show(R.id.tv_integral));
        StringBuilder counters = new StringBuilder();
        for (int id : COUNTERS) {
            assertEquals(View.VISIBLE, user.findViewById(id).getVisibility());
            counters.append(show(id));
        }
        assertEquals("3331", counters.toString());

        Object[][] entries = {{R.id.layout_is_login, UserInfoActivity.class}, {R.id.user_head, UserInfoActivity.class},
                {R.id.layout_recharge, RechargeActivity.class}, {R.id.layout_coupon, UserCouponActivity.class},
                {R.id.layout_integral, IntegralActivity.class}, {R.id.tv_get_article, GetArticleActivity.class},
                {R.id.tv_my_collect, UserCollectActivity.class}, {R.id.tv_my_evaluate, UserEvaluateActivity.class},
                {R.id.tv_my_address, AddressListActivity.class}, {R.id.tv_setting, SettingActivity.class}};
        for (Object[] e : entries) {
            assertEquals(((Class<?>) e[1]).getName(), tap((Integer) e[0]).getComponent().getClassName());
        }
        int[][] orders = {{R.id.layout_all_order, -1}, {R.id.tv_wait_pay, 0}, {R.id.tv_wait_get, 2}, {R.id.tv_sending, 3},
                {R.id.tv_send_success, 4}, {R.id.tv_success, 6}};
        for (int[] o : orders) {
            Intent next = tap(o[0]);
            assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(o[1] < 0 ? "" : String.valueOf(o[1]), next.getStringExtra("orderStatus"));
        }
        Intent driver = tap(R.id.tv_apply_driver);
        assertEquals(0, driver.getIntExtra("forWhere", -1));
        assertEquals("<p>骑手入驻：请联系客服 400-800-1234。</p>", driver.getStringExtra("webContent"));
        Intent goods = tap(R.id.tv_apply_goods);
        assertEquals(UserApplyActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("forWhere", -1));

        assertNull(tap(R.id.tv_apply_invoice));
        awaitToast("敬请期待～");
        // 推广员：先问 memberRec/detail，已填收款信息 -> 分享页
        Intent[] share = {tap(R.id.tv_share)};
        await("memberRec/detail", () -> (share[0] = share[0] != null ? share[0] : nextStarted(main)) != null);
        assertEquals(ShareActivity.class.getName(), share[0].getComponent().getClassName());
    }
}
