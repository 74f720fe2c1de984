/*
 * Shows a paged list of group-buy goods with pull-to-refresh, load-more and a countdown per row.
 * requestAssemble posts the current page, adds the results to infoList and advances the page. A
 * refresh clears the list and restarts at page 1. Each row starts a countdown view that is kept in
 * downTimerViews so onDestroy can stop them all. Tapping a row's button opens the login screen or
 * the goods detail screen.
 */
package com.garvetor.client.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.utils.always.DateUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.downTimer.SnapUpCountDownTimerMainView;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListRequestObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListResponseObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class AssembleListActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * The adapter displays infoList directly, so changes to that list show after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<AssembleListResponseParam, BaseViewHolder> adapter;
    private List<AssembleListResponseParam> infoList = new ArrayList<>();
    private List<Boolean> completeList = new ArrayList<>();
    /**
     * Collects every countdown view started in convert so that onDestroy can stop them.
     */
    private List<SnapUpCountDownTimerMainView> downTimerViews = new ArrayList<>();
    /**
     * Holds the page number sent with each request. It is advanced after every non-empty page and
     * reset to 1 on refresh.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // convert fills one row from an item. Prices are divided by 100, so a price of 990 becomes
        // 9.9 before formatting.
        adapter = new BaseQuickAdapter<AssembleListResponseParam, BaseViewHolder>(R.layout.item_goods_assemble_list, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, AssembleListResponseParam item) {
                ImageView imageView = helper.getView(R.id.item_image);
                if (StringUtils.isEmpty(item.getImgurl()))
                    GlideUtils.showImg(imageView, R.drawable.icon_default);
                else
                    GlideUtils.concerImg(imageView, R.drawable.icon_default, item.getImgurl());
                helper.setText(R.id.item_type, item.getNum() + "人团");
                helper.setText(R.id.item_name, item.getName());
                helper.setText(R.id.item_now_money, StringUtils.formatDouble(item.getPrice() / 100.0)
                        + "元/" + item.getMainUnit());
                helper.setText(R.id.item_money, "单买价:" + StringUtils.formatDouble(item.getSalePrice() / 100.0)
                        + "元/" + item.getMainUnit());
                helper.setText(R.id.item_number, item.getOfferedNum() + "人在拼团");
                TextView textView = helper.getView(R.id.item_sure);
                SnapUpCountDownTimerMainView downTimerMainView = helper.getView(R.id.item_count_time);
                // The gap between now and the end time, in milliseconds, is converted to seconds
                // before the int cast; a passed end time shows 0, e.g. -90000 ms becomes 0 s.
                int timeWithNow = (int) (DateUtils.getTimeWithNow(item.getEndtime()) / 1000);
                timeWithNow = timeWithNow >= 0 ? timeWithNow : 0;
                // Each bind sets the remaining seconds and starts the timer again.
                downTimerMainView.setTime(timeWithNow);
                downTimerMainView.start();
                downTimerViews.add(downTimerMainView);
                //立即拼团
                textView.setOnClickListener(v -> {
                    // A user who is not logged in is sent to LoginActivity. Otherwise the item's
                    // record id opens the detail screen as "goodsId".
                    if (MyApplication.getUser() == null) go(LoginActivity.class);
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", item.getRecordId());
                        go(AssembleDetailActivity.class, bundle);
                    }
                });
            }
        };
        // Shown by the adapter when infoList holds no rows.
        View inflate = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(inflate);
        recyclerView.setAdapter(adapter);
        // Scrolling to the end requests the next page using the already advanced page number.
        adapter.setOnLoadMoreListener(() -> requestAssemble(), recyclerView);
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe indicator is turned off at once, and loading is shown by showLoading
            // inside requestAssemble instead.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            // Clearing the list and resetting the page before the request keeps old rows from
            // mixing with page 1.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestAssemble();
        });
        requestAssemble();
    }

    /**
     * 请求拼团商品列表
     */
    private void requestAssemble() {
        showLoading();
        AssembleListRequestObject requestObject = new AssembleListRequestObject();
        requestObject.setPagination(page);
        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/team_goods_list", new HttpTool.HttpCallBack<AssembleListResponseObject>() {
            @Override
            public void onSuccess(AssembleListResponseObject data) {
                hideLoading();
                // An empty or null page neither adds rows nor advances the page, so the next
                // load-more asks for the same page again.
                if (data.getData() != null && data.getData().size() > 0) {
                    infoList.addAll(data.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                    completeList.add(false);
                }
                // Loading stops once the loaded rows reach the total. With a total of 25 and pages
                // of 10, it stops after the third page, when 25 rows are loaded.
                if (infoList.size() >= data.getTotalCount())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String errCode) {
                hideLoading();
                // Marks the load-more footer as failed.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops each recorded countdown, then drops the list, which the null check guards.
        if (downTimerViews != null && downTimerViews.size() > 0) {
            for (int i = 0; i < downTimerViews.size(); i++) {
                downTimerViews.get(i).stop();
            }
            downTimerViews = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
