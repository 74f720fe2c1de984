/*
 * Shows order notices as a paged, pull-to-refresh list and opens the order detail screen for a
 * tapped notice. onResume, the refresh listener, the load-more listener and the list request's
 * callback all share infoList and page. A reset clears the list and sets page to 1, and each
 * non-empty response appends rows and advances page. Tapping an unread notice first posts a status
 * update and navigates only on success, while a read notice navigates at once. onResume uses the
 * adapter built in initAdapter, so initViewsAndEvents must have run before the first resume.
 */
package com.garvetor.client.ui.activity.notice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.user.order.OrderDetailActivity;
import com.garvetor.client.utils.model.joggle.notice.NoticeListRequestObject;
import com.garvetor.client.utils.model.joggle.notice.NoticeListRequestParam;
import com.garvetor.client.utils.model.joggle.notice.NoticeListResponseObject;
import com.garvetor.client.utils.model.joggle.notice.NoticeListResponseParam;
import com.garvetor.client.utils.model.joggle.notice.UpdateStatusRequestObject;
import com.garvetor.client.utils.model.joggle.notice.UpdateStatusRequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单消息列表
 */
public class OrderNoticeListActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * Wraps infoList itself, so changing that list and then calling notifyDataSetChanged is how
     * rows get updated.
     */
    private BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder> adapter;
    /**
     * Holds every loaded page in arrival order.
     */
    private List<NoticeListResponseParam> infoList = new ArrayList<>();
    /**
     * Holds the number of the next page to request. For example, after pages 1 and 2 have arrived
     * it holds 3.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this assigns them from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // Hides the pull indicator at once and resets to page 1 before reloading, so stale rows
        // are gone before the first page returns.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestNotice();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder>(R.layout.item_order_notice, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListResponseParam item) {
                // Status "0" marks an unread notice: its tv_is_new marker is shown, and it is
                // hidden for any other status.
                if (item.getStatus().equals("0")) { // 未读消息
                    helper.setGone(R.id.tv_is_new, true);
                } else {
                    helper.setGone(R.id.tv_is_new, false);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_date, item.getCreatedate());
            }
        };
        adapter.openLoadAnimation(1);
        // Shown whenever the adapter has no rows, such as between a reset and the first response,
        // or when the server returns nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Fires when the list is scrolled to its end and requests whatever page number is current.
        adapter.setOnLoadMoreListener(() -> {
            requestNotice();
        }, recyclerView);
        // position indexes infoList directly, which matches the adapter rows because no header is
        // added.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (infoList.get(position).getStatus().equals("0")) { // 未读消息，先调接口，再跳转到详情页
                showLoading();
                UpdateStatusRequestParam param = new UpdateStatusRequestParam();
                param.setRecordId(infoList.get(position).getId());
                UpdateStatusRequestObject object = new UpdateStatusRequestObject();
                object.setParam(param);
                // The item's local status is not changed here. The onResume reload that runs on
                // returning from the detail screen picks up the new status. On error the user
                // stays on the list and sees the message.
                httpTool.post(object, "https://203.0.113.10/example_interface/api/notice/updateStatus",
                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        // The detail screen receives the notice's objid under the "orderId" key.
                        bundle.putString("orderId", infoList.get(position).getObjid());
                        go(OrderDetailActivity.class, bundle);
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
            } else { // 已读消息，直接跳转详情页
                Bundle bundle = new Bundle();
                bundle.putString("orderId", infoList.get(position).getObjid());
                go(OrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first start and each return from the detail screen, discards
        // the loaded pages and reloads from page 1.
        infoList.clear();
        page.setPage(1);
        adapter.notifyDataSetChanged();
        requestNotice();
    }

    private void requestNotice() {
        showLoading();
        NoticeListRequestParam param = new NoticeListRequestParam();
        // This list sends type "1", while the system notice list sends "0".
        param.setType("1");
        NoticeListRequestObject object = new NoticeListRequestObject();
        object.setParam(param);
        // The request sends the shared page object, so it carries whatever page number is current
        // when it is sent.
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/notice/list",
                new HttpTool.HttpCallBack<NoticeListResponseObject>() {
            @Override
            public void onSuccess(NoticeListResponseObject data) {
                hideLoading();
                // Only a non-empty page advances the counter, so null or empty data leaves page as
                // it was.
                if (data.getData() != null && data.getData().size() > 0) {
                    infoList.addAll(data.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // With totalCount 25 and pages of 10, 10 and 5, the list size is 20 after the
                // second page, so loadMoreComplete allows another fetch. At 25 loadMoreEnd stops
                // further loading.
                if (infoList.size() >= data.getTotalCount()) {// 加载完全部数据
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // Lets the user retry loading more. page was not advanced, so the retry asks for
                // the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }
}
