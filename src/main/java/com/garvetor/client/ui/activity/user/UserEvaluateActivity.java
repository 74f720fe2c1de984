/*
 * Lists comment entries page by page in a pull-to-refresh list. initAdapter builds the row adapter
 * over infoList, wires load-more to requestList and makes the first request. requestList posts the
 * shared page object; on success it appends rows, advances the page and tells the adapter whether
 * more rows remain. The refresh listener resets infoList and sets the page back to 1 before it
 * requests again. infoList, page and adapter are therefore state shared by the first load,
 * load-more and refresh.
 */
package com.garvetor.client.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.StartBarView;
import com.garvetor.client.utils.model.joggle.user.collect.CollectListRequestObject;
import com.garvetor.client.utils.model.joggle.user.comment.CommentListResponseObject;
import com.garvetor.client.utils.model.joggle.user.comment.CommentListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * This same list instance is handed to the adapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<CommentListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<CommentListResponseParam, BaseViewHolder> adapter;
    /**
     * Holds the next page to request: requestList sends it, and it advances by one only after a
     * non-empty page arrives.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();

        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is dismissed at once; progress is shown instead through showLoading
            // in requestList.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // The rows are cleared and the adapter notified before the request, so page 1 results
            // never mix with stale rows.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestList();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the order id, date, rider name, two star ratings and the comment text.
        adapter = new BaseQuickAdapter<CommentListResponseParam, BaseViewHolder>(R.layout.item_user_evaluate, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListResponseParam item) {
                helper.setText(R.id.tv_id, "订单编号：" + item.getOrdersid());
                helper.setText(R.id.tv_date, item.getCreatedate());
                helper.setText(R.id.tv_name, item.getRiderName());

                (((StartBarView) helper.getView(R.id.start_bar)))
                        .setStarMark(item.getSendscore());

                (((StartBarView) helper.getView(R.id.service_start)))
                        .setStarMark(item.getServerscore());

                helper.setText(R.id.tv_content, item.getContent());
            }
        };
        adapter.openLoadAnimation(1);
        // Shown by the adapter whenever infoList is empty, including before the first response
        // arrives.
        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list calls requestList with the current page.
        adapter.setOnLoadMoreListener(this::requestList, recyclerView);
        requestList();
    }

    private void requestList() {
        showLoading();
        CollectListRequestObject object = new CollectListRequestObject();
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/lvyeyouxuan_interface/api/rider/commentList",
                new HttpTool.HttpCallBack<CommentListResponseObject>() {
            @Override
            public void onSuccess(CommentListResponseObject result) {
                hideLoading();
                // A null or empty data page leaves the page counter unchanged, so the next load
                // asks for the same page again.
                if (result.getData() != null && result.getData().size() > 0) {
                    infoList.addAll(result.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                //判断是否已经加载完全部数据
                if (infoList.size() >= result.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // loadMoreFail lets the user retry, and because page was not advanced the retry
                // asks for the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
