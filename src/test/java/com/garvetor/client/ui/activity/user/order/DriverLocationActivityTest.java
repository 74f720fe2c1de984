/*
 * Opens the rider location screen with the extras the order list passes. It checks the rider
 * label, the arrival text worked out from the wish time, and that calling the rider dials the
 * passed number after the dialog is confirmed.
 */
package com.garvetor.client.ui.activity.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverLocationActivityTest extends ShopFlowTestCase {

    @Test
    public void riderOnTheMapWithTheExpectedArrival() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The wish time is 90 min 30 s ahead; because of the 30 s, the minute difference reads 30
        // or 31 depending on the current seconds.
        Date wish = new Date(System.currentTimeMillis() + (90 * 60 + 30) * 1000L);
        // 如订单列表“配送员位置”传来
        Intent extras = new Intent().putExtra("name", "张师傅").putExtra("phone", "13900000001")
                .putExtra("lat", 30.27).putExtra("lon", 120.14)
                .putExtra("wishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(wish));
        DriverLocationActivity driver = launch(DriverLocationActivity.class, extras);
        assertEquals("配送员：张师傅", text(driver, R.id.tv_driver));
        // 按一天里的钟点（时:分）相减：一个半小时后（分钟进位看秒数）；跨过午夜时算不出，只说配送中
        boolean sameDay = day.format(wish).equals(day.format(new Date()));
        String eta = text(driver, R.id.tv_time);
        assertTrue(eta, sameDay ? eta.matches("配送员配送中，预计1小时3[01]分钟后送达") : eta.equals("配送员配送中"));

        click(driver, R.id.call_driver);
        AlertDialog call = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button, so the dial intent is started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted(driver);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
