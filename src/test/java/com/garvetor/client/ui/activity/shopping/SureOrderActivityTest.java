/*
 * Exercises the order confirmation screen from a loaded cart to a submitted order, checking both
 * the price it shows and the order the server stores. open builds the screen's extras from the
 * member's cart as the cart page would. pickNoonOfDayTwo fills the time dialog. chosen plus
 * receiveResult carry a pick from a chooser screen back to SureOrderActivity, because activities
 * launched here are not linked to each other. Prices on screen are in yuan, while the server's
 * order and balance fields are integers in hundredths. Points convert at 100 to the yuan: 1200
 * points take off 12.
 */
package com.garvetor.client.ui.activity.shopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseParam;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SureOrderActivityTest extends ShopFlowTestCase {

    /** 购物车的 s1（红富士苹果 6.99 元 ×8）与 s2（赣南脐橙 5.99 元 ×1），如购物车页传来的 */
    private SureOrderActivity open() {
        m1();
        // Six add calls on record s1 bring it to the quantity of eight named above.
        for (int i = 0; i < 6; i++) {
            api("shopcar/addOrReduceShopCar", JsonParser.parseString("{recordId:s1,type:'0'}").getAsJsonObject());
        }
        ArrayList<ShopCarListResponseParam> goods = new ArrayList<>();
        double all = 0;
        // Every cart row except s3 is sent. allPrice is the sum of price times quantity: 6.99 × 8
        // + 5.99 × 1 = 61.91.
        for (JsonElement e : api("shopcart/list", null).getAsJsonArray("data")) {
            ShopCarListResponseParam row = new Gson().fromJson(e, ShopCarListResponseParam.class);
            if (!row.getId().equals("s3")) {
                goods.add(row);
                all = all + row.getShowPrice() * row.getNum();
            }
        }
        Bundle extras = new Bundle();
        extras.putDouble("allPrice", all);
        // newPrice is the part of allPrice charged at a new-member price, as the last test builds
        // it. None of these goods qualify.
        extras.putDouble("newPrice", 0);
        extras.putSerializable("goods", goods);
        SureOrderActivity sure = launch(SureOrderActivity.class, new Intent().putExtras(extras));
        // Coupons and fees load after launch. The test waits until a "-¥" coupon and a non-empty
        // tv_quick appear before returning the screen.
        await("coupon and fees", () -> text(sure, R.id.tv_coupon).startsWith("-¥") && text(sure, R.id.tv_quick).length() > 0);
        return sure;
    }

    /** 送达（取货）时间选择器里选明天（或起点后的第二天）12:00 */
    private void pickNoonOfDayTwo(SureOrderActivity sure, String title) {
        // The dialog title carries the business hours the wheels are built from, so each caller
        // checks the hours it expects.
        click(sure, R.id.layout_want_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout wheels = (LinearLayout) ((LinearLayout) dialog.findViewById(R.id.layout_picker)).getChildAt(0);
        // The first wheel is set to 1 and the second to 12. After each setValue the change
        // listener is called by hand, as a scroll would call it, so the dialog hears of every pick
        // before confirm.
        for (int i = 0; i < 2; i++) {
            PickerView wheel = (PickerView) wheels.getChildAt(i);
            int value = i == 0 ? 1 : 12;
            wheel.setValue(value);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, value);
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    private Intent chosen(Activity screen, int list, int position) {
        // The chooser's rows are waited for, one row is tapped, and the result intent the chooser
        // set is returned. The caller then feeds it back to the waiting screen.
        RecyclerView rows = screen.findViewById(list);
        await("rows", () -> rows.getAdapter().getItemCount() > position);
        row(rows, position).performClick();
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void orderWithAddressCouponPointsPickupPointAndTimeIsSubmitted() {
        SureOrderActivity sure = open();
        // 61.91 - 满减 5 - 最优券 10 - 积分 12 = 34.91，不足免配送费门槛 39，加配送费 5
        assertEquals("1200积分可减12元", text(sure, R.id.tv_dou));
        // The best coupon, 10, is applied. The 27 of savings is 5 + 10 + 12, and 39.91 is 34.91
        // plus the fee.
        assertEquals("-¥10.0", text(sure, R.id.tv_coupon));
        assertEquals("+¥5", text(sure, R.id.tv_fright_money));
        assertEquals("优惠减免27元", text(sure, R.id.tv_jian_money));
        assertEquals("39.91元", text(sure, R.id.tv_sum_price));
        await("default address", () -> "文三路100号1幢101室".equals(text(sure, R.id.tv_man_address)));
        // Turning on switch_fright adds 3, taking 39.91 to 42.91. It is switched off again before
        // the next check.
        click(sure, R.id.switch_fright);
        assertEquals("42.91元", text(sure, R.id.tv_sum_price));
        click(sure, R.id.switch_fright);
        // Turning off points removes the 12 reduction: 61.91 - 5 - 10 = 46.91. That is above the
        // 39 threshold, so the 5 fee goes too, and the total rises by 7 rather than 12.
        click(sure, R.id.switch_dou);
        assertEquals("46.91元", text(sure, R.id.tv_sum_price));
        click(sure, R.id.switch_dou);
        assertEquals("39.91元", text(sure, R.id.tv_sum_price));

        // The address chooser is launched by hand with the intent SureOrderActivity asked for. Row
        // 1 is picked, and its result comes back as RESULT_OK.
        click(sure, R.id.layout_choose_address);
        ShadowActivity.IntentForResult address = shadowOf(sure).getNextStartedActivityForResult();
        Intent ad2 = chosen(launch(ChooseAddressActivity.class, address.intent), R.id.recycler_address, 1);
        shadowOf(sure).receiveResult(address.intent, Activity.RESULT_OK, ad2);
        assertEquals("古墩路88号5楼", text(sure, R.id.tv_man_address));

        click(sure, R.id.tv_coupon);
        ShadowActivity.IntentForResult coupon = shadowOf(sure).getNextStartedActivityForResult();
        ChooseUseCouponActivity coupons = launch(ChooseUseCouponActivity.class, coupon.intent);
        RecyclerView couponRows = coupons.findViewById(R.id.recycler_view);
        await("coupons", () -> couponRows.getAdapter().getItemCount() == 2);
        // The chooser marks its first row as the coupon in use and leaves the other unmarked.
        assertEquals(View.VISIBLE, row(couponRows, 0).findViewById(R.id.image_choose).getVisibility());
        assertEquals(View.INVISIBLE, row(couponRows, 1).findViewById(R.id.image_choose).getVisibility());
        shadowOf(sure).receiveResult(coupon.intent, Activity.RESULT_OK, chosen(coupons, R.id.recycler_view, 1));
        // With the 3 coupon the total is 61.91 - 5 - 3 - 12 = 41.91, which is at least 39.
        assertEquals("-¥3.0", text(sure, R.id.tv_coupon));
        assertEquals("41.91元", text(sure, R.id.tv_sum_price));
        assertEquals(View.GONE, sure.findViewById(R.id.tv_fright_money).getVisibility()); // 过了免配送费门槛

        // 自提：离定位最近的自提点在前，可看位置；切回配送
        tabs(sure).getTabAt(1).select();
        // On the pickup tab the fee section is hidden.
        assertEquals(View.GONE, sure.findViewById(R.id.layout_fright).getVisibility());
        click(sure, R.id.tv_choose_mention);
        // The location property is set before the pickup screen loads, so the distance to each
        // point is measured from it. It is cleared once the list arrives, so later tests do not
        // see it.
        System.setProperty("baidu.location", "30.28,120.13,杭州市,浙江省杭州市西湖区文三路");
        ShadowActivity.IntentForResult mention = shadowOf(sure).getNextStartedActivityForResult();
        ChooseMentionAddressActivity points = launch(ChooseMentionAddressActivity.class, mention.intent);
        RecyclerView rows = points.findViewById(R.id.recycler_view);
        await("pickup points", () -> rows.getAdapter().getItemCount() == 2);
        System.clearProperty("baidu.location");
        // The nearer point comes first, 147 m from the set position.
        assertEquals("距离:147M", ((TextView) row(rows, 0).findViewById(R.id.item_distance)).getText().toString());
        // Tapping the address starts a screen given the point's latitude. Tapping the check mark
        // sets the chooser's result instead.
        row(rows, 0).findViewById(R.id.item_address).performClick();
        assertEquals(30.279, nextStarted(points).getDoubleExtra("latitude", 0), 1e-9);
        row(rows, 0).findViewById(R.id.image_check).performClick();
        shadowOf(sure).receiveResult(mention.intent, Activity.RESULT_OK, shadowOf(points).getResultIntent());
        assertEquals("文三路自提点", text(sure, R.id.tv_mention_name));
        tabs(sure).getTabAt(0).select();

        // Submitting without a time stops at a toast and starts nothing.
        click(sure, R.id.tv_upload);
        awaitToast("请选择期望送达时间");
        // 配送时段为营业时间各推后一小时
        pickNoonOfDayTwo(sure, "营业时间:09:00-22:00");
        // Once a time is chosen, submission finishes the screen and opens UploadOrderActivity with
        // the on-screen total as the price to pay.
        click(sure, R.id.tv_upload);
        await("order submitted", sure::isFinishing);
        Intent pay = nextStarted(sure);
        assertEquals(UploadOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(41.91, pay.getDoubleExtra("price", 0), 1e-9);

        // 待付款的订单按页面算的价钱建好，购物车行移除，券已用，积分已扣
        JsonObject order = order(pay.getStringExtra("orderId"));
        // The stored order matches the screen in hundredths: 41.91 as 4191 and the 3 coupon as
        // 300. There is no fee, and 1200 points were used.
        assertEquals(4191, order.get("money").getAsLong());
        assertEquals(0, order.get("kdfee").getAsLong());
        assertEquals(300, order.get("couponprice").getAsLong());
        assertEquals(1200, order.get("integral").getAsLong());
        assertTrue(order.get("addr").getAsString().endsWith("古墩路88号5楼"));
        // Only s3, which was not sent, stays in the cart. All points are spent, and the coupon is
        // marked used.
        assertEquals(1, api("shopcart/list", null).getAsJsonArray("data").size());
        assertEquals(0, api("user/info", null).getAsJsonObject("data").get("integral").getAsInt());
        assertEquals("1", api("coupon/usableList", JsonParser.parseString("{type:'1'}").getAsJsonObject())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("isuse").getAsString());
    }

    @Test
    public void pickupOrderCoveredByPointsGoesStraightToPaySuccess() {
        m1();
        loggedIn("13800000004"); // m4：699 积分，购物车里一斤红富士苹果 6.99 元
        ArrayList<ShopCarListResponseParam> goods = new ArrayList<>();
        // The single cart row is fetched for m4 by name and sent with allPrice 6.99, its price
        // times a quantity of one.
        goods.add(new Gson().fromJson(serverCall("shopcart/list", "m4", "{}").getAsJsonArray("data").get(0),
                ShopCarListResponseParam.class));
        Bundle extras = new Bundle();
        extras.putDouble("allPrice", 6.99);
        extras.putDouble("newPrice", 0);
        extras.putSerializable("goods", goods);
        SureOrderActivity sure = launch(SureOrderActivity.class, new Intent().putExtras(extras));
        await("coupons and fees", () -> "暂无可用优惠券".equals(text(sure, R.id.tv_coupon)) && text(sure, R.id.tv_quick).length() > 0);
        assertEquals("-¥0.0", text(sure, R.id.tv_full_price)); // 不满 50 不减
        // 699 points cover the whole 6.99, so the savings equal the price.
        assertEquals("优惠减免6.99元", text(sure, R.id.tv_jian_money));
        // The urgent switch turned on while delivering must not carry into pickup: the total is
        // still 0 with it on.
        click(sure, R.id.switch_fright); // 配送页开了加急，再改自提
        tabs(sure).getTabAt(1).select();
        assertEquals("0元", text(sure, R.id.tv_sum_price)); // 自提无配送费，积分抵满
        click(sure, R.id.tv_choose_mention);
        // The pickup chooser is not opened; its result is built with the name and id the screen
        // reads.
        shadowOf(sure).receiveResult(shadowOf(sure).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("mentionName", "文三路自提点").putExtra("mentionId", "w1"));
        pickNoonOfDayTwo(sure, "营业时间:08:00-21:00");
        click(sure, R.id.tv_upload);
        await("order submitted", sure::isFinishing);
        Intent done = nextStarted(sure);
        // With a total of 0, the cashier is skipped. The pay-success screen gets forWhere 1, the
        // pickup point, the chosen time and a pay price of 0.
        assertEquals(OrderPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("0", done.getStringExtra("sendType"));
        assertEquals("文三路自提点", done.getStringExtra("storeAddress"));
        assertEquals(text(sure, R.id.tv_want_time), done.getStringExtra("wishTime"));
        assertEquals(1, done.getIntExtra("forWhere", 0));
        assertEquals(0, done.getDoubleExtra("payPrice", -1), 0);

        // 零元单一建好即已支付，积分扣完（再得这单的购物奖励 6），购物车清空
        JsonObject order = serverCall("orders/list", "m4", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, order.get("money").getAsLong());
        // All 699 points were spent and no reduction, fee or urgent charge was recorded.
        assertEquals(699, order.get("integral").getAsLong());
        assertEquals(0, order.get("manjian").getAsLong() + order.get("kdfee").getAsLong() + order.get("jiajifee").getAsLong());
        assertEquals("文三路自提点", order.get("username").getAsString());
        assertEquals(6, serverCall("user/info", "m4", "{}").getAsJsonObject("data").get("integral").getAsInt());
        assertEquals(0, serverCall("shopcart/list", "m4", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void pointsCoverOnlyThePriceAndNewMemberGoodsAreCharged() {
        // Only 599 of the 1200 points are offered for a 5.99 order, so points never take off more
        // than the price.
        m1(); // 1200 积分，只买一个 5.99 元的脐橙自提
        ArrayList<ShopCarListResponseParam> goods = new ArrayList<>();
        for (JsonElement e : api("shopcart/list", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("s2")) {
                goods.add(new Gson().fromJson(e, ShopCarListResponseParam.class));
            }
        }
        // The same keys put straight on the intent are read as they are from a Bundle.
        SureOrderActivity sure = launch(SureOrderActivity.class, new Intent().putExtra("allPrice", 5.99)
                .putExtra("newPrice", 0d).putExtra("goods", goods));
        await("coupons and fees", () -> "暂无可用优惠券".equals(text(sure, R.id.tv_coupon)) && text(sure, R.id.tv_quick).length() > 0);
        assertEquals("599积分可减5.99元", text(sure, R.id.tv_dou));
        tabs(sure).getTabAt(1).select();
        assertEquals("0元", text(sure, R.id.tv_sum_price));
        click(sure, R.id.tv_choose_mention);
        shadowOf(sure).receiveResult(shadowOf(sure).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("mentionName", "文三路自提点").putExtra("mentionId", "w1"));
        pickNoonOfDayTwo(sure, "营业时间:08:00-21:00");
        click(sure, R.id.tv_upload);
        await("order submitted", sure::isFinishing);
        assertEquals(OrderPaySuccessActivity.class.getName(), nextStarted(sure).getComponent().getClassName());
        // The stored order used 599 points, not 1200.
        assertEquals(599, api("orders/list", null).getAsJsonArray("data").get(0).getAsJsonObject().get("integral").getAsLong());

        // 新用户 m3：新人价 0.99 元的香蕉加一个 5.99 元的脐橙送货，两样都收钱
        loggedIn("13800000003");
        serverCall("shopcar/addShopCar", "m3", "{goodsid:'g03',type:'0'}");
        ArrayList<ShopCarListResponseParam> mixed = new ArrayList<>();
        double all = 0;
        double fresh = 0;
        for (JsonElement e : serverCall("shopcart/list", "m3", "{}").getAsJsonArray("data")) {
            ShopCarListResponseParam row = new Gson().fromJson(e, ShopCarListResponseParam.class);
            mixed.add(row);
            all = all + row.getShowPrice() * row.getNum();
            // fresh sums only rows flagged isnew "1", the part of allPrice at a new-member price.
            // Here that is just the 0.99 item.
            fresh = fresh + ("1".equals(row.getIsnew()) ? row.getShowPrice() * row.getNum() : 0);
        }
        assertEquals(0.99, fresh, 1e-9);
        SureOrderActivity m3 = launch(SureOrderActivity.class, new Intent().putExtra("allPrice", all)
                .putExtra("newPrice", fresh).putExtra("goods", mixed));
        await("coupons and fees", () -> "暂无可用优惠券".equals(text(m3, R.id.tv_coupon)) && text(m3, R.id.tv_quick).length() > 0);
        assertEquals("11.98元", text(m3, R.id.tv_sum_price)); // 5.99 + 配送费 5 + 0.99
    }

    private static TabLayout tabs(SureOrderActivity sure) {
        return sure.findViewById(R.id.tab_layout);
    }
}
