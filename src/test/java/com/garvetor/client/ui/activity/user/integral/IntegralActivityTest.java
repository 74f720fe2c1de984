/*
 * Adds eleven sign-in records to the test server's store by reflection, so this month's records
 * run past one page of ten. It then checks the shown total and that binding the last row of page
 * one loads page two without repeats.
 */
package com.garvetor.client.ui.activity.user.integral;

import android.content.Intent;
import android.view.View;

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
            // Each record adds 10 with a running balance of 1200 + 10·i, so the eleventh reads
            // 1310.
            money.invoke(store, "m1", "1", "1", "签到奖励" + i, 10L, 1200L + 10 * i);
        }
        IntegralActivity screen = launch(IntegralActivity.class, new Intent());
        assertEquals("1200", text(screen, R.id.tv_number));
        View list = screen.findViewById(R.id.recycler_view);
        int[] line = {R.id.tv_title, R.id.tv_moeny, R.id.tv_my_money};
        // 绑到第一页最后一行时加载第二页：共 13 条，不重复
        await("two pages", () -> rows(list, line).split(";").length == 13);
        List<String> rows = Arrays.asList(rows(list, line).split(";"));
        // The set must also hold 13 entries, so page two repeats nothing from page one.
        assertEquals(13, new HashSet<>(rows).size());
        assertEquals("签到奖励11|+10|余额:1310.0 订单抵扣|-100|余额:1200.0 购物奖励|+300|余额:1300.0",
                rows.get(0) + " " + rows.get(11) + " " + rows.get(12));
    }
}
