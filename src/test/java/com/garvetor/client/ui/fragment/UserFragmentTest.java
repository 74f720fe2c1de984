/*
 * Checks the mine tab of MainActivity, once logged out and once logged in. openUserTab launches
 * the activity, switches to the tab, waits for the data index and keeps UserFragment's view in
 * user. It then discards the intents started so far. show turns a row of views into one string,
 * and tap turns a click into the name of the screen it starts. Because of this, a single string
 * equality checks many labels or entries at once.
 */
package com.garvetor.client.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserFragmentTest extends AppTestCase {

    /**
     * Order counters: all hidden when logged out, and 3, 3, 3 and 1 when logged in.
     */
    private static final int[] COUNTERS = {R.id.count_wait_pay, R.id.count_wait_send, R.id.count_sending, R.id.count_send_success};
    private MainActivity main;
    private View user;

    private void openUserTab() {
        chooseArea();
        main = launch(MainActivity.class, new Intent());
        click(main, R.id.layout_mine);
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last UserFragment found; other fragments leave user unchanged.
            user = f instanceof UserFragment ? f.getView() : user;
        }
        // Drains intents started while the home screen opened, so each later tap sees only the
        // screen its own click starts.
        while (nextStarted(main) != null) {
            // 首页启动时打开的不算
        }
    }

    private String show(int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            View v = user.findViewById(id);
            // Text is read only from visible views, so a hidden view need not be a TextView. Each
            // entry ends in '|', and a hidden counter gives "-|".
            out.append(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() : "-").append('|');
        }
        return out.toString();
    }

    /** 点一个入口，等它打开的页面：简单类名 + orderStatus/forWhere */
    private String tap(int id) {
        user.findViewById(id).performClick();
        // One-element array because the lambda cannot assign a local; the condition stores the
        // intent it finds.
        Intent[] next = new Intent[1];
        await("next screen", () -> (next[0] = nextStarted(main)) != null);
        Intent n = next[0];
        // Taking what follows the last dot gives the simple name whether or not the short name
        // keeps a package part.
        String name = n.getComponent().getShortClassName();
        // Extras are appended after colons: orderStatus "0" gives OrderListActivity:0 and forWhere
        // 1 gives UserApplyActivity:1. An empty orderStatus leaves just OrderListActivity:.
        return name.substring(name.lastIndexOf('.') + 1) + (n.hasExtra("orderStatus") ? ":" + n.getStringExtra("orderStatus") : "")
                + (n.hasExtra("forWhere") ? ":" + n.getIntExtra("forWhere", -1) : "");
    }

    @Test
    public void loggedOutShowsTheDefaultsAndEveryEntryOpensLogin() {
        openUserTab();
        // The login prompt, balance, coupon and integral show their defaults, and all four
        // counters are hidden.
        assertEquals("点击头像登录|0|0|0|-|-|-|-|", show(R.id.tv_not_login, R.id.tv_balance, R.id.tv_coupon, R.id.tv_integral) + show(COUNTERS));
        for (int id : new int[]{R.id.user_head, R.id.layout_coupon, R.id.tv_wait_pay, R.id.tv_apply_invoice, R.id.tv_share}) {
            assertEquals("LoginActivity", tap(id));
        }
    }

    @Test
    public void loggedInShowsTheMemberAndEachEntryOpensItsScreen() {
        loggedIn("13800000001");
        openUserTab();
        await("user/info", () -> show(R.id.tv_name).equals("小明|"));
        assertEquals("-|账号:13800000001|500|2|1200|3|3|3|1|",
                show(R.id.tv_not_login, R.id.tv_mobile, R.id.tv_balance, R.id.tv_coupon, R.id.tv_integral) + show(COUNTERS));
        StringBuilder opened = new StringBuilder();
        // The order of these ids matches the names in the expected string below, 19 in all.
        for (int id : new int[]{R.id.layout_is_login, R.id.user_head, R.id.layout_recharge, R.id.layout_coupon, R.id.layout_integral,
                R.id.layout_all_order, R.id.tv_wait_pay, R.id.tv_wait_get, R.id.tv_sending, R.id.tv_send_success, R.id.tv_success,
                R.id.tv_get_article, R.id.tv_my_collect, R.id.tv_my_evaluate, R.id.tv_my_address, R.id.tv_apply_driver,
                R.id.tv_apply_goods, R.id.tv_share, R.id.tv_setting}) {
            opened.append(tap(id)).append(' ');
        }
        assertEquals("UserInfoActivity UserInfoActivity RechargeActivity UserCouponActivity IntegralActivity OrderListActivity: "
                + "OrderListActivity:0 OrderListActivity:2 OrderListActivity:3 OrderListActivity:4 OrderListActivity:6 "
                + "GetArticleActivity UserCollectActivity UserEvaluateActivity AddressListActivity UserApplyActivity:0 "
                + "UserApplyActivity:1 ShareActivity SettingActivity ", opened.toString());
        // Clicked directly rather than through tap, because this entry shows a toast and starts no
        // screen for tap to wait on.
        user.findViewById(R.id.tv_apply_invoice).performClick();
        awaitToast("敬请期待～");
    }
}
