/*
 * Walks the cart tab of MainActivity through selecting rows, changing a count, select-all,
 * checkout and delete, and checks the shown total after each step. The test finds the
 * ShopCartFragment once and keeps its root view in cart. shown, row and count all read from that
 * view, so they work only after that lookup. tap waits past the one-second click guard and drains
 * the main looper before each click. Rows are addressed by position: 0 is s1, 1 is s2 and 2 is s3.
 */
package com.garvetor.client.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.ShopFlowTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.shopping.SureOrderActivity;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseParam;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartFragmentTest extends ShopFlowTestCase {

    /**
     * Root view of the cart fragment; null until the loop in the test sets it.
     */
    private View cart;

    /**
     * Text of a TextView under the cart view; an id that is not a TextView throws
     * ClassCastException.
     */
    private String shown(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** 同一个 1 秒的点击闸门之后再点 */
    private void tap(View view) {
        try {
            // 1050 ms is just over the 1000 ms guard, so each tap lands after the previous tap's
            // guard window has passed.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the tasks already queued on the main looper, so work posted by the previous tap is
        // applied before this click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private View row(int position, int id) {
        return row((RecyclerView) cart.findViewById(R.id.recycler_view), position).findViewById(id);
    }

    /**
     * Quantity shown on row 0, the s1 apple.
     */
    private String count() {
        return ((TextView) row(0, R.id.item_num)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartSelectCountDeleteAndCheckout() {
        m1();
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.layout_shop_car);
        // If no ShopCartFragment is found, cart stays null and the first lookup below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCartFragment) {
                cart = f.getView();
            }
        }
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        await("cart rows", () -> list.getAdapter().getItemCount() == 3);
        // s1 红富士苹果 6.99 x2 已选；s2 脐橙 5.99 未选；s3 菠菜 已下架
        assertEquals("¥13.98", shown(R.id.tv_sum_money));
        assertEquals("25.02", shown(R.id.tv_cha));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_full).getVisibility());
        assertEquals(View.VISIBLE, row(2, R.id.layout_null).getVisibility());

        tap(row(1, R.id.item_check));
        // 13.98 + 5.99 for s2 = 19.97.
        await("selected", () -> shown(R.id.tv_sum_money).equals("¥19.97"));
        tap(row(0, R.id.item_add));
        await("plus", () -> "3".equals(count()));
        // 3 × 6.99 + 5.99 = 20.97 + 5.99 = 26.96.
        assertEquals("¥26.96", shown(R.id.tv_sum_money));
        // 角标：登录时 4 件（含已下架的一件）再加一件
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_car_number)).getText().toString());
        tap(row(0, R.id.item_reduce));
        await("minus", () -> "2".equals(count()));

        // 服务端记下了选中与数量：重新载入后一样
        tap(cart.findViewById(R.id.layout_check_all));
        // Both selectable rows were selected, so select-all clears them and the total drops to ¥0.
        await("none selected", () -> shown(R.id.tv_sum_money).equals("¥0"));
        tap(cart.findViewById(R.id.tv_pay));
        awaitToast("请先选择商品~");
        tap(row(1, R.id.item_check));
        await("s2 selected", () -> shown(R.id.tv_sum_money).equals("¥5.99"));
        // Clicking the cart tab again reloads the list, so the awaited ¥5.99 and count 2 must come
        // back from that reload.
        click(main, R.id.layout_shop_car);
        await("reloaded", () -> list.getAdapter().getItemCount() == 3
                && shown(R.id.tv_sum_money).equals("¥5.99"));
        assertEquals("2", count());

        tap(cart.findViewById(R.id.tv_pay));
        Intent sure = nextStarted(main);
        assertEquals(SureOrderActivity.class.getName(), sure.getComponent().getClassName());
        // Default 0 makes a missing extra fail against 5.99.
        assertEquals(5.99, sure.getDoubleExtra("allPrice", 0), 1e-9);
        // Default −1 makes a missing extra fail instead of matching 0.
        assertEquals(0, sure.getDoubleExtra("newPrice", -1), 1e-9);
        List<ShopCarListResponseParam> goods = (List<ShopCarListResponseParam>) sure.getSerializableExtra("goods");
        assertEquals("s2", goods.get(0).getId());

        tap(cart.findViewById(R.id.title_right));
        await("deleted", () -> list.getAdapter().getItemCount() == 2);
        // s1 is still unselected, so ¥0 shows that no selected row is left after the delete.
        assertEquals("¥0", shown(R.id.tv_sum_money));
    }
}
