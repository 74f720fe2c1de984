package com.garvetor.client.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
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

    /** 入口如 UserFragment 所放：forWhere 与字典里的说明 */
    private UserApplyActivity apply(int forWhere, String key) {
        chooseArea();
        loggedIn("13800000001");
        launch(MainActivity.class, new Intent());
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        Intent intent = new Intent().putExtra("forWhere", forWhere).putExtra("webContent", MyApplication.getDataIndex().get(key));
        UserApplyActivity screen = launch(UserApplyActivity.class, intent);
        while (nextStarted(screen) != null) {
            // 首页启动时的权限请求不算
        }
        return screen;
    }

    @Test
    public void riderApplyShowsTheTermsAndOpensTheRiderDownload() {
        UserApplyActivity screen = apply(0, "RIDER_IN_INFO");
        assertEquals("骑手入驻", text(screen, R.id.title_tv_message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upload_driver).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.call_service).getVisibility());
        String page = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("骑手入驻：请联系客服 400-800-1234。"));

        click(screen, R.id.upload_driver);
        Intent next = nextStarted(screen);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = launch(WebActivity.class, next);
        assertEquals("http://203.0.113.1/download/rider.apk", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void supplierApplyCallsTheServicePhone() {
        UserApplyActivity screen = apply(1, "GOODS_IN_INFO");
        assertEquals("申请商品入驻", text(screen, R.id.title_tv_message));
        assertEquals(View.GONE, screen.findViewById(R.id.upload_driver).getVisibility());
        click(screen, R.id.call_service);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
