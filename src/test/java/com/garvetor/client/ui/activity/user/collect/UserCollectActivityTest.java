package com.garvetor.client.ui.activity.user.collect;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class UserCollectActivityTest extends AppTestCase {

    private UserCollectActivity screen;

    private View row(int position) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 各行 "名称 浏览量 现价 原价 [非本区]"，以 ; 分隔 */
    private String rows() {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(i);
            if (row.findViewById(R.id.tv_title) == null) {
                continue;
            }
            for (int id : new int[]{R.id.tv_title, R.id.tv_send, R.id.tv_price, R.id.tv_old_price}) {
                out.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
            out.append(row.findViewById(R.id.tv_can_not).getVisibility() == View.VISIBLE ? "非本区" : "").append(';');
        }
        return out.toString();
    }

    @Test
    public void favouritesAreListedOpenedAndRemovedByLongPress() {
        chooseArea();
        loggedIn("13800000001");
        screen = launch(UserCollectActivity.class, new Intent());
        await("collections/list", () -> rows().equals("红富士苹果 浏览量:509 7.29元/斤 8.99元/斤 非本区;"
                + "麒麟西瓜 浏览量:195 29.99元/个 39.99元/个 ;红富士苹果 浏览量:47 6.99元/斤 8.99元/斤 ;"));

        row(1).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(GoodsNormalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g05", detail.getStringExtra("recordId"));

        row(1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除", ((TextView) dialog.findViewById(R.id.text_tel_phone)).getText().toString());
        dialog.findViewById(R.id.text_tel_call).performClick();
        awaitToast("取消收藏成功");
        await("collections/list again", () -> rows().equals("红富士苹果 浏览量:509 7.29元/斤 8.99元/斤 非本区;"
                + "红富士苹果 浏览量:47 6.99元/斤 8.99元/斤 ;"));
    }
}
