/*
 * Checks the pickup screen for a member with one paid pickup order. The filled layout shows and
 * the empty one hides. The single page carries the pickup point, phone, address, pickup code and
 * order id, the page counter reads 1/1, and the QR image is set as a rounded bitmap.
 */
package com.garvetor.client.ui.activity.user.article;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GetArticleActivityTest extends AppTestCase {

    @Test
    public void eachPaidPickupOrderIsOnePageWithItsCodeAndQrImage() {
        chooseArea();
        loggedIn("13800000001");
        GetArticleActivity screen = launch(GetArticleActivity.class, new Intent());
        // The list fills after a request, so the test waits for the filled layout to become
        // visible before reading it.
        await("orders/pickGoodsList", () -> screen.findViewById(R.id.layout_have).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_not).getVisibility());
        View pages = screen.findViewById(R.id.recycler_view);
        assertEquals("请您前往「文三路自提点」进行取货|电话：0571-88880001|地址：杭州市西湖区文三路120号|802003|O2003;",
                rows(pages, R.id.tv_shop_name, R.id.tv_shop_phone, R.id.tv_shop_address, R.id.tv_get_code, R.id.tv_get_id));
        await("page counter", () -> "1/1".equals(text(screen, R.id.tv_page_total)));
        ImageView qr = row(pages, 0).findViewById(R.id.image_scan);
        // The QR image is set after the row is bound, so it is polled rather than checked once.
        await("QR image", () -> qr.getDrawable() instanceof RoundedBitmapDrawable);
    }
}
