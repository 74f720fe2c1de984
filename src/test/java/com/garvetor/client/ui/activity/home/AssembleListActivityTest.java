/*
 * Tests team-buy goods in two places: the three-item section on the home screen and the paged
 * team-buy list. The home test finds HomeFragment's view among MainActivity's fragments, then
 * clicks a row and the section header. The list tests read rows with the GoodsNormalActivityTest
 * helpers, scroll to load a second page and check countdown digits. The last test sets a different
 * company, whose catalog holds a single long team buy.
 */
package com.garvetor.client.ui.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.fragment.HomeFragment;

import org.junit.Test;

import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowText;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowCount;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

public class AssembleListActivityTest extends AppTestCase {

    /**
     * Looks up a TextView inside one row view, rather than searching the whole activity as the
     * inherited text helper does.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeSectionShowsThreeTeamBuysAndOpensThem() {
        loggedIn("13800000001");
        chooseArea();
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        View home = null;
        // The loop keeps the last HomeFragment found. If none is attached, home stays null and the
        // next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        RecyclerView teams = home.findViewById(R.id.recycler_assemble);
        // The wait asks for exactly three items, the number the home section shows.
        await("team buys", () -> teams.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_assemble).getVisibility());
        View row = teams.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2人团", text(row, R.id.tv_people));
        assertEquals("¥5.59", text(row, R.id.item_assemble_price));
        assertEquals("¥6.99", text(row, R.id.item_old_price));
        row.performClick();
        Intent detail = nextStarted(main);
        assertEquals(AssembleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tg01", detail.getStringExtra("goodsId"));
        home.findViewById(R.id.layout_assemble).performClick();
        assertEquals(AssembleListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void listPagesWithPricesInYuanCountdownsAndOpensDetail() {
        loggedIn("13800000001");
        chooseArea();
        AssembleListActivity activity = launch(AssembleListActivity.class, new Intent());
        await("first page", () -> rowCount(activity) == 10);
        assertEquals("5.59元/斤", rowText(activity, 0, R.id.item_now_money));
        assertEquals("单买价:6.99元/斤", rowText(activity, 0, R.id.item_money));
        assertEquals("1人在拼团", rowText(activity, 0, R.id.item_number));
        // The hour view holds the hours count as text, and only its value is checked here.
        assertEquals("95", rowText(activity, 0, R.id.tv_hour_decade));
        assertEquals("59", rowText(activity, 0, R.id.tv_min_decade));

        // Scrolling to the end requests the next page: the list grows from 10 rows to 12.
        scrollToEnd(activity);
        await("second page", () -> rowCount(activity) == 12);
        assertEquals("土猪五花肉", rowText(activity, 10, R.id.item_name));

        assertEquals("散养土鸡蛋", rowText(activity, 11, R.id.item_name));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The item_sure button in the last row, not a tap on the row, opens the detail screen for
        // tg12.
        list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.item_sure).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(AssembleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tg12", detail.getStringExtra("goodsId"));
    }

    @Test
    public void monthLongTeamBuyCountsDownItsHours() {
        loggedIn("13800000001");
        // The company is set directly instead of through chooseArea, so the list comes from
        // company C2, which has one team buy.
        MyApplication.setCompanyId("C2");
        AssembleListActivity activity = launch(AssembleListActivity.class, new Intent());
        await("team buy", () -> rowCount(activity) == 1);
        assertEquals("12人团", rowText(activity, 0, R.id.item_type));
        // The hour view shows the full remaining hour count, three digits here, not a single
        // digit.
        assertEquals("719", rowText(activity, 0, R.id.tv_hour_decade));
    }
}
