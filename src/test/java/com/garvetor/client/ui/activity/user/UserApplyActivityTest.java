/*
 * Checks the apply screen in the two modes the forWhere extra selects. Mode 0 is rider sign-up: it
 * hides the service button, loads the dictionary text into the web view, and its upload button
 * opens a web page for the rider download. Mode 1 is supplier sign-up: it hides the upload button
 * and dials the service line once a confirm dialog is accepted. Both modes read their text from
 * the application's data index, so the main screen is launched and awaited before either one
 * opens.
 */
package com.garvetor.client.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.albefen.model.ui.activity.WebActivity;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserApplyActivityTest extends AppTestCase {

    /** 如 UserFragment 所放：forWhere 与字典里的说明 */
    private UserApplyActivity apply(int forWhere, String key) {
        // webContent is looked up by key in the application's data index, so it holds whatever the
        // loaded dictionary has for that key.
        Intent intent = new Intent().putExtra("forWhere", forWhere).putExtra("webContent", MyApplication.getDataIndex().get(key));
        UserApplyActivity screen = launch(UserApplyActivity.class, intent);
        // Empties the queue of started intents, so the next nextStarted call after a click returns
        // that click's intent.
        while (nextStarted(screen) != null) {
            // 首页启动时的权限请求不算
        }
        return screen;
    }

    @Test
    public void riderApplyOpensTheRiderDownloadAndSupplierApplyCallsTheService() {
        chooseArea();
        loggedIn("13800000001");
        launch(MainActivity.class, new Intent());
        // apply reads the data index, so it must be filled before either mode is opened.
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        UserApplyActivity rider = apply(0, "RIDER_IN_INFO");
        assertEquals(View.GONE, rider.findViewById(R.id.call_service).getVisibility());
        String page = shadowOf((WebView) rider.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, text(rider, R.id.title_tv_message).equals("骑手入驻") && page.contains("骑手入驻：请联系客服"));
        click(rider, R.id.upload_driver);
        // The intent the upload button started is launched as a real web screen, so the URL it
        // loads can be checked.
        WebActivity web = launch(WebActivity.class, nextStarted(rider));
        assertEquals("http://203.0.113.1/download/rider.apk", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        UserApplyActivity supplier = apply(1, "GOODS_IN_INFO");
        assertEquals("申请商品入驻", text(supplier, R.id.title_tv_message));
        assertEquals(View.GONE, supplier.findViewById(R.id.upload_driver).getVisibility());
        click(supplier, R.id.call_service);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's positive button, so the dial intent exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted(supplier);
        // Action and data are joined into one string, so a single assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getDataString());
    }
}
