/*
 * Checks the notice tab and the two notice lists against the backend used by the logged-in member.
 * The row helper forces a RecyclerView to lay out around a position, so tests can read and tap
 * real item views. memberInfo fetches the member again to confirm that opening a notice changed
 * its unread count on the server. pullToRefresh fires the refresh layout's listener without a
 * touch gesture. Each test logs a member in, launches the screen and waits for the asynchronous
 * load before reading any row.
 */
package com.garvetor.client.ui.activity.notice;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.user.order.OrderDetailActivity;
import com.garvetor.client.ui.fragment.NoticeFragment;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseParam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTestCase {

    /** The row's view at the position, after scrolling there and laying the list out. */
    private View row(RecyclerView list, int position) {
        // A list that was never measured, laid out and allowed to run its posted work has no view
        // holder to return. The fixed 480 by 400 size leaves room for several rows. After
        // scrolling to the position, the looper is idled so binding finishes before the lookup.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private LoginResponseParam memberInfo() {
        // A one-slot array lets the anonymous callback hand back the response, because a local
        // variable written from inside it must be effectively final.
        LoginResponseParam[] user = new LoginResponseParam[1];
        HttpTool.newInstance(RuntimeEnvironment.getApplication()).post(new BaseRequestObject(),
                "http://203.0.113.10/app_interface/api/user/info", new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject response) {
                        user[0] = response.getData();
                    }

                    @Override
                    public void onError(String message, String code) {
                        // An error fails the test immediately instead of leaving await to time
                        // out.
                        throw new AssertionError(message);
                    }
                });
        await("member", () -> user[0] != null);
        return user[0];
    }

    @Test
    public void noticeTabShowsTheUnreadCountsAndOpensEachList() {
        LoginResponseParam user = loggedIn("13800000001");
        // The tab reads the unread counts from MyApplication. They are copied from the member that
        // login returned before MainActivity starts.
        MyApplication.setSysNoticeNumber(user.getNoticeSysNum());
        MyApplication.setOrderNoticeNumber(user.getNoticeOrderNum());
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.layout_notice);
        RecyclerView rows = null;
        // If no NoticeFragment is attached, the loop leaves rows null and the count check below
        // fails with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeFragment) {
                // the tab's view is built again while the fragment lives on
                main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
                rows = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // There are always these two rows, system then order, each showing the count set above: 1
        // and 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("系统消息", rowText(rows, 0, R.id.tv_name));
        assertEquals("1", rowText(rows, 0, R.id.tv_number));
        assertEquals("订单消息", rowText(rows, 1, R.id.tv_name));
        assertEquals("2", rowText(rows, 1, R.id.tv_number));
        // The intents are taken from MainActivity because a fragment starts activities through its
        // host.
        row(rows, 0).performClick();
        assertEquals(SystemNoticeListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        row(rows, 1).performClick();
        assertEquals(OrderNoticeListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void orderNoticesPageRefreshAndOpenTheOrderMarkedRead() throws Exception {
        loggedIn("13800000001");
        OrderNoticeListActivity notices = launch(OrderNoticeListActivity.class, new Intent());
        RecyclerView list = list(notices);
        // The first page holds at least ten notices. Scrolling to row 9, the last of that page,
        // makes the screen fetch the next page, which brings the total to 12.
        await("first page", () -> list.getAdapter().getItemCount() >= 10);
        row(list, 9);
        await("load more", () -> list.getAdapter().getItemCount() == 12);
        // A refresh drops the loaded pages and reloads only the first, so the count returns to
        // exactly 10.
        pullToRefresh(notices.findViewById(R.id.refresh_layout));
        await("refreshed", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("订单已发货", rowText(list, 0, R.id.tv_title));
        // The first notice starts unread, which tv_is_new shows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_is_new).getVisibility());
        row(list, 0).performClick();
        // The order screen is started asynchronously after the tap, so the test waits for it.
        await("order opened", () -> shadowOf(notices).peekNextStartedActivity() != null);
        Intent order = nextStarted(notices);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1005", order.getStringExtra("orderId"));
        // The server's unread order count has dropped from the 2 shown on the tab to 1.
        assertEquals(1, memberInfo().getNoticeOrderNum());
        // A fresh launch reloads the list from the server. The hidden marker therefore proves the
        // read state was stored there, not just changed in the old adapter.
        RecyclerView again = list(launch(OrderNoticeListActivity.class, new Intent()));
        await("list again", () -> again.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.tv_is_new).getVisibility());
    }

    @Test
    public void systemNoticeOpensItsContentMarkedRead() {
        loggedIn("13800000001");
        SystemNoticeListActivity notices = launch(SystemNoticeListActivity.class, new Intent());
        RecyclerView list = list(notices);
        // This member has exactly two system notices, and the first is the one tapped.
        await("list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("端午节配送安排", rowText(list, 0, R.id.tv_title));
        row(list, 0).performClick();
        await("content opened", () -> shadowOf(notices).peekNextStartedActivity() != null);
        Intent web = nextStarted(notices);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("详情", web.getStringExtra("title"));
        assertEquals("<p>端午节期间正常配送。</p>", web.getStringExtra("content"));
        // The system unread count, 1 on the tab, is 0 once its notice has been opened.
        assertEquals(0, memberInfo().getNoticeSysNum());
    }

    /** What the layout does when the user pulls far enough: spins and calls the screen's listener. */
    private void pullToRefresh(MyRefreshLayout layout) throws ReflectiveOperationException {
        // SwipeRefreshLayout keeps the listener in its private mListener field. Reflection fetches
        // it so onRefresh can be called directly after the spinner is set, as a pull would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The spinner must already be off when onRefresh returns; the caller awaits the reloaded
        // rows separately.
        assertFalse(layout.isRefreshing());
    }
}
