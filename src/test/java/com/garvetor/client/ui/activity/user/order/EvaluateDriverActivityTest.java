/*
 * Submits a rider review for a finished order that has no review yet. It first checks the
 * empty-content toast and then the missing speed-score toast, in that order. It then checks that
 * the stored review holds the order, both scores and the text, and that the order detail shows the
 * order as evaluated.
 */
package com.garvetor.client.ui.activity.user.order;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garvetor.client.R;
import com.garvetor.client.ShopFlowTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EvaluateDriverActivityTest extends ShopFlowTestCase {

    /** 点第 stars 颗星的中间 */
    private static void rate(View bar, int stars) {
        // Each star spans a fifth of the bar, so star n's middle is at n − 0.5 steps; e.g. a
        // 500-pixel bar and 4 stars give x = 350.
        float step = bar.getWidth() / 5f;
        // Only a down event is sent, at height 5 inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, step * (stars - 0.5f), 5, 0));
    }

    @Test
    public void starsAndTextAreStoredAndTheOrderShowsItEvaluated() {
        m1();
        // 已完成、未评价的 O1009，如订单的“去评价”传来
        EvaluateDriverActivity evaluate = launch(EvaluateDriverActivity.class, new Intent().putExtra("orderId", "O1009"));
        click(evaluate, R.id.tv_upload);
        awaitToast("请输入评价内容");
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("送得很快，态度也好");
        click(evaluate, R.id.tv_upload);
        // The content check runs before the score check, so the speed prompt appears only once
        // text is present.
        awaitToast("请为配送速度打分");
        rate(evaluate.findViewById(R.id.start_speed), 5);
        rate(evaluate.findViewById(R.id.start_service), 4);
        click(evaluate, R.id.tv_upload);
        // The screen finishing is awaited before the success toast is checked.
        await("evaluated", evaluate::isFinishing);
        awaitToast("评价成功");

        // The first entry of the review list is the one just submitted.
        JsonObject comment = api("rider/commentList", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("O1009", comment.get("ordersid").getAsString());
        assertEquals(5, comment.get("sendscore").getAsInt());
        assertEquals(4, comment.get("serverscore").getAsInt());
        assertEquals("送得很快，态度也好", comment.get("content").getAsString());
        // A fresh detail screen for the same order must show the evaluated label in place of the
        // evaluate button.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "O1009"));
        await("detail", () -> "已完成".equals(text(detail, R.id.tv_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_over_evaluate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_evaluate).getVisibility());
    }
}
