/*
 * Drives the category screen for one parent category through the AppTestCase helpers and the row
 * helpers borrowed from GoodsNormalActivityTest. The test waits for the first page of goods,
 * checks the sort list and tabs, scrolls to load a second page, adds the first row to the cart,
 * and then switches to the second sort. Every check on loaded data sits behind an await, because
 * the screen fills asynchronously.
 */
package com.garvetor.client.ui.activity.classification;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowCount;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowText;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

public class ClassificationListActivityTest extends AppTestCase {

    @Test
    public void categoryPageShowsSubcategoriesPagesGoodsAndAddsToCart() {
        loggedIn("13800000001");
        chooseArea();
        ClassificationListActivity activity = launch(ClassificationListActivity.class, new Intent().putExtra("parentId", "2"));
        RecyclerView sorts = activity.findViewById(R.id.recycler_sort);
        TabLayout tabs = activity.findViewById(R.id.tabLayout_sort);
        // rowCount counts the adapter's data list, so 10 here is a full first page. After
        // scrolling, 12 means a second page of 2 rows was appended.
        await("goods", () -> rowCount(activity) == 10);
        assertEquals(2, sorts.getAdapter().getItemCount());
        assertEquals(2, tabs.getTabCount());
        assertEquals("应季鲜果", tabs.getTabAt(0).getText().toString());
        assertEquals("金钻菠萝", rowText(activity, 0, R.id.tv_goods_name));
        assertEquals("9.9元/个", rowText(activity, 0, R.id.tv_new_price));
        scrollToEnd(activity);
        await("second page", () -> rowCount(activity) == 12);

        RecyclerView goods = activity.findViewById(R.id.recycler_view);
        goods.scrollToPosition(0);
        await("first row", () -> goods.findViewHolderForAdapterPosition(0) != null);
        // The cart count is read before the click, so the later check is relative and holds
        // whatever the cart already contained.
        long inCart = cartNum("m1", "g12");
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_cart).performClick();
        awaitToast("加入购物车成功");
        assertEquals(inCart + 1, cartNum("m1", "g12"));

        // The await tests the tabs, the row count and the first name together. It passes only once
        // the second sort's goods have replaced the old list, not while the previous rows are
        // still shown.
        sorts.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("imported", () -> tabs.getTabCount() == 2 && rowCount(activity) == 1
                && "泰国山竹".equals(rowText(activity, 0, R.id.tv_goods_name)));
        assertEquals("东南亚水果", tabs.getTabAt(0).getText().toString());
    }
}
