/*
 * Shows the user's orders as a paged list filtered by tab, with status text and action buttons on
 * each row, and keeps the tab badge counts in step with the server. The selected tab writes
 * `orderStatus`, and `requestOrderList` sends it together with the shared `page` object. Each
 * reply is appended to `infoList`, the same list the row adapter was built over, and the page then
 * advances. Row buttons either open another screen or call `editOrder`. A successful update posts
 * a `UserOrderEvent` of type 101, which `refreshList` receives to reload both the orders and the
 * user counts. Every reset path runs the same steps in order: clear `infoList`, set page 1, notify
 * the adapter, then request.
 */
package com.garvetor.client.ui.activity.user.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.PTOrderDetailActivity;
import com.garvetor.client.ui.activity.shopping.UploadOrderActivity;
import com.garvetor.client.ui.adapter.OrderListGoodsAdapter;
import com.garvetor.client.utils.model.UserOrderEvent;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.OrderListRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.OrderListRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.OrderListResponseObject;
import com.garvetor.client.utils.model.joggle.user.order.OrderListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseActivity {
    /**
     * Six tabs whose positions `initTab` maps to status filters in both directions.
     */
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * `tvCountAll` and `tvCountSuccess` are bound, but `getUserInfo` only updates the four other
     * count views.
     */
    @Bind(R.id.tv_count_all)
    TextView tvCountAll;
    @Bind(R.id.tv_count_wait_pay)
    TextView tvCountWaitPay;
    @Bind(R.id.tv_count_wait_get)
    TextView tvCountWaitGet;
    @Bind(R.id.tv_count_sending)
    TextView tvCountSending;
    @Bind(R.id.tv_count_send_success)
    TextView tvCountSendSuccess;
    @Bind(R.id.tv_count_success)
    TextView tvCountSuccess;
    /**
     * The outer list of orders. Each row also holds its own nested goods list, built in `convert`.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh container. Its listener performs the same reset as `refreshList`.
     */
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * Backing data of the row adapter. The adapter is constructed over this very instance, so the
     * list is cleared and appended in place and never reassigned. Each change is followed by
     * `notifyDataSetChanged`.
     */
    private List<OrderListResponseParam> infoList = new ArrayList<>();
    /**
     * Pagination sent with every list request. It is reset to 1 whenever the list is cleared. It
     * advances by one only after a reply that carried rows, so an empty reply leads to the same
     * page being requested again.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Row adapter created in `initAdapter`. It is still null while `initTab` runs, because
     * `initViewsAndEvents` calls `initTab` first.
     */
    private BaseQuickAdapter<OrderListResponseParam, BaseViewHolder> adapter;
    /**
     * Status filter sent with list requests. The empty string belongs to the first (全部) tab; the
     * other tabs write "0", "2", "3", "4" or "6".
     */
    private String orderStatus;


    /**
     * Opts this screen into EventBus. Without that registration, `refreshList` would never receive
     * the events that `editOrder` posts.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread because it touches the adapter. Only type 101, the type `editOrder`
     * posts after a successful update, triggers a reset; any other `UserOrderEvent` is ignored.
     * User info is fetched again so the badges reflect the changed order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserOrderEvent event) {
        if (event.getType() == 101) {
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestOrderList();
            getUserInfo();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The launching screen supplies the starting filter under the key "orderStatus". `initTab`
        // turns this value into the initially selected tab.
        orderStatus = extras.getString("orderStatus");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters here. `initTab` runs first and attaches its listener only after the
        // initial selection. `initAdapter` then builds the adapter and fires the first requests.
        initTab();
        initAdapter();
        // Pull-to-refresh stops the spinner at once and leaves progress to `showLoading`. The
        // reset then matches `refreshList`, so both page 1 of the orders and the badge counts are
        // fetched again.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestOrderList();
            getUserInfo();
        });
    }

    /**
     * Builds the row adapter over `infoList`, sets the empty view, load-more and row click, and
     * ends by firing the first user-info and order-list requests. This is the initial load, so
     * nothing is cleared before it.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every bind rewrites the whole row: status text and colour, which buttons are visible,
        // the nested goods list and each click listener. A recycled holder otherwise keeps
        // whatever the previous order left on it.
        adapter = new BaseQuickAdapter<OrderListResponseParam, BaseViewHolder>(R.layout.item_order, infoList) {
            @Override
            protected void convert(BaseViewHolder h, OrderListResponseParam item) {
                // The order id is shown with the label 订单号：. The same id is what every button
                // below sends or forwards.
                h.setText(R.id.tv_order_id, "订单号：" + item.getId());
                // The status label is changed directly, so each branch sets both its text and its
                // colour.
                TextView text = h.getView(R.id.tv_order_status);
                h.setGone(R.id.tv_over_evaluate, false); //复用的行先隐藏“已评价”，已评价的状态再显示
                // `h.setGone(id, true)` shows a view and `false` sets it to GONE. The outer switch
                // is on order type: 0 is a normal order split into two status tables, 1 is a
                // group-buy order, and 2 always reads 已完成. Other types set no status text or
                // buttons here.
                switch (item.getType()) {
                    case 0: {
                        if (!"1".equals(item.getSendtype()) && item.getStatus() != 5 && item.getStatus() != 7) { //自提；退款、取消同配送单
                            // Self-pickup table. Status 0 offers pay or cancel, 1 offers refresh,
                            // 2 offers the pickup code, and 6 offers nothing. Statuses outside
                            // these four set nothing in this branch.
                            switch (item.getStatus()) {
                                case 0:
                                    text.setText("待付款");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    // An unpaid order shows `tv_cancel` and `tv_pay`. Cancel calls
                                    // `editOrder` with "0"; pay opens `UploadOrderActivity` with
                                    // the price.
                                    h.setGone(R.id.tv_cancel, true);
                                    h.setGone(R.id.tv_pay, true);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    h.setGone(R.id.tv_over_evaluate, false);
                                    break;
                                case 1:
                                    text.setText("待确认");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    // Awaiting confirmation, the only button is `tv_refresh`,
                                    // whose listener sends `editOrder` with "1".
                                    h.setGone(R.id.tv_refresh, true);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case 2:
                                    text.setText("待核销");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    // Awaiting pickup, the only button is `tv_pick`. It opens the
                                    // code dialog when both a QR code and a pick code are present.
                                    h.setGone(R.id.tv_pick, true);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case 6:
                                    text.setText("已核销");
                                    // Once verified, the label turns color_333333 and every action
                                    // button is hidden.
                                    text.setTextColor(getResources().getColor(R.color.color_333333));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    h.setGone(R.id.tv_over_evaluate, false);
                                    break;
                            }
                        } else {
                            // Delivery table. It also handles every normal order with status 5 or
                            // 7, whatever its sendtype. Statuses: 0 unpaid, 1 awaiting
                            // confirmation, 2 awaiting delivery, 3 split by rider status, 4
                            // delivered, 5 refunding, 6 completed, 7 refund result or cancelled.
                            switch (item.getStatus()) {
                                case 0:
                                    text.setText("待付款");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, true);
                                    h.setGone(R.id.tv_pay, true);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    h.setGone(R.id.tv_over_evaluate, false);
                                    break;
                                case 1:
                                    // Same buttons as status 1 in the pickup table: only
                                    // `tv_refresh`.
                                    text.setText("待确认");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, true);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case 2:
                                    // Awaiting delivery has the same text colour as the pickup
                                    // table's status 2, but no buttons, since there is no code to
                                    // show.
                                    text.setText("待配送");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case 3:
                                    //'配送员配送状态：0-待接单 1-配送中 2-已送达',
                                    switch (item.getRiderStatus()) {
                                        case "0":
                                            // Before the rider picks the order up, the label is
                                            // grey and nothing can be done from the row.
                                            text.setText("骑手待取货");
                                            text.setTextColor(getResources().getColor(R.color.color_999999));
                                            h.setGone(R.id.tv_cancel, false);
                                            h.setGone(R.id.tv_pay, false);
                                            h.setGone(R.id.tv_refresh, false);
                                            h.setGone(R.id.tv_driver_location, false);
                                            h.setGone(R.id.tv_call_driver, false);
                                            h.setGone(R.id.tv_apply_over, false);
                                            h.setGone(R.id.tv_receiving, false);
                                            h.setGone(R.id.tv_apply_detail, false);
                                            h.setGone(R.id.tv_assemble, false);
                                            h.setGone(R.id.tv_pick, false);
                                            h.setGone(R.id.tv_evaluate, false);
                                            h.setGone(R.id.tv_over_evaluate, false);
                                            break;
                                        case "1":
                                            // While the rider is delivering, `tv_driver_location`
                                            // and `tv_call_driver` appear. Both listeners read
                                            // `item.getRidersDO()`.
                                            text.setText("骑手配送中");
                                            text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                            h.setGone(R.id.tv_cancel, false);
                                            h.setGone(R.id.tv_pay, false);
                                            h.setGone(R.id.tv_refresh, false);
                                            h.setGone(R.id.tv_driver_location, true);
                                            h.setGone(R.id.tv_call_driver, true);
                                            h.setGone(R.id.tv_apply_over, false);
                                            h.setGone(R.id.tv_receiving, false);
                                            h.setGone(R.id.tv_apply_detail, false);
                                            h.setGone(R.id.tv_assemble, false);
                                            h.setGone(R.id.tv_pick, false);
                                            h.setGone(R.id.tv_evaluate, false);
                                            h.setGone(R.id.tv_over_evaluate, false);
                                            break;
                                        case "2":
                                            text.setText("骑手已送达");
                                            text.setTextColor(getResources().getColor(R.color.color_333333));
                                            h.setGone(R.id.tv_cancel, false);
                                            h.setGone(R.id.tv_pay, false);
                                            h.setGone(R.id.tv_refresh, false);
                                            h.setGone(R.id.tv_driver_location, false);
                                            h.setGone(R.id.tv_call_driver, false);
                                            // After the rider delivers, the user can apply for a
                                            // refund (`tv_apply_over` opens
                                            // `OrderRefreshActivity`) or confirm receipt
                                            // (`tv_receiving` sends `editOrder` with "3"). Status
                                            // 4 shows the same pair of buttons.
                                            h.setGone(R.id.tv_apply_over, true);
                                            h.setGone(R.id.tv_receiving, true);
                                            h.setGone(R.id.tv_apply_detail, false);
                                            h.setGone(R.id.tv_assemble, false);
                                            h.setGone(R.id.tv_pick, false);
                                            h.setGone(R.id.tv_evaluate, false);
                                            h.setGone(R.id.tv_over_evaluate, false);
                                            break;
                                    }
                                    // Rider status values other than "0", "1" and "2" set no text
                                    // or buttons. This `break` then leaves the status switch.
                                    break;
                                case 4:
                                    // Delivered orders offer the same refund and receipt buttons
                                    // as a rider status of "2".
                                    text.setText("已送达");
                                    text.setTextColor(getResources().getColor(R.color.color_333333));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, true);
                                    h.setGone(R.id.tv_receiving, true);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    h.setGone(R.id.tv_over_evaluate, false);
                                    break;
                                case 5:
                                    text.setText("退款中");
                                    text.setTextColor(getResources().getColor(R.color.color_999999));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    // Refunding rows show only `tv_apply_detail`, which opens
                                    // `RefreshDetailActivity` for this order id.
                                    h.setGone(R.id.tv_apply_detail, true);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case 6:
                                    text.setText("已完成");
                                    text.setTextColor(getResources().getColor(R.color.color_333333));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
//                                    评论状态：0-未评论 1-评论
                                    if (item.getRiderCommentStatus().equals("0")) {
                                        h.setGone(R.id.tv_evaluate, true);
                                        h.setGone(R.id.tv_over_evaluate, false);
                                    } else {
                                        h.setGone(R.id.tv_evaluate, false);
                                        h.setGone(R.id.tv_over_evaluate, true);
                                    }
                                    break;
                                case 7:
                                    // Status 7 resolves three ways. `orderBackStatus` "1" shows
                                    // 已退款, "2" shows 退款失败, and the `break` inside each `if` leaves
                                    // the switch. A null or any other value falls through to the
                                    // 已取消 block below; for example, "3" ends as 已取消 with no
                                    // buttons.
                                    if (item.getOrderBackStatus() != null) {
                                        if (item.getOrderBackStatus().equals("1")) {
                                            text.setText("已退款");
                                            text.setTextColor(getResources().getColor(R.color.color_999999));
                                            h.setGone(R.id.tv_cancel, false);
                                            h.setGone(R.id.tv_pay, false);
                                            h.setGone(R.id.tv_refresh, false);
                                            h.setGone(R.id.tv_driver_location, false);
                                            h.setGone(R.id.tv_call_driver, false);
                                            h.setGone(R.id.tv_apply_over, false);
                                            h.setGone(R.id.tv_receiving, false);
                                            // Both refund outcomes keep `tv_apply_detail` visible
                                            // so the refund record stays reachable.
                                            h.setGone(R.id.tv_apply_detail, true);
                                            h.setGone(R.id.tv_assemble, false);
                                            h.setGone(R.id.tv_pick, false);
                                            h.setGone(R.id.tv_evaluate, false);
                                            break;
                                        }else if (item.getOrderBackStatus().equals("2")){
                                            text.setText("退款失败");
                                            text.setTextColor(getResources().getColor(R.color.color_999999));
                                            h.setGone(R.id.tv_cancel, false);
                                            h.setGone(R.id.tv_pay, false);
                                            h.setGone(R.id.tv_refresh, false);
                                            h.setGone(R.id.tv_driver_location, false);
                                            h.setGone(R.id.tv_call_driver, false);
                                            h.setGone(R.id.tv_apply_over, false);
                                            h.setGone(R.id.tv_receiving, false);
                                            h.setGone(R.id.tv_apply_detail, true);
                                            h.setGone(R.id.tv_assemble, false);
                                            h.setGone(R.id.tv_pick, false);
                                            h.setGone(R.id.tv_evaluate, false);
                                            break;
                                        }
                                    }
                                    // Reached only when no refund result matched. A cancelled
                                    // order keeps no action button, and the evaluated label was
                                    // already hidden at the top of `convert`.
                                    text.setText("已取消");
                                    text.setTextColor(getResources().getColor(R.color.color_999999));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                            }
                        }
                        break;
                    }
                    case 1:
                        // Group-buy orders check the order status first: 0 is unpaid with cancel
                        // and pay, and 7 is cancelled. Only other statuses reach the team-status
                        // switch.
                        if (item.getStatus() == 0) {
                            text.setText("待付款");
                            text.setTextColor(getResources().getColor(R.color.color_E65D63));
                            h.setGone(R.id.tv_cancel, true);
                            h.setGone(R.id.tv_pay, true);
                            h.setGone(R.id.tv_refresh, false);
                            h.setGone(R.id.tv_driver_location, false);
                            h.setGone(R.id.tv_call_driver, false);
                            h.setGone(R.id.tv_apply_over, false);
                            h.setGone(R.id.tv_receiving, false);
                            h.setGone(R.id.tv_apply_detail, false);
                            h.setGone(R.id.tv_assemble, false);
                            h.setGone(R.id.tv_pick, false);
                            h.setGone(R.id.tv_evaluate, false);
                            h.setGone(R.id.tv_over_evaluate, false);
                        } else if (item.getStatus() == 7) {
                            text.setText("已取消");
                            text.setTextColor(getResources().getColor(R.color.color_999999));
                            h.setGone(R.id.tv_cancel, false);
                            h.setGone(R.id.tv_pay, false);
                            h.setGone(R.id.tv_refresh, false);
                            h.setGone(R.id.tv_driver_location, false);
                            h.setGone(R.id.tv_call_driver, false);
                            h.setGone(R.id.tv_apply_over, false);
                            h.setGone(R.id.tv_receiving, false);
                            h.setGone(R.id.tv_apply_detail, false);
                            h.setGone(R.id.tv_assemble, false);
                            h.setGone(R.id.tv_pick, false);
                            h.setGone(R.id.tv_evaluate, false);
                        } else {
                            //拼团状态：0-拼团中 1-拼团成功 2-拼团失败，退款到余额
                            //评论状态：0-未评论 1-评论
                            switch (item.getTeamStatus()) {
                                case "0":
                                    // While the group is forming, `tv_assemble` appears. Its
                                    // listener opens `PTOrderDetailActivity` with the team order
                                    // id rather than the order id.
                                    text.setText("拼团中");
                                    text.setTextColor(getResources().getColor(R.color.color_999999));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, true);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                                case "1":
                                    text.setText("拼团成功");
                                    text.setTextColor(getResources().getColor(R.color.color_E65D63));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    // A null comment status hides both evaluate views. "0" shows
                                    // `tv_evaluate`, and any other value shows the evaluated
                                    // label.
                                    if (item.getRiderCommentStatus() == null) {
                                        h.setGone(R.id.tv_evaluate, false);
                                        h.setGone(R.id.tv_over_evaluate, false);
                                    } else {
                                        if (item.getRiderCommentStatus().equals("0")) {
                                            h.setGone(R.id.tv_evaluate, true);
                                            h.setGone(R.id.tv_over_evaluate, false);
                                        } else {
                                            h.setGone(R.id.tv_evaluate, false);
                                            h.setGone(R.id.tv_over_evaluate, true);
                                        }
                                    }
                                    break;
                                case "2":
                                    // A failed group shows no buttons; the label alone reports the
                                    // refund to the balance.
                                    text.setText("拼团失败，已退款到余额");
                                    text.setTextColor(getResources().getColor(R.color.color_999999));
                                    h.setGone(R.id.tv_cancel, false);
                                    h.setGone(R.id.tv_pay, false);
                                    h.setGone(R.id.tv_refresh, false);
                                    h.setGone(R.id.tv_driver_location, false);
                                    h.setGone(R.id.tv_call_driver, false);
                                    h.setGone(R.id.tv_apply_over, false);
                                    h.setGone(R.id.tv_receiving, false);
                                    h.setGone(R.id.tv_apply_detail, false);
                                    h.setGone(R.id.tv_assemble, false);
                                    h.setGone(R.id.tv_pick, false);
                                    h.setGone(R.id.tv_evaluate, false);
                                    break;
                            }
                        }
                        break;
                    case 2:
                        // Type 2 rows read 已完成 with every button hidden, whatever their status.
                        text.setText("已完成");
                        text.setTextColor(getResources().getColor(R.color.color_333333));
                        h.setGone(R.id.tv_cancel, false);
                        h.setGone(R.id.tv_pay, false);
                        h.setGone(R.id.tv_refresh, false);
                        h.setGone(R.id.tv_driver_location, false);
                        h.setGone(R.id.tv_call_driver, false);
                        h.setGone(R.id.tv_apply_over, false);
                        h.setGone(R.id.tv_receiving, false);
                        h.setGone(R.id.tv_apply_detail, false);
                        h.setGone(R.id.tv_assemble, false);
                        h.setGone(R.id.tv_pick, false);
                        h.setGone(R.id.tv_evaluate, false);
                        h.setGone(R.id.tv_over_evaluate, false);
                        break;
                }

                //商品列表
                RecyclerView recyclerGoods = h.getView(R.id.recycler_goods);
                // The nested goods list gets a new `OrderListGoodsAdapter` on each bind and is
                // kept from taking focus inside the row. From here to the end of `convert`, the
                // local name `adapter` hides the field, so `adapter` means the goods adapter.
                recyclerGoods.setFocusable(false);
                OrderListGoodsAdapter adapter = new OrderListGoodsAdapter();
                recyclerGoods.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
                recyclerGoods.setAdapter(adapter);
                // Calls `setShowOnlyCount(true, 2)` on the goods adapter before the order's detail
                // list is handed over with `setNewData`.
                adapter.setShowOnlyCount(true, 2);
                adapter.setNewData(item.getOrdersDetailList());

                // The count is the size of the detail list: three entries give 共3件商品，合计：.
                h.setText(R.id.tv_list_number, "共" + item.getOrdersDetailList().size() + "件商品，合计：");
                // The amount is divided by 100d before formatting. For example, 1250 becomes 12.5
                // and is then passed to `StringUtils.formatDouble`.
                h.setText(R.id.tv_order_price, "¥" + StringUtils.formatDouble(item.getMoney() / 100d));
                h.setText(R.id.tv_date, item.getCreatedate());

                // Tapping any goods line opens `OrderDetailActivity` for the whole order, the same
                // target as the outer row click.
                adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getId());
                    go(OrderDetailActivity.class, bundle);
                });

                // Each listener captures this row's item, so it acts on the order bound most
                // recently to the holder.
                h.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    editOrder(item.getId(), "0");
                });
                h.getView(R.id.tv_pay).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("forWhere", 1);
                    bundle.putString("orderId", item.getId());
                    // sendType is "1" when the order's sendtype is anything but "1" (null
                    // included), and "0" when it is "1". Group-buy orders are then forced to "1".
                    // Example: type 0 with sendtype "1" sends "0"; the same order with type 1
                    // sends "1".
                    if (!"1".equals(item.getSendtype())) {
                        bundle.putString("sendType", "1");
                    } else {
                        bundle.putString("sendType", "0");
                    }
                    if (item.getType() == 1) {
                        bundle.putString("sendType", "1");
                    }
                    // The price uses the same /100d as the row's total.
                    bundle.putDouble("price", item.getMoney() / 100d);
                    go(UploadOrderActivity.class, bundle);
                });
                h.getView(R.id.tv_refresh).setOnClickListener(v -> {
                    editOrder(item.getId(), "1");
                });
                h.getView(R.id.tv_driver_location).setOnClickListener(v -> {
                    // Both coordinates must be non-zero. A zero in either one shows only the
                    // toast, and no location screen opens.
                    if (item.getRidersDO().getLat() != 0 && item.getRidersDO().getLon() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getRidersDO().getTruename());
                        bundle.putString("phone", item.getRidersDO().getPhone());
                        bundle.putDouble("lat", item.getRidersDO().getLat());
                        bundle.putDouble("lon", item.getRidersDO().getLon());
                        // The rider's name, phone, coordinates and the order's wished send time
                        // are forwarded to `DriverLocationActivity`.
                        bundle.putString("wishTime", item.getWishsendtime());
                        go(DriverLocationActivity.class, bundle);
                    } else {
                        showToast("获取配送员位置失败,请稍后再试~");
                    }

                });
                h.getView(R.id.tv_call_driver).setOnClickListener(v -> {
                    // Dials through `CallPhoneUtils` using the rider phone from `getRidersDO()`.
                    CallPhoneUtils.ShowTelPhone(OrderListActivity.this, item.getRidersDO().getPhone());
                });
                h.getView(R.id.tv_apply_over).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getId());
                    // Forwards `item.getMoney()` as received, without the /100d applied to the row
                    // total and the payment price.
                    bundle.putDouble("money", item.getMoney());
                    go(OrderRefreshActivity.class, bundle);
                });
                h.getView(R.id.tv_receiving).setOnClickListener(v -> {
                    // Confirming receipt sends status "3". As with any successful `editOrder`, the
                    // list and counts then reload through the 101 event.
                    editOrder(item.getId(), "3");
                });

                h.getView(R.id.tv_apply_detail).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getId());
                    go(RefreshDetailActivity.class, bundle);
                });

                h.getView(R.id.tv_assemble).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // Passes the team order id under "recordId", the key `PTOrderDetailActivity`
                    // is given here.
                    bundle.putString("recordId", item.getTeamorderid());
                    go(PTOrderDetailActivity.class, bundle);
                });

                h.getView(R.id.tv_pick).setOnClickListener(v -> {
                    // The dialog opens only when qrcode is non-null and pickcode is non-empty.
                    // Inside, an empty qrcode string shows the default icon instead of loading an
                    // image.
                    if(item.getQrcode()!=null && !StringUtils.isEmpty(item.getPickcode())){
                        Dialog dialog = new Dialog(OrderListActivity.this, R.style.Teldialog);
                        dialog.setContentView(R.layout.dialog_order_pick);
                        // Outside taps do not dismiss the dialog; the `image_close` view is the
                        // way to close it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        ImageView pick = dialog.findViewById(R.id.image_pick);
                        if(StringUtils.isEmpty(item.getQrcode())){
                            GlideUtils.showImg(pick, R.drawable.icon_default);
                        }else{
                            GlideUtils.concerImg(pick, R.drawable.icon_default, item.getQrcode());
                        }
                        TextView code = dialog.findViewById(R.id.tv_pick_code);
                        // Shows the pick code as text beside the QR image.
                        code.setText(item.getPickcode());
                        dialog.findViewById(R.id.image_close).setOnClickListener(v1 -> {
                            dialog.dismiss();
                        });
                    }else{
                        showToast("获取取货码失败,请稍后再试~");
                    }

                });

                h.getView(R.id.tv_evaluate).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getId());
                    go(EvaluateDriverActivity.class, bundle);
                });

            }
        };
        // Sets the row entrance animation and an empty-state view inflated without a parent.
        adapter.openLoadAnimation(1);
        View rootNodata = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(rootNodata);
        recyclerView.setAdapter(adapter);
        // Load more reuses `requestOrderList`, which fetches whatever page the counter currently
        // holds. The reply then chooses between `loadMoreEnd` and `loadMoreComplete`.
        adapter.setOnLoadMoreListener(() -> requestOrderList(),
                recyclerView);
        // Row taps look up `infoList` by adapter position, so the list and the adapter must change
        // together.
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", infoList.get(i).getId());
            go(OrderDetailActivity.class, bundle);
        });

        // First requests. `orderStatus` already holds the launch filter, because `initTab` ran
        // before this method.
        getUserInfo();
        requestOrderList();
    }

    //修改订单状态
    private void editOrder(String orderId, String status) {
        // Sends a new status for one order: "0" from cancel, "1" from refresh, "3" from receipt
        // confirmation. The method reloads nothing itself.
        showLoading();
        EditOrderRequestParam param = new EditOrderRequestParam();
        param.setRecordId(orderId);
        param.setStatus(status);
        EditOrderRequestObject object = new EditOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/app_interface/api/orders/update",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                // Posting the event instead of reloading directly routes the reset through
                // `refreshList`, which runs on the main thread and also refreshes the badge
                // counts.
                EventBus.getDefault().post(new UserOrderEvent(101));
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // On failure the rows are left as they are and the server message is shown.
                showToast(msg);
            }
        });
    }

    //订单列表
    private void requestOrderList() {
        // Each call sends the current filter and page. Callers that want a fresh list must clear
        // `infoList` and reset `page` first; the tab listener, pull-to-refresh and `refreshList`
        // all do so.
        showLoading();
        OrderListRequestParam param = new OrderListRequestParam();
        param.setStatus(orderStatus);
        OrderListRequestObject object = new OrderListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/app_interface/api/orders/list",
                new HttpTool.HttpCallBack<OrderListResponseObject>() {
            @Override
            public void onSuccess(OrderListResponseObject data) {
                hideLoading();
                // A reply with rows appends them and advances the page. An empty or null reply
                // changes neither.
                if (data.getData() != null && data.getData().size() > 0) {
                    infoList.addAll(data.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Load more ends once `infoList` holds at least totalCount items; otherwise it is
                // marked complete so the next scroll fires again. Example: with totalCount 25 and
                // replies of 10, 10 and 5 rows, the third reply brings the list to 25 and ends
                // paging.
                if (infoList.size() >= data.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // Marks the load-more footer as failed. `infoList` and `page` stay unchanged, so
                // the next attempt asks for the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    //获取个人信息
    private void getUserInfo() {
        // Fetches the user record, stores it in `MyApplication` and through `SaveUserTool`, then
        // updates four tab badges and the app-wide counters.
        showLoading();
        BaseRequestObject object = new BaseRequestObject();
        httpTool.post(object, "https://203.0.113.10/app_interface/api/user/info",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject data) {
                hideLoading();
                // The same object is kept in memory and persisted, so other screens reading either
                // source see this fetch.
                MyApplication.setUser(data.getData());
                SaveUserTool.saveObject(data.getData());

                // Each badge shows only when its count is positive; zero or less hides it.
                // Example: a `DfkNum` of 3 shows "3" on the unpaid badge.
                if (data.getData().getDfkNum() > 0) {
                    tvCountWaitPay.setVisibility(View.VISIBLE);
                    tvCountWaitPay.setText("" + data.getData().getDfkNum());
                } else {
                    tvCountWaitPay.setVisibility(View.GONE);
                }

                // Same rule for the badge of orders waiting for pickup.
                if (data.getData().getDqhNum() > 0) {
                    tvCountWaitGet.setVisibility(View.VISIBLE);
                    tvCountWaitGet.setText("" + data.getData().getDqhNum());
                } else {
                    tvCountWaitGet.setVisibility(View.GONE);
                }

                // Same rule for the badge of orders being delivered.
                if (data.getData().getPszNum() > 0) {
                    tvCountSending.setVisibility(View.VISIBLE);
                    tvCountSending.setText("" + data.getData().getPszNum());
                } else {
                    tvCountSending.setVisibility(View.GONE);
                }

                // Same rule for the badge of delivered orders.
                if (data.getData().getYsdNum() > 0) {
                    tvCountSendSuccess.setVisibility(View.VISIBLE);
                    tvCountSendSuccess.setText("" + data.getData().getYsdNum());
                } else {
                    tvCountSendSuccess.setVisibility(View.GONE);
                }

                //更新推送数量
                MyApplication.setShopNumber(data.getData().getShopcartNum());
                // `HomeEvent` 101 is posted after the cart count is stored, and 102 after both
                // notice counts are stored. Subscribers therefore read the new values when their
                // event arrives.
                EventBus.getDefault().post(new HomeEvent(101));
                MyApplication.setSysNoticeNumber(data.getData().getNoticeSysNum());
                MyApplication.setOrderNoticeNumber(data.getData().getNoticeOrderNum());
                EventBus.getDefault().post(new HomeEvent(102));
            }

            @Override
            public void onError(String msg, String code) {
                // On error, the badges and stored user keep their previous values.
                hideLoading();
                showToast(msg);
            }
        });
    }


    private void initTab() {
        // The six tabs are added before any selection, because `getTabAt` below needs them to
        // exist.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待取货"));
        tabLayout.addTab(tabLayout.newTab().setText("配送中"));
        tabLayout.addTab(tabLayout.newTab().setText("已送达"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        // Maps the incoming filter to a tab: "" or unmatched → 0, "0" → 1, "2" → 2, "3" → 3, "4" →
        // 4, "6" → 5. Unmatched values such as "1", "5" or "7" select the first tab, while
        // `orderStatus` keeps its value until another tab is chosen.
        switch (orderStatus) {
            case "":
            default:
                tabLayout.getTabAt(0).select();
                break;
            case "0":
                tabLayout.getTabAt(1).select();
                break;
            case "2":
                tabLayout.getTabAt(2).select();
                break;
            case "3":
                tabLayout.getTabAt(3).select();
                break;
            case "4":
                tabLayout.getTabAt(4).select();
                break;
            case "6":
                tabLayout.getTabAt(5).select();
                break;
        }

        // The listener is attached after the initial selection so that selection does not run it.
        // At this point `adapter` is still null, and `onTabSelected` uses it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reverse of the mapping above, so each tab position has exactly one status
                // string.
                switch (tab.getPosition()) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "0";
                        break;
                    case 2:
                        orderStatus = "2";
                        break;
                    case 3:
                        orderStatus = "3";
                        break;
                    case 4:
                        orderStatus = "4";
                        break;
                    case 5:
                        orderStatus = "6";
                        break;
                }
                // Switching tabs resets and fetches only the orders; the badge counts are not
                // refreshed here.
                infoList.clear();
                page.setPage(1);
                adapter.notifyDataSetChanged();
                requestOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `ButterKnife.bind` runs the generated `ViewBinder`, filling the bound view fields after
        // `super.onCreate` returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
