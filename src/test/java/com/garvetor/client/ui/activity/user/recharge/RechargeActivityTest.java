package com.garvetor.client.ui.activity.user.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends ShopFlowTestCase {

    /**
     * After the second payment option is chosen, the latest alert dialog is the "pay again?"
     * prompt; it is null until a dialog has been shown.
     */
    private AlertDialog retry() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rechargeAnAmountAndPay() {
        m1();
        RechargeActivity recharge = launch(RechargeActivity.class, new Intent());
        await("balance", () -> "500".equals(text(recharge, R.id.tv_money)));
        click(recharge, R.id.title_right);
        assertEquals(RechargeDetailActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());
        click(recharge, R.id.tv_recharge);
        awaitToast("请选择或输入充值金额");
        // Preset position 1 is the 200 amount asserted below.
        row((RecyclerView) recharge.findViewById(R.id.recycler_moeny), 1).performClick();
        click(recharge, R.id.tv_recharge);
        assertEquals("200", nextStarted(recharge).getStringExtra("price"));
        ((EditText) recharge.findViewById(R.id.edit_money)).setText("88");
        click(recharge, R.id.tv_recharge);
        Intent choose = nextStarted(recharge);
        assertEquals(ChoosePayActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("88", choose.getStringExtra("price"));

        ChoosePayActivity pay = launch(ChoosePayActivity.class, choose);
        assertEquals("¥88", text(pay, R.id.tv_price));
        click(pay, R.id.layout_wechat);
        awaitToast("您的手机未安装微信，无法微信支付");
        // 充值单建好后取支付宝参数；支付宝替身答未付款：问是否重新支付
        click(pay, R.id.layout_zfb);
        await("retry dialog", () -> retry() != null && retry().isShowing());
        retry().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("asked again", () -> retry().isShowing());

        // Result code 0 counts as success: the pay screen finishes and the success screen opens
        // with the same ¥88.
        weChatPayResult(0);
        assertTrue(pay.isFinishing());
        Intent success = nextStarted(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity done = launch(PaySuccessActivity.class, success);
        assertEquals("¥88", text(done, R.id.pay_price));
        click(done, R.id.tv_back_home);
        assertEquals(MainActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        // "See order" closes the success screen rather than starting another activity.
        click(done, R.id.tv_see_order);
        assertTrue(done.isFinishing());
    }
}
