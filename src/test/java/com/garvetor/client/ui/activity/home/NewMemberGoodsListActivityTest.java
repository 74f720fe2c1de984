/*
 * Tests the first-order offer list for a new and an old member: the offer rows, the per-offer
 * limit, the refusals shown as dialogs, and navigation to the detail and home screens. addToCart
 * scrolls a row into view and taps its cart button. addAndAwaitDialog snapshots the latest dialog
 * first, so it waits for a new dialog rather than accepting one left from an earlier step. Cart
 * state is checked on the server through cartNum and on the badge through
 * MyApplication.getShopNumber.
 */
package com.garvetor.client.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowText;
import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NewMemberGoodsListActivityTest extends AppTestCase {

    /** Clicks the add-to-cart button of the row and waits until a dialog other than the last one shows. */
    private Dialog addAndAwaitDialog(NewMemberGoodsListActivity activity, int position) {
        // Without this snapshot, the previous refusal dialog would satisfy the wait at once, and
        // the test would read stale text.
        Dialog before = ShadowDialog.getLatestDialog();
        addToCart(activity, position);
        // The dialog must also be showing and contain tv_content, so only a notice dialog with
        // that layout counts.
        await("dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void addToCart(NewMemberGoodsListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_add_car).performClick();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserAddsOneOfferUpToTheLimit() {
        loggedIn("13800000003");
        chooseArea();
        NewMemberGoodsListActivity activity = launch(NewMemberGoodsListActivity.class, new Intent());
        await("offers", () -> rowCount(activity) == 3);
        assertEquals("红富士苹果", rowText(activity, 0, R.id.item_name));
        assertEquals("1元/斤", rowText(activity, 0, R.id.item_now_money));
        assertEquals("8.99元/斤", rowText(activity, 0, R.id.item_old_money));
        assertEquals("限购1份", rowText(activity, 0, R.id.tv_can_buy));

        // The badge count is taken before adding, so the checks hold whatever it started at.
        int number = MyApplication.getShopNumber();
        addToCart(activity, 0);
        await("added", () -> MyApplication.getShopNumber() == number + 1);
        // The 3-second idle lets delayed UI work finish before the cart and badge are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, cartNum("m3", "g01"));
        assertEquals(String.valueOf(number + 1), text(activity, R.id.car_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.car_number).getVisibility());

        // the banana offer is already in the cart; the eggs would be a third offer
        assertEquals("特惠商品限购1份", dialogText(addAndAwaitDialog(activity, 1), R.id.tv_content));
        // The third offer is refused with the count-exceeded notice, after the per-offer refusal
        // on the second row.
        assertEquals("特惠商品数量超出限制", dialogText(addAndAwaitDialog(activity, 2), R.id.tv_content));
        // The refusals change nothing: g02 stays at 1, g21 at 0, and the badge stays at its value
        // after the single add.
        assertEquals(1, cartNum("m3", "g02"));
        assertEquals(0, cartNum("m3", "g21"));
        assertEquals(number + 1, MyApplication.getShopNumber());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Tapping the row itself, not its cart button, opens the detail screen with isNew "1", so
        // the detail applies the offer rules.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = nextStarted(activity);
        assertEquals(GoodsNormalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g21", detail.getStringExtra("recordId"));
        assertEquals("1", detail.getStringExtra("isNew"));
    }

    @Test
    public void oldMemberIsToldOffersAreForNewUsers() {
        loggedIn("13800000001");
        chooseArea();
        NewMemberGoodsListActivity activity = launch(NewMemberGoodsListActivity.class, new Intent());
        await("offers", () -> rowCount(activity) == 3);
        long inCart = cartNum("m1", "g01");
        Dialog pop = addAndAwaitDialog(activity, 0);
        assertEquals("您不是新用户，无法购买首单特惠商品", dialogText(pop, R.id.tv_content));
        // The old member's cart is unchanged after the refusal.
        assertEquals(inCart, cartNum("m1", "g01"));
        // The dialog's submit button starts MainActivity and closes the dialog. The idle runs the
        // click's effects before either is checked.
        pop.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(pop.isShowing());
    }
}
