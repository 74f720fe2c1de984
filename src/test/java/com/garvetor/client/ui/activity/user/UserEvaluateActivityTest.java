package com.garvetor.client.ui.activity.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

public class UserEvaluateActivityTest extends AppTestCase {

    @Test
    public void myRiderReviewsAreListed() {
        chooseArea();
        loggedIn("13800000001");
        UserEvaluateActivity screen = launch(UserEvaluateActivity.class, new Intent());
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        await("rider/commentList", () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 2000);
            View row = rv.getAdapter().getItemCount() == 1 ? rv.findViewHolderForAdapterPosition(0).itemView : null;
            return row != null && row.findViewById(R.id.tv_id) != null
                    && "订单编号：O1010|张师傅|送货很快，态度很好".equals(((TextView) row.findViewById(R.id.tv_id)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_name)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_content)).getText());
        });
    }
}
