/*
 * Tests the search screen end to end: hot and history tags, rejection of an empty keyword, paged
 * results, price sort, adding to the cart, and clearing history. search fills the field and fires
 * the IME search action as the keyboard would. tags counts the children of a tag container.
 * history reads member m1's search history from the server as JSON text for comparison.
 */
package com.garvetor.client.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowText;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowCount;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

public class SearchGoodsActivityTest extends AppTestCase {

    private static int tags(SearchGoodsActivity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    private String history() {
        return serverCall("searchistory/dataList", "m1", "{}").getAsJsonArray("data").toString();
    }

    private static void search(SearchGoodsActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        // onEditorAction passes the action to the field's editor-action listener, the same path a
        // keyboard search key takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsKeywordsFindsPagesSortsAddsAndClearsHistory() {
        loggedIn("13800000001");
        chooseArea();
        SearchGoodsActivity activity = launch(SearchGoodsActivity.class, new Intent());
        await("tags", () -> tags(activity, R.id.tag_hot) == 6 && tags(activity, R.id.tag_history) == 2);

        // A keyword of one space is rejected with the empty-name toast, so blank input counts as
        // empty.
        search(activity, " ");
        awaitToast("请输入商品名称");

        search(activity, "水果");
        await("first page", () -> rowCount(activity) == 10);
        assertEquals("红富士苹果", rowText(activity, 0, R.id.item_name));
        assertEquals("6.99元/斤", rowText(activity, 0, R.id.item_now_money));
        assertEquals("8.99元/斤", rowText(activity, 0, R.id.item_old_money));
        scrollToEnd(activity);
        // The second page adds 4 rows: 10 becomes 14.
        await("second page", () -> rowCount(activity) == 14);
        // The new keyword heads the server history, and startsWith checks only that first entry.
        assertEquals(true, history().startsWith("[{\"name\":\"水果\"}"));

        // Sorting by price reloads from the first page, so the count returns to 10 and a different
        // goods leads.
        click(activity, R.id.tv_price);
        await("by price", () -> rowCount(activity) == 10 && "海南香蕉".equals(rowText(activity, 0, R.id.item_name)));
        assertEquals("3.99元/斤", rowText(activity, 0, R.id.item_now_money));
        long inCart = cartNum("m1", "g02");
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.item_add_car).performClick();
        awaitToast("加入购物车成功");
        assertEquals(inCart + 1, cartNum("m1", "g02"));

        click(activity, R.id.del_history);
        await("history cleared", () -> tags(activity, R.id.tag_history) == 0);
        // After clearing, the server history is an empty JSON array.
        assertEquals("[]", history());
    }
}
