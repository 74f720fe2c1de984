/*
 * Shows a paged list of questions with their replies, and supports pull-to-refresh. initAdapter
 * builds the adapter over infoList and sends the first request, and the load-more listener sends
 * each later one. requestProblem posts the shared page object, appends any rows that come back,
 * advances the page and compares the row count with the server's total. A refresh clears infoList
 * and puts page back to 1 before it requests again, so the list rebuilds from the first page.
 */
package com.garvetor.client.ui.activity.user.setting;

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
import com.garvetor.client.utils.model.joggle.user.setting.ProblemListRequestObject;
import com.garvetor.client.utils.model.joggle.user.setting.ProblemListResponseObject;
import com.garvetor.client.utils.model.joggle.user.setting.ProblemListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class ProblemListActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * Built in initAdapter, which must run before requestProblem, because the callbacks use it.
     */
    private BaseQuickAdapter<ProblemListResponseParam, BaseViewHolder> adapter;

    private List<ProblemListResponseParam> infoList = new ArrayList<>();
    /**
     * Page cursor shared by load-more and refresh; it advances only after a non-empty reply.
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
            // The spinner is turned off at once, so the screen's own loading indicator is the only
            // sign that the request is running.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Clearing and notifying before the request keeps old rows from mixing with the new
            // first page.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestProblem();
        });


    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<ProblemListResponseParam, BaseViewHolder>(R.layout.item_problem_list, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemListResponseParam item) {
                // Each row shows the question's content as its title and the reply below it.
                helper.setText(R.id.tv_title, item.getContent());
                helper.setText(R.id.tv_content, item.getReply());
            }
        };
        adapter.openLoadAnimation(1);
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // Passing recyclerView lets the adapter fire this when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(() -> {
            requestProblem();
        }, recyclerView);


        // The first page is sent here, after the adapter exists.
        requestProblem();

    }

    private void requestProblem() {
        showLoading();

        ProblemListRequestObject requestObject = new ProblemListRequestObject();
        requestObject.setPagination(page);
        httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/feedback/getproblemList", new HttpTool.HttpCallBack<ProblemListResponseObject>() {
            @Override
            public void onSuccess(ProblemListResponseObject object) {
                hideLoading();
                // A null or empty page adds nothing and leaves the page number where it was.
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage()+1);
                    adapter.notifyDataSetChanged();
                }

                // For example, 15 held of a total of 15 ends further loading, while 10 of 15
                // leaves load-more open for the next scroll.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // page is unchanged, so another load-more asks for the same page.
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
