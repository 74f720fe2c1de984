/*
 * Tests the cashier screen for pending order O1001: paying by balance with the pay password, the
 * other payment methods, and the pay-success screen that follows. cashier launches
 * UploadOrderActivity with the extras the confirmation screen passes; only the price varies
 * between calls. The order's status on the server shows whether a payment took effect: 0 before
 * paying, 1 after.
 */
package com.garvetor.client.ui.activity.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.user.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UploadOrderActivityTest extends ShopFlowTestCase {

    /** 待付款的 O1001（24.97 元，送货上门），如确认订单页传来的 */
    private UploadOrderActivity cashier(double price) {
        Bundle extras = new Bundle();
        extras.putInt("forWhere", 1);
        extras.putString("orderId", "O1001");
        extras.putString("sendType", "1");
        extras.putDouble("price", price);
        extras.putString("wishTime", "2030-01-02 12:00:00");
        return launch(UploadOrderActivity.class, new Intent().putExtras(extras));
    }

    private void typePassword(UploadOrderActivity cashier, String password) {
        // Tapping the balance option opens a password dialog. Filling its field is enough to
        // submit; no confirm button is pressed.
        click(cashier, R.id.layout_pay_ye);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        ((EditText) pop.findViewById(R.id.et_psd)).setText(password);
    }

    @Test
    public void payByBalanceWithThePayPassword() {
        m1();
        UploadOrderActivity cashier = cashier(24.97);
        assertEquals("¥24.97", text(cashier, R.id.tv_pay_money));
        assertEquals("可用余额500元", text(cashier, R.id.tv_now_money));

        typePassword(cashier, "111111");
        // A wrong password leaves the order unpaid at status 0.
        awaitToast("支付密码错误");
        assertEquals(0, order("O1001").get("status").getAsInt());

        typePassword(cashier, "123456");
        await("paid", cashier::isFinishing);
        Intent success = nextStarted(cashier);
        assertEquals(OrderPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, order("O1001").get("status").getAsInt());
        // The balance is in hundredths: 500 yuan is 50000, less 2497 for the 24.97 paid.
        assertEquals(50000 - 2497, api("user/info", null).getAsJsonObject("data").get("balance").getAsLong());

        OrderPaySuccessActivity done = launch(OrderPaySuccessActivity.class, success);
        assertEquals("24.97", text(done, R.id.pay_price));
        // sendType "1" makes the success screen show its delivery section with the wish time
        // passed in.
        assertEquals(View.VISIBLE, done.findViewById(R.id.layout_send).getVisibility());
        assertEquals("2030-01-02 12:00:00", text(done, R.id.tv_send_time));
        click(done, R.id.tv_see_order);
        Intent list = nextStarted(done);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("", list.getStringExtra("orderStatus"));
        // A fresh success screen is launched so the home button is checked apart from the
        // order-list button.
        OrderPaySuccessActivity again = launch(OrderPaySuccessActivity.class, success);
        click(again, R.id.tv_back_home);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void otherWaysToPay() {
        m1();
        UploadOrderActivity cashier = cashier(24.97);
        click(cashier, R.id.layout_pay_wechat);
        awaitToast("您的手机未安装微信，无法微信支付");

        // 支付宝替身答未付款：支付失败弹窗
        click(cashier, R.id.layout_pay_zfb);
        await("pay error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "支付失败".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        // Closing the failure dialog leaves the order unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals(0, order("O1001").get("status").getAsInt());

        // 微信把支付结果交给 WXPayEntryActivity，它转给收银台
        weChatPayResult(0);
        assertTrue(cashier.isFinishing());
        assertEquals(OrderPaySuccessActivity.class.getName(), nextStarted(cashier).getComponent().getClassName());

        // At 600 the price exceeds the 500 balance. The balance line warns, and tapping that
        // option gives a toast.
        UploadOrderActivity tooDear = cashier(600);
        assertTrue(text(tooDear, R.id.tv_now_money).endsWith("当前余额不足请先充值"));
        click(tooDear, R.id.layout_pay_ye);
        awaitToast("账户余额不足，请切换支付方式");
    }
}
