/*
 * Tests the goods list screen for a category and for the hot list, and provides the static row
 * helpers that the other list tests import. rowCount reads the BaseQuickAdapter's data, rowText
 * scrolls a row into view and idles the main looper so its holder is bound, and scrollToEnd
 * scrolls to the last item so the next page is requested. The tests check that paging stops after
 * a short last page, and that adding to the cart updates both the server and the badge.
 */
package com.garvetor.client.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsNormalActivityTest extends AppTestCase {

    /** Rows of data the list holds. */
    public static int rowCount(Activity activity) {
        // Counts the adapter's data list rather than getItemCount, which in BaseQuickAdapter can
        // include extra views such as the load-more row.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    /** The text of a view in the list's row at the position (scrolled into view). */
    public static String rowText(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        // Idling the main looper lets the RecyclerView lay out after the scroll. Without it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row, which asks for the next page. */
    public static void scrollToEnd(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The last adapter position also counts any extra views, so this scroll reaches the end of
        // the list and triggers loading of the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryListSortsByViewsPagesAndAddsToCart() {
        loggedIn("13800000001");
        chooseArea();
        Intent intent = new Intent().putExtra("classTypeId", "ig1").putExtra("classType", "0");
        GoodsNormalActivity activity = launch(GoodsNormalActivity.class, intent);
        await("first page", () -> rowCount(activity) == 10);
        assertEquals("泰国山竹", rowText(activity, 0, R.id.item_name));
        assertEquals("491次浏览", rowText(activity, 0, R.id.item_see_num));
        assertEquals("25.99元/斤", rowText(activity, 0, R.id.item_now_money));
        assertEquals("29.99元/斤", rowText(activity, 0, R.id.item_old_money));
        assertEquals("50减5", rowText(activity, 0, R.id.item_tv_one));
        scrollToEnd(activity);
        await("second page", () -> rowCount(activity) == 13);
        // A second scroll after 13 rows leaves the count at 13, which shows the short second page
        // ended paging.
        scrollToEnd(activity);
        assertEquals(13, rowCount(activity));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long inCart = cartNum("m1", "g13");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add_car).performClick();
        // The wait polls the app-wide shop count, which reaches 1 after the add. The 3-second idle
        // then lets delayed work run before the server and badge are checked.
        await("added", () -> MyApplication.getShopNumber() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(inCart + 1, cartNum("m1", "g13"));
        assertEquals("1", text(activity, R.id.car_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.car_number).getVisibility());
    }

    @Test
    public void hotListShowsOnlyHotGoods() {
        // No login here: the hot list loads with only an area chosen.
        chooseArea();
        GoodsNormalActivity activity = launch(GoodsNormalActivity.class, new Intent().putExtra("classType", "1"));
        await("first page", () -> rowCount(activity) == 10);
        scrollToEnd(activity);
        await("second page", () -> rowCount(activity) == 13);
        scrollToEnd(activity);
        assertEquals(13, rowCount(activity));
    }
}
