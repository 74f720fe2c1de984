/*
 * Makes nine balance payments through the server API, then checks the first and second pages of
 * the balance record screen. Each round adds the same goods to the cart, orders only that cart
 * row, and pays it with the balance password. The balance column counts back from the newest
 * record.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RechargeDetailActivityTest extends ShopFlowTestCase {

    /**
     * The server's inputs are written with unquoted keys; JsonParser.parseString accepts that
     * lenient form.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void balanceRecordsOfTheMonthPaged() {
        m1();
        // 九笔余额支付（每单一斤香蕉 3.99 元），加上本月种子里的两笔，共 11 笔
        for (int i = 0; i < 9; i++) {
            // The cart row id is found by goods id; if several rows match, the last one wins.
            api("shopcar/addShopCar", json("{goodsid:g02,type:'0'}"));
            String row = null;
            for (JsonElement e : api("shopcart/list", null).getAsJsonArray("data")) {
                if ("g02".equals(e.getAsJsonObject().get("goodsid").getAsString())) {
                    row = e.getAsJsonObject().get("id").getAsString();
                }
            }
            // money is in cents: 399 is the 3.99 shown on each record.
            String order = api("orders/appOrdersAdd", json("{goodsList:['" + row + "'],sendType:'1',addrId:ad1,money:399}"))
                    .get("orderid").getAsString();
            api("orders/ordersPay", json("{orderid:'" + order + "',paypass:'123456'}"));
        }

        RechargeDetailActivity detail = launch(RechargeDetailActivity.class, new Intent());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        await("page 1", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("订单支付", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-3.99", ((TextView) row(rows, 0).findViewById(R.id.tv_moeny)).getText().toString());
        // Newest first: 500 − 9 × 3.99 = 500 − 35.91 = 464.09.
        assertEquals("余额:464.09", ((TextView) row(rows, 0).findViewById(R.id.tv_my_money)).getText().toString());
        // Bringing up row 9 loads the next page, which adds the single 11th record.
        row(rows, 9);
        await("page 2", () -> rows.getAdapter().getItemCount() == 11);
        // The oldest record is the seeded one from this month, with its balance of 550.
        assertEquals("余额:550", ((TextView) row(rows, 10).findViewById(R.id.tv_my_money)).getText().toString());
    }
}
