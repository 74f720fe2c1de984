/*
 * Logs in a member and polls the rider review list until it shows exactly one row with order
 * number, rider name and review text. The list fills from a request, so it is polled rather than
 * read once.
 */
package com.garvetor.client.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

public class UserEvaluateActivityTest extends AppTestCase {

    @Test
    public void myRiderReviewsAreListed() {
        chooseArea();
        loggedIn("13800000001");
        UserEvaluateActivity screen = launch(UserEvaluateActivity.class, new Intent());
        View list = screen.findViewById(R.id.recycler_view);
        await("rider/commentList", () -> "订单编号：O1010|张师傅|送货很快，态度很好;".equals(rows(list, R.id.tv_id, R.id.tv_name, R.id.tv_content)));
    }
}
