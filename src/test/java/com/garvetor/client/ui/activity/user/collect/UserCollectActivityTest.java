/*
 * Lists the member's favourites, checks the mark on a product from another district, opens one
 * product with a short tap and removes another with a long press. longPress fakes a held finger:
 * it advances the main looper's clock past the long-press timeout between the down and up events,
 * so the view's pending long-press callback runs. It uses no real waiting.
 */
package com.garvetor.client.ui.activity.user.collect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserCollectActivityTest extends AppTestCase {

    /** 手指按住这一行，过了长按时长再抬起 */
    private void longPress(View row) {
        // Both events share one down time, so they form a single gesture; the point 10,10 lies
        // inside the row.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The extra 200 ms keeps the advanced clock safely past the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs anything posted when the finger lifts, such as the delete dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesAreListedOpenedAndRemovedByLongPress() {
        chooseArea();
        loggedIn("13800000001");
        UserCollectActivity screen = launch(UserCollectActivity.class, new Intent());
        View list = screen.findViewById(R.id.recycler_view);
        int[] card = {R.id.tv_title, R.id.tv_send, R.id.tv_price, R.id.tv_old_price};
        await("collections/list", () -> rows(list, card).equals("红富士苹果|浏览量:509|7.29元/斤|8.99元/斤;"
                + "麒麟西瓜|浏览量:195|29.99元/个|39.99元/个;红富士苹果|浏览量:47|6.99元/斤|8.99元/斤;"));
        // 别的区的商品标出
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_can_not).getVisibility());
        // The second row's mark is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.tv_can_not).getVisibility());

        row(list, 1).performClick();
        Intent detail = nextStarted(screen);
        // The class name is cut to its last segment and joined with the record id, so one
        // assertion checks both.
        assertEquals("GoodsNormalDetailActivity g05", detail.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + detail.getStringExtra("recordId"));

        longPress(row(list, 1));
        // 长按只弹删除框，不再打开商品
        assertNull(nextStarted(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除", ((TextView) dialog.findViewById(R.id.text_tel_phone)).getText().toString());
        // text_tel_call confirms the delete dialog.
        dialog.findViewById(R.id.text_tel_call).performClick();
        awaitToast("取消收藏成功");
        // Only the middle row is gone; the other two stay in their order.
        await("collections/list again", () -> rows(list, R.id.tv_title, R.id.tv_send).equals("红富士苹果|浏览量:509;红富士苹果|浏览量:47;"));
    }
}
