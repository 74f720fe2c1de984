/*
 * Walks the refund request screen through its checks in the order it applies them: reason, then
 * the amount cap, then photos. It then picks two photos, submits, and reads the stored refund back
 * through the refund detail screen and the server's record. The money extra is in cents, so 1299
 * gives the 12.99 cap, and 13 is refused while 10.5 is accepted.
 */
package com.garvetor.client.ui.activity.user.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderRefreshActivityTest extends ShopFlowTestCase {

    /**
     * Writes the bytes into the app's cache directory so that Uri.fromFile gives the picker result
     * a readable file URI.
     */
    private File photo(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Wraps the clip as the result intent of a multi-select picker, which returns its choices
     * through getClipData.
     */
    private static Intent picked(ClipData clip) {
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    @Test
    public void refundWithReasonNoteAndPhotosThenItsDetail() throws Exception {
        m1();
        // 骑手已送达的 O1006，如订单列表的“申请退款”传来
        OrderRefreshActivity refund = launch(OrderRefreshActivity.class,
                new Intent().putExtra("orderId", "O1006").putExtra("money", 1299d));
        assertEquals("最多可退款12.99元", text(refund, R.id.tv_more_money));
        click(refund, R.id.tv_send);
        awaitToast("请选择退款原因");

        click(refund, R.id.layout_reason);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 2 in the reason popup is the "商品有破损" reason asserted next.
        row((RecyclerView) reasons.getContentView().findViewById(R.id.recycler_view), 2).performClick();
        assertEquals("商品有破损", text(refund, R.id.tv_reason));
        ((EditText) refund.findViewById(R.id.et_money)).setText("13");
        click(refund, R.id.tv_send);
        awaitToast("退款金额不能超过12.99元");
        ((EditText) refund.findViewById(R.id.et_money)).setText("10.5");
        ((EditText) refund.findViewById(R.id.et_content)).setText("外包装压坏了");
        click(refund, R.id.tv_send);
        awaitToast("请上传图片");

        RecyclerView photos = refund.findViewById(R.id.recycler_view);
        // Before any photo is chosen, cell 0 of the grid is the add cell; clicking it starts the
        // picker for result with request code 188.
        row(photos, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        byte[] first = {1, 2, 3};
        // Two files go into one clip, so a single picker result delivers both photos.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("a.jpg", first)));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("b.jpg", new byte[]{4, 5}))));
        shadowOf(refund).receiveResult(pick.intent, Activity.RESULT_OK, picked(clip));
        // Three cells are the two picked photos plus the add cell; the detail screen later shows
        // only the 2 photos.
        assertEquals(3, photos.getAdapter().getItemCount());

        click(refund, R.id.tv_send);
        assertEquals(false, refund.findViewById(R.id.tv_send).isEnabled()); // 上传中不能再提交
        await("refund sent", refund::isFinishing);
        awaitToast("申请已提交,请耐心等待~");
        // After the request is submitted, the server holds the order at status 5.
        assertEquals(5, order("O1006").get("status").getAsInt());

        RefreshDetailActivity detail = launch(RefreshDetailActivity.class, new Intent().putExtra("orderId", "O1006"));
        await("refund detail", () -> "商品有破损".equals(text(detail, R.id.tv_reason)));
        assertEquals("退款中", text(detail, R.id.tv_status));
        assertEquals("外包装压坏了", text(detail, R.id.tv_other));
        assertEquals("10.5", text(detail, R.id.tv_price)); // 申请的退款金额
        assertEquals("O1006", text(detail, R.id.tv_apply_number));
        RecyclerView shown = detail.findViewById(R.id.photo_list);
        assertEquals(2, shown.getAdapter().getItemCount());
        // The orders/update call with status '4' returns the order record, and its imgList carries
        // the uploaded image URLs in order.
        JsonArray urls = api("orders/update", com.google.gson.JsonParser.parseString("{recordId:O1006,status:'4'}")
                .getAsJsonObject()).getAsJsonObject("data").getAsJsonArray("imgList");
        String url = urls.get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "/oss/garvetor/order/") && url.endsWith(".jpg"));
        try (InputStream in = new URL(url).openStream()) {
            // The first stored image must hold exactly the first picked file's bytes, which shows
            // the upload kept both the content and the order.
            assertArrayEquals(first, in.readAllBytes());
        }
    }
}
