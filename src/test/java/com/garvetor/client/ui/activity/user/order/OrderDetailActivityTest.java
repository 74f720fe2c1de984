/*
 * Opens the detail screens of three orders in turn. The first is a delivered home-delivery order,
 * checked field by field and then confirmed as received. The second is a paid pickup order waiting
 * for verification, whose pick button shows its pickup code. The third is an unpaid pickup order,
 * which is cancelled. Each check first waits for the status text, because the screen fills after
 * its request.
 */
package com.garvetor.client.ui.activity.user.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailActivityTest extends ShopFlowTestCase {

    @Test
    public void detailOfADeliveredOrderAndConfirmingReceipt() {
        m1();
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "O1007"));
        await("detail", () -> "已送达".equals(text(detail, R.id.tv_status)));
        // The wish time is read from the server, so the check matches whatever the order holds.
        String wish = order("O1007").get("wishsendtime").getAsString();
        assertEquals("O1007", text(detail, R.id.tv_order_id));
        assertEquals("¥75.98", text(detail, R.id.tv_sum_price));
        assertEquals("¥75.98", text(detail, R.id.tv_sure_money));
        assertEquals("¥0", text(detail, R.id.tv_send_money));
        assertEquals("余额", text(detail, R.id.tv_pay_which));
        assertEquals("送货上门", text(detail, R.id.tv_send_which));
        assertEquals(wish, text(detail, R.id.tv_want_date));
        assertEquals("13800000001", text(detail, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区文三路100号1幢101室", text(detail, R.id.tv_address));
        // Two goods rows and two entries in order_recycler before receipt.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.goods_list)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.order_recycler)).getAdapter().getItemCount());
        // Before receipt, apply_over is shown and evaluate is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_apply_over).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_evaluate).getVisibility());

        // Confirming receipt moves the status to 已完成 and swaps the receive button for evaluate.
        click(detail, R.id.tv_receiving);
        await("received", () -> "已完成".equals(text(detail, R.id.tv_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_receiving).getVisibility());
        // A third entry appears in order_recycler, and the server's status for the order becomes
        // 6.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.order_recycler)).getAdapter().getItemCount());
        assertEquals(6, order("O1007").get("status").getAsInt());
        click(detail, R.id.tv_evaluate);
        // The evaluate button starts the rider-review screen.
        assertEquals(EvaluateDriverActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        OrderDetailActivity pickup = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "O2003"));
        await("pickup detail", () -> "待核销".equals(text(pickup, R.id.tv_status)));
        assertEquals("自提", text(pickup, R.id.tv_send_which));
        assertEquals("取货地址：文三路自提点", text(pickup, R.id.tv_order_address));
        assertEquals("杭州市西湖区文三路120号", text(pickup, R.id.tv_address));
        // Nineteen characters fit a full yyyy-MM-dd HH:mm:ss time.
        assertTrue(text(pickup, R.id.tv_want_date).length() == 19);
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.tv_pick).getVisibility());
        click(pickup, R.id.tv_pick);
        // The pick button's dialog shows the order's pickup code.
        assertEquals("802003", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_code)).getText().toString());

        OrderDetailActivity unpaid = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "O2001"));
        await("unpaid pickup", () -> "待付款".equals(text(unpaid, R.id.tv_status)));
        click(unpaid, R.id.tv_cancel);
        await("cancelled", () -> "已取消".equals(text(unpaid, R.id.tv_status)));
        // Once cancelled, the order no longer offers the pay button.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_pay).getVisibility());
    }
}
