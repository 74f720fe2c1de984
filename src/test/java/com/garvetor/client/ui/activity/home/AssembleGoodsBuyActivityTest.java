/*
 * Tests the team-buy order screen as reached from the detail screen, either starting a new team or
 * joining the first open one, and checks the order the server then holds. openFromDetail drives
 * the detail screen and launches the buy screen with the exact intent the detail produced, so the
 * extras come from the real UI. placeOrder submits the order, checks the payment intent and
 * fetches the stored order through serverCall for the tests to compare.
 */
package com.garvetor.client.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.shopping.UploadOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AssembleGoodsBuyActivityTest extends AppTestCase {

    /** The team order screen as the team-buy detail opens it (start a team, or join the first open one). */
    private AssembleGoodsBuyActivity openFromDetail(String goodsId, boolean join) {
        AssembleDetailActivity detail = launch(AssembleDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        await("detail", () -> text(detail, R.id.goods_name).length() > 0);
        if (join) {
            ((RecyclerView) detail.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.tv_status).performClick();
        } else {
            click(detail, R.id.layout_assemble);
        }
        // Relaunching the intent that nextStarted captured hands the buy screen exactly the extras
        // the detail built.
        AssembleGoodsBuyActivity buy = launch(AssembleGoodsBuyActivity.class, nextStarted(detail));
        // A filled phone field shows the default address has loaded; the address assertions depend
        // on this.
        await("address", () -> text(buy, R.id.tv_phone).length() > 0);
        return buy;
    }

    /** Places the order; answers the order the server now holds. */
    private JsonObject placeOrder(AssembleGoodsBuyActivity buy, String price) {
        click(buy, R.id.tv_sure_upload);
        // The buy screen finishes once the order is placed, so waiting for isFinishing ensures the
        // payment intent exists before it is read.
        await("order placed", buy::isFinishing);
        Intent pay = nextStarted(buy);
        assertEquals(UploadOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The price extra is a double in yuan, compared within 0.001. For example, "7.99" parses
        // to 7.99.
        assertEquals(Double.parseDouble(price), pay.getDoubleExtra("price", 0), 0.001);
        assertEquals(0, pay.getIntExtra("forWhere", -1));
        assertEquals("1", pay.getStringExtra("sendType"));
        String orderId = pay.getStringExtra("orderId");
        // The order id from the payment intent is looked up as member m1, the same account both
        // tests log in as.
        return serverCall("orders/detail", "m1", "{\"recordId\":\"" + orderId + "\"}").getAsJsonObject("data");
    }

    @Test
    public void startingATeamPlacesAnUnpaidTeamOrderAndGoesToPayment() {
        loggedIn("13800000001");
        chooseArea();
        AssembleGoodsBuyActivity buy = openFromDetail("tg03", false);
        assertEquals("13800000001", text(buy, R.id.tv_phone));
        assertEquals("文三路100号1幢101室", text(buy, R.id.tv_address));
        assertEquals(View.GONE, buy.findViewById(R.id.tv_choose_address).getVisibility());
        assertEquals("巨峰葡萄", text(buy, R.id.tv_goods_name));
        assertEquals("7.99元", text(buy, R.id.tv_goods_price));
        assertEquals("/斤", text(buy, R.id.tv_main_unit));
        assertEquals("¥7.99", text(buy, R.id.tv_sum_price));

        JsonObject order = placeOrder(buy, "7.99");
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("type").getAsInt());
        // The server keeps money in cents: 7.99 yuan is stored as 799.
        assertEquals(799, order.get("money").getAsInt());
        String team = order.get("teamorderid").getAsString();
        // The team record names the buyer as its leader, which shows that starting a team created
        // a new team rather than joining one.
        JsonObject record = serverCall("teamOrder_detail", "m1", "{\"recordId\":\"" + team + "\"}").getAsJsonObject("record");
        assertEquals("m1", record.get("leaderid").getAsString());
    }

    @Test
    public void joiningATeamOrdersIntoThatTeam() {
        loggedIn("13800000001");
        chooseArea();
        // Joining tg01's first open team charges the team price 5.59 and attaches the order to
        // team t1.
        JsonObject order = placeOrder(openFromDetail("tg01", true), "5.59");
        assertEquals("t1", order.get("teamorderid").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }
}
