/*
 * Tests the ordinary goods detail screen: the shown fields, toggling the collection, adding to the
 * cart, share, behaviour for a missing goods id, and the notices for first-order offer errors.
 * open passes the recordId and isNew extras and waits for the goods name. collectIcon reads the
 * collect image's resource id through Robolectric, and collected checks the server's collection
 * list. content returns the dialog text or null, so awaits can poll before any dialog exists.
 */
package com.garvetor.client.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GoodsNormalDetailActivityTest extends AppTestCase {

    private GoodsNormalDetailActivity open(String goodsId, String isNew) {
        Intent intent = new Intent().putExtra("recordId", goodsId).putExtra("isNew", isNew);
        GoodsNormalDetailActivity activity = launch(GoodsNormalDetailActivity.class, intent);
        await("detail", () -> text(activity, R.id.goods_name).length() > 0);
        return activity;
    }

    private int collectIcon(GoodsNormalDetailActivity activity) {
        // The shadow reports which resource created the drawable. Comparing it with the selected
        // and default icons tells the collection state without inspecting pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.image_collect)).getDrawable()).getCreatedFromResId();
    }

    private boolean collected(String goodsId) {
        // Scans every collection record of member m1 for a matching objectid, and returns false
        // for an empty list.
        for (JsonElement c : serverCall("collections/list", "m1", "{}").getAsJsonArray("recordList")) {
            if (goodsId.equals(c.getAsJsonObject().get("objectid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailShowsTheGoodsCollectsSharesAndAddsToCart() {
        loggedIn("13800000001");
        chooseArea();
        // The goods share URL template is put into the data index before the screen opens.
        MyApplication.getDataIndex().put("SHARE_IMG_GOODS", "http://203.0.113.1/share/goods.html?code=${code}&type=${type}");
        GoodsNormalDetailActivity activity = open("g05", null);
        assertEquals("麒麟西瓜", text(activity, R.id.goods_name));
        assertEquals("29.99元/个", text(activity, R.id.tv_now_money));
        assertEquals("39.99元/个", text(activity, R.id.tv_old_price));
        assertEquals("限购2个", text(activity, R.id.tv_only_buy));
        assertEquals("1/2", text(activity, R.id.banner_number));
        // g05 starts out collected, so the first click removes it and the second click collects it
        // again.
        assertEquals(R.drawable.icon_sc_select, collectIcon(activity));

        click(activity, R.id.layout_collect);
        awaitToast("取消收藏成功");
        await("uncollected", () -> collectIcon(activity) == R.drawable.icon_sc_default);
        assertEquals(false, collected("g05"));
        click(activity, R.id.layout_collect);
        awaitToast("已收藏");
        await("collected", () -> collectIcon(activity) == R.drawable.icon_sc_select);
        assertEquals(true, collected("g05"));

        click(activity, R.id.tv_add_car);
        awaitToast("加入购物车成功");
        assertEquals("1", text(activity, R.id.tv_car_number));
        // Unlike the other tests, this cart check is absolute: exactly one g05 in member m1's
        // cart.
        assertEquals(1, cartNum("m1", "g05"));

        click(activity, R.id.title_iv_right);
        assertNull(nextStarted(activity));
    }

    @Test
    public void missingGoodsLeavesOnlyTheCartButtonWorking() {
        loggedIn("13800000001");
        chooseArea();
        // Launched without open, because the goods name never fills for an unknown id.
        GoodsNormalDetailActivity activity = launch(GoodsNormalDetailActivity.class, new Intent().putExtra("recordId", "g99"));
        awaitToast("商品不存在");
        click(activity, R.id.layout_collect);
        click(activity, R.id.title_iv_right);
        click(activity, R.id.tv_add_car);
        assertNull(nextStarted(activity));
        // Of the four buttons, only the cart button still acts on a missing goods id: it starts
        // MainActivity.
        click(activity, R.id.tv_my_car);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void newMemberOfferErrorsShowTheirNotices() {
        loggedIn("13800000001");
        chooseArea();
        // The first account taps add on a first-order offer (isNew "1"), and the test waits for
        // the refusal notice in the latest dialog.
        click(open("g01", "1"), R.id.tv_add_car);
        await("not new", () -> "您不是新用户，无法购买首单特惠商品".equals(content(ShadowDialog.getLatestDialog())));

        // After switching accounts, the order of steps matters. g02 is refused under the
        // one-per-offer limit, g01 is added, and then g21 is refused with a notice that the offer
        // count is exceeded.
        loggedIn("13800000003");
        click(open("g02", "1"), R.id.tv_add_car);
        await("limit one", () -> "特惠商品限购1份".equals(content(ShadowDialog.getLatestDialog())));
        click(open("g01", "1"), R.id.tv_add_car);
        awaitToast("加入购物车成功");
        click(open("g21", "1"), R.id.tv_add_car);
        await("too many", () -> "特惠商品数量超出限制".equals(content(ShadowDialog.getLatestDialog())));
    }

    private static String content(Dialog dialog) {
        // Null at either step yields null, so the await conditions compare safely while no dialog
        // or content view exists.
        TextView content = dialog == null ? null : dialog.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }
}
