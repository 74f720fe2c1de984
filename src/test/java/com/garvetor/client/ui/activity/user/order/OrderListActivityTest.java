/*
 * Drives the order list screen tab by tab, checking each order's status label, which action
 * buttons it shows, and what each button starts or changes on the server, plus paging in the
 * all-orders tab. The helpers chain data → row → label/shown, so every lookup re-reads the
 * adapter's current data after a reload rather than reusing stale views. The single test must run
 * in this order, because later tabs reflect earlier actions: tab 2 holds O1002 only because it was
 * confirmed first, and tab 5 holds O1006 only after it was received in tab 3.
 */
package com.garvetor.client.ui.activity.user.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.garvetor.client.ui.activity.shopping.UploadOrderActivity;
import com.garvetor.client.utils.model.joggle.user.order.OrderListResponseParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrderListActivityTest extends ShopFlowTestCase {

    /**
     * Set at the start of the test and used by every helper, so no helper may run before launch.
     */
    private OrderListActivity list;
    private RecyclerView rows;

    /**
     * The cast is unchecked because the adapter's holder type is unknown here; rows are located
     * through the adapter's data list, not through the attached child views.
     */
    @SuppressWarnings("unchecked")
    private List<OrderListResponseParam> data() {
        return ((BaseQuickAdapter<OrderListResponseParam, ?>) rows.getAdapter()).getData();
    }

    /** 订单那一行 */
    private View row(String orderId) {
        // Linear scan for the first order with the id; its index goes to the inherited row(rows,
        // i), which brings that row up.
        List<OrderListResponseParam> data = data();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(orderId)) {
                return row(rows, i);
            }
        }
        // A missing order fails with its id instead of a null-pointer error further down.
        throw new AssertionError("no row " + orderId);
    }

    private String label(String orderId) {
        return ((TextView) row(orderId).findViewById(R.id.tv_order_status)).getText().toString();
    }

    private boolean shown(String orderId, int button) {
        return row(orderId).findViewById(button).getVisibility() == View.VISIBLE;
    }

    /**
     * Selecting a tab reloads the list, and the test waits for that tab's exact row count, so
     * count must be the true total for the tab (for example 3 unpaid orders in tab 1).
     */
    private void tab(int position, int count) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(position).select();
        await("tab " + position, () -> data().size() == count);
    }

    @Test
    public void tabsRowsAndActionsByState() {
        m1();
        // The test treats an empty orderStatus extra as the all-orders list.
        list = launch(OrderListActivity.class, new Intent().putExtra("orderStatus", ""));
        rows = list.findViewById(R.id.recycler_view);
        // 全部：22 单，每页 10，滚到底再载
        await("page 1", () -> data().size() == 10);
        // Bringing up the last row of a page loads the next one: 10 + 10 + 2 = 22 rows.
        row(rows, 9);
        await("page 2", () -> data().size() == 20);
        row(rows, 19);
        await("page 3", () -> data().size() == 22);
        assertEquals("3", text(list, R.id.tv_count_wait_pay));
        assertEquals("待确认", label("O1002"));
        // Confirming reloads from the first page, so the size drops back to 10; the server moves
        // O1002 to status 2.
        row("O1002").findViewById(R.id.tv_refresh).performClick();
        await("confirmed", () -> data().size() == 10 && "待配送".equals(label("O1002")));
        assertEquals(2, order("O1002").get("status").getAsInt());

        tab(1, 3);
        assertEquals("待付款", label("O1001"));
        assertEquals(true, shown("O1001", R.id.tv_pay) && shown("O1001", R.id.tv_cancel));
        row("O1001").findViewById(R.id.tv_pay).performClick();
        Intent pay = nextStarted(list);
        assertEquals(UploadOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O1001", pay.getStringExtra("orderId"));
        assertEquals(24.97, pay.getDoubleExtra("price", 0), 1e-9);
        row("O1001").findViewById(R.id.tv_cancel).performClick();
        // The cancelled order leaves this tab (3 → 2 rows) and the unpaid badge drops from 3 to 2;
        // the server stores status 7.
        await("cancelled", () -> data().size() == 2 && "2".equals(text(list, R.id.tv_count_wait_pay)));
        assertEquals(7, order("O1001").get("status").getAsInt());
        row("O2001").findViewById(R.id.tv_cancel).performClick(); // 自提单也取消
        await("pickup cancelled", () -> data().size() == 1);

        tab(2, 4); // 含刚确认的 O1002
        assertEquals("待核销", label("O2003"));
        assertEquals(true, shown("O2003", R.id.tv_pick));
        row("O2003").findViewById(R.id.tv_pick).performClick();
        assertEquals("802003", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_code)).getText().toString());

        tab(3, 3);
        assertEquals("骑手待取货", label("O1004"));
        assertEquals("骑手配送中", label("O1005"));
        assertEquals(true, shown("O1005", R.id.tv_driver_location) && shown("O1005", R.id.tv_call_driver));
        row("O1005").findViewById(R.id.tv_driver_location).performClick();
        Intent driver = nextStarted(list);
        assertEquals(DriverLocationActivity.class.getName(), driver.getComponent().getClassName());
        assertEquals("张师傅", driver.getStringExtra("name"));
        assertEquals(30.27, driver.getDoubleExtra("lat", 0), 1e-9);
        assertEquals("骑手已送达", label("O1006"));
        assertEquals(true, shown("O1006", R.id.tv_apply_over));
        row("O1006").findViewById(R.id.tv_apply_over).performClick();
        Intent refund = nextStarted(list);
        assertEquals(OrderRefreshActivity.class.getName(), refund.getComponent().getClassName());
        // The amount is in cents: 1299 shows as a 12.99 refund cap on the refund screen.
        assertEquals(1299, refund.getDoubleExtra("money", 0), 1e-9);
        // Receiving removes O1006 from this tab (3 → 2), sets status 6, and moves it to the
        // completed tab checked next.
        row("O1006").findViewById(R.id.tv_receiving).performClick();
        await("received", () -> data().size() == 2);
        assertEquals(6, order("O1006").get("status").getAsInt());

        tab(5, 5);
        assertEquals("已完成", label("O1006"));
        assertEquals(true, shown("O1006", R.id.tv_evaluate));
        // An order that is already evaluated swaps the evaluate button for tv_over_evaluate.
        assertEquals(true, shown("O1010", R.id.tv_over_evaluate) && !shown("O1010", R.id.tv_evaluate));
        assertEquals("已核销", label("O2004"));
        row("O1006").findViewById(R.id.tv_evaluate).performClick();
        assertEquals("O1006", nextStarted(list).getStringExtra("orderId"));
        row("O1006").performClick();
        Intent detail = nextStarted(list);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1006", detail.getStringExtra("orderId"));

        // Tab 0 is back on its first page of 10 rows, which includes O2001, cancelled earlier in
        // tab 1.
        tab(0, 10);
        assertEquals("已取消", label("O2001"));
        assertEquals(false, shown("O2001", R.id.tv_pay) || shown("O2001", R.id.tv_cancel));
    }
}
