package com.garvetor.client.ui.activity.user.integral;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class IntegralActivityTest extends AppTestCase {

    private IntegralActivity screen;

    /** 各行 "说明 积分 余额"；排版时绑到最后一行即触发加载更多 */
    private List<String> rows() {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.tv_title) != null) {
                for (int id : new int[]{R.id.tv_title, R.id.tv_moeny, R.id.tv_my_money}) {
                    out.append(((TextView) row.findViewById(id)).getText()).append(' ');
                }
                out.append(';');
            }
        }
        return Arrays.asList(out.toString().split(";"));
    }

    @Test
    public void theTotalAndTheRecordsAreShownPageByPage() throws Exception {
        chooseArea();
        loggedIn("13800000001");
        // 再记 11 笔签到积分，让本月流水超过一页（10 条）
        Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server);
        Method money = store.getClass().getDeclaredMethod("money", String.class, String.class, String.class, String.class, long.class, long.class);
        money.setAccessible(true);
        for (int i = 1; i <= 11; i++) {
            money.invoke(store, "m1", "1", "1", "签到奖励" + i, 10L, 1200L + 10 * i);
        }
        screen = launch(IntegralActivity.class, new Intent());
        assertEquals("1200", text(screen, R.id.tv_number));
        await("two pages", () -> rows().size() == 13);
        List<String> rows = rows();
        assertEquals(13, new HashSet<>(rows).size());
        assertEquals("签到奖励11 +10 余额:1310.0 ", rows.get(0));
        assertEquals("订单抵扣 -100 余额:1200.0 ", rows.get(11));
        assertEquals("购物奖励 +300 余额:1300.0 ", rows.get(12));
    }
}
