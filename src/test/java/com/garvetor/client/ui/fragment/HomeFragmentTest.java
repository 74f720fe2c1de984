/*
 * Checks the home tab in two states. Logged in, it checks the shop header, that every banner type
 * opens its screen, adding to the cart on the server and the badge, and pull-to-refresh running
 * while the banner turns. Logged out, search and add-to-cart lead to login. openHome sets home
 * only after MainActivity attaches HomeFragment, and it waits for both goods groups, so the
 * helpers that read home must run after it. The test subscribes to EventBus only around the banner
 * turn, collecting any subscriber exception into thrown.
 */
package com.garvetor.client.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albefen.model.ui.activity.WebActivity;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.classification.ClassificationListActivity;
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.ui.activity.user.coupon.UserGetCouponActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    private MainActivity main;
    private View home;
    /**
     * EventBus delivers SubscriberExceptionEvent when another subscriber throws, so a failure
     * during the banner turn lands here instead of passing unnoticed.
     */
    private final List<Throwable> thrown = new ArrayList<>();

    /** What a screen's subscriber threw (EventBus catches it and posts this). */
    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    private void openHome() {
        chooseArea();
        MyApplication.setIsNew("not");
        main = launch(MainActivity.class, new Intent());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        await("groups", () -> ((ViewGroup) home.findViewById(R.id.layout_add_view)).getChildCount() == 2);
    }

    private int rowCount(int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }

    private View firstAddCar() {
        // Reads the first attached row of the first group's goods list, so the list must already
        // have laid out at least one row.
        RecyclerView goods = ((ViewGroup) home.findViewById(R.id.layout_add_view)).getChildAt(0).findViewById(R.id.item_recycler_view);
        return goods.getChildAt(0).findViewById(R.id.item_add_car);
    }

    @Test
    public void homeTabShowsTheShopAndAddsToTheCart() throws Exception {
        loggedIn("13800000001");
        openHome();
        // The counter "1/4" shows four banners, with the first one current.
        await("banners", () -> "1/4".contentEquals(((TextView) home.findViewById(R.id.banner_number)).getText()));
        assertEquals("西湖区", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_two).getVisibility());
        assertEquals(4, rowCount(R.id.recycler_class));

        // each banner type opens its screen
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        Map<String, Intent> opened = new HashMap<>();
        // A ViewPager attaches only the pages near the current one, so each round clicks the
        // attached pages, jumps two pages ahead without animation, and idles; two rounds reach all
        // four banner types. Intents are keyed by class name, so a repeated target keeps its last
        // intent.
        for (int turn = 0; turn < 2; turn++) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
                Intent next = nextStarted(main);
                opened.put(next.getComponent().getClassName(), next);
            }
            pager.setCurrentItem(pager.getCurrentItem() + 2, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, opened.get(WebActivity.class.getName()).getIntExtra("showType", -1));
        assertEquals("2", opened.get(ClassificationListActivity.class.getName()).getStringExtra("parentId"));
        assertEquals("g01", opened.get(GoodsNormalDetailActivity.class.getName()).getStringExtra("recordId"));
        assertEquals(true, opened.containsKey(UserGetCouponActivity.class.getName()));

        // add the first goods of the first group: the server's cart and the badge rise
        int before = MyApplication.getShopNumber();
        // cartNum reads the server's stored quantity, so the check covers the server as well as
        // the badge.
        long inCart = cartNum("m1", "g01");
        firstAddCar().performClick();
        await("badge", () -> MyApplication.getShopNumber() == before + 1);
        assertEquals(inCart + 1, cartNum("m1", "g01"));
        assertEquals(String.valueOf(before + 1), text(main, R.id.tv_car_number));

        // pull to refresh loads everything again, once; meanwhile the banner turns and a group header opens its goods
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.refresh_layout))).onRefresh();
        // Registered only while the banner turns during the reload, so thrown holds just the
        // subscriber exceptions from that moment; "[]" means there were none.
        EventBus.getDefault().register(this);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        EventBus.getDefault().unregister(this);
        assertEquals("[]", thrown.toString());
        ((ViewGroup) home.findViewById(R.id.layout_add_view)).getChildAt(0).findViewById(R.id.item_home_image).performClick();
        assertEquals("ig5", nextStarted(main).getStringExtra("classTypeId"));
        // The reload finishes with the same 4 categories and 2 groups, and the banner counter
        // reads 1/4 again.
        await("reloaded", () -> rowCount(R.id.recycler_class) == 4
                && ((ViewGroup) home.findViewById(R.id.layout_add_view)).getChildCount() == 2);
        assertEquals("1/4", ((TextView) home.findViewById(R.id.banner_number)).getText().toString());
    }

    @Test
    public void loggedOutAddToCartAndSearchOpenLogin() {
        openHome();
        home.findViewById(R.id.tv_search).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        firstAddCar().performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Logged out, the layout_assemble section stays GONE.
        assertEquals(View.GONE, home.findViewById(R.id.layout_assemble).getVisibility());
    }
}
