/*
 * Covers the coupon screen's two tabs for one member and coupon taking for another. The first test
 * reads the usable list, selects tab 1, and matches the history cards with a pattern because their
 * validity dates vary. The second opens the offer screen from the coupon screen and takes the
 * first coupon. It then checks that a second take is refused and waits for the coupon screen
 * underneath to refresh.
 */
package com.garvetor.client.ui.activity.user.coupon;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.coupon.GetCouponResponseParam;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserCouponActivityTest extends AppTestCase {

    /**
     * Name, amount, threshold, scope and validity views of one card, in the order rows joins them.
     */
    private static final int[] CARD = {R.id.tv_name, R.id.ty_money, R.id.tv_full, R.id.tv_where, R.id.tv_date};

    @Test
    public void theMembersCouponsAreShownByTab() {
        chooseArea();
        loggedIn("13800000001");
        UserCouponActivity coupons = launch(UserCouponActivity.class, new Intent());
        View list = coupons.findViewById(R.id.recycler_view);
        await("usable", () -> rows(list, R.id.tv_name, R.id.tv_where).equals("西湖区专享券|适用范围：西湖区;全场满50减10|适用范围：全平台;"));
        ((TabLayout) coupons.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Each .{10} stands for a ten-character date on either side of 至; a coupon without an end
        // date reads 长期有效 instead.
        await("history", () -> rows(list, CARD).matches("周末满30减3\\|3\\|满30元可用\\|适用范围：全平台\\|有效期.{10}至.{10};"
                + "新人专享券\\|5\\|满10元可用\\|适用范围：全平台\\|长期有效;"));
    }

    @Test
    public void aCouponOnOfferIsTakenOnceAndTheListsRefresh() {
        chooseArea();
        loggedIn("13800000002");
        UserCouponActivity coupons = launch(UserCouponActivity.class, new Intent());
        click(coupons, R.id.tv_get_more);
        UserGetCouponActivity offer = launch(UserGetCouponActivity.class, nextStarted(coupons));
        View list = offer.findViewById(R.id.recycler_view);
        // 可领、可领、已领完（盖章，没有领取按钮）
        await("coupon/list", () -> rows(list, R.id.tv_name).equals("全场满50减10;西湖区专享券;满100减20;"));
        // A sold-out coupon has no take button at all.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_is_get).getVisibility());
        row(list, 0).findViewById(R.id.tv_is_get).performClick();
        awaitToast("领取成功");
        // Only the first row is checked, so the other rows may read either way.
        await("taken", () -> rows(list, R.id.tv_name, R.id.tv_is_get).startsWith("全场满50减10|已领取;"));
        row(list, 0).findViewById(R.id.tv_is_get).performClick();
        awaitToast("已经领取过啦~");
        // UserInfoEvent 101 刷新我的优惠券；领取计数加一
        await("my coupons", () -> rows(coupons.findViewById(R.id.recycler_view), R.id.tv_name).equals("全场满50减10;"));
        // Reads the adapter's data directly to check the first coupon's draw count rose to 2.
        assertEquals(2, ((GetCouponResponseParam) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((android.support.v7.widget.RecyclerView) list).getAdapter()).getData().get(0)).getAllDrawNum());
    }
}
