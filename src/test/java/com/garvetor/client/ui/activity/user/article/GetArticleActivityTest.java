package com.garvetor.client.ui.activity.user.article;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GetArticleActivityTest extends AppTestCase {

    private static String show(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPaidPickupOrderIsOnePageWithItsCodeAndQrImage() {
        chooseArea();
        loggedIn("13800000001");
        GetArticleActivity screen = launch(GetArticleActivity.class, new Intent());
        await("orders/pickGoodsList", () -> screen.findViewById(R.id.layout_have).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_not).getVisibility());
        RecyclerView pages = screen.findViewById(R.id.recycler_view);
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        await("page counter", () -> "1/1".equals(text(screen, R.id.tv_page_total)));
        View card = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("请您前往「文三路自提点」进行取货|电话：0571-88880001|地址：杭州市西湖区文三路120号|802003|O2003",
                show(card, R.id.tv_shop_name) + "|" + show(card, R.id.tv_shop_phone) + "|" + show(card, R.id.tv_shop_address)
                        + "|" + show(card, R.id.tv_get_code) + "|" + show(card, R.id.tv_get_id));
        ImageView qr = card.findViewById(R.id.image_scan);
        await("QR image", () -> qr.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void withNothingToPickUpTheScreenLeadsHome() {
        chooseArea();
        loggedIn("13800000003");
        GetArticleActivity screen = launch(GetArticleActivity.class, new Intent());
        await("orders/pickGoodsList", () -> screen.findViewById(R.id.layout_not).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_have).getVisibility());
        click(screen, R.id.tv_go_home);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
