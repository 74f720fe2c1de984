package com.garvetor.client.ui.activity.user.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.coupon.GetCouponResponseParam;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserCouponActivityTest extends AppTestCase {

    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 各行 "名称 面额 门槛 范围 有效期 [盖章]"，以 ; 分隔 */
    private static String rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(screen, i);
            if (row.findViewById(R.id.tv_name) == null) {
                continue;
            }
            for (int id : new int[]{R.id.tv_name, R.id.ty_money, R.id.tv_full, R.id.tv_where, R.id.tv_date}) {
                out.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
            out.append(row.findViewById(R.id.image_over).getVisibility() == View.VISIBLE ? "章" : "").append(';');
        }
        return out.toString();
    }

    @Test
    public void theMembersCouponsAreShownByTab() {
        chooseArea();
        loggedIn("13800000001");
        UserCouponActivity coupons = launch(UserCouponActivity.class, new Intent());
        await("usable", () -> rows(coupons).split(";").length == 2);
        assertTrue(rows(coupons), rows(coupons).contains("全场满50减10 10 满50元可用 适用范围：全平台 有效期"));
        ((TabLayout) coupons.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await("history", () -> rows(coupons).contains("周末满30减3") && rows(coupons).contains("新人专享券 5 满10元可用 适用范围：全平台 长期有效"));
    }

    @Test
    public void aCouponOnOfferIsTakenOnceAndTheListsRefresh() {
        chooseArea();
        loggedIn("13800000002");
        UserCouponActivity coupons = launch(UserCouponActivity.class, new Intent());
        click(coupons, R.id.tv_get_more);
        UserGetCouponActivity offer = launch(UserGetCouponActivity.class, nextStarted(coupons));
        await("coupon/list", () -> rows(offer).contains("满100减20"));
        String[] offered = rows(offer).split(";");
        int take = -1;
        for (int i = 0; i < offered.length; i++) {
            if (offered[i].startsWith("全场满50减10")) {
                take = i;
            }
        }
        // 领完的券盖章，不能再领
        assertEquals(View.GONE, row(offer, offered.length - 1).findViewById(R.id.tv_is_get).getVisibility());
        int row = take;
        row(offer, row).findViewById(R.id.tv_is_get).performClick();
        awaitToast("领取成功");
        await("taken", () -> "已领取".contentEquals(((TextView) row(offer, row).findViewById(R.id.tv_is_get)).getText()));
        row(offer, row).findViewById(R.id.tv_is_get).performClick();
        awaitToast("已经领取过啦~");
        // UserInfoEvent 101 刷新我的优惠券
        await("my coupons", () -> rows(coupons).startsWith("全场满50减10"));
        // 领取计数：种子里已领 1 张
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) offer.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(2, ((GetCouponResponseParam) adapter.getData().get(row)).getAllDrawNum());
    }
}
