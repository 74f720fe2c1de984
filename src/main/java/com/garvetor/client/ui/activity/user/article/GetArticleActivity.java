/*
 * Shows a horizontally paged list of articles, fetched once from the server, with a page counter
 * and an empty state. initViewsAndEvents wires the RecyclerView to PagingScrollHelper, attaches an
 * adapter over infoList, then starts requestList. The success callback fills infoList and switches
 * between layoutHave and layoutNot. The helper reports page changes back through onPageChange,
 * which rewrites the counter, and the go-home button posts an event and opens MainActivity.
 */
package com.garvetor.client.ui.activity.user.article;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.adapter.MyAdapter;
import com.garvetor.client.utils.model.joggle.user.article.ArticleListResponseObject;
import com.garvetor.client.utils.model.joggle.user.article.ArticleListResponseParam;
import com.garvetor.client.utils.view.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetArticleActivity extends BaseActivity implements PagingScrollHelper.onPageChangeListener {
    @Bind(R.id.layout_not)
    LinearLayout layoutNot;
    @Bind(R.id.tv_page_total)
    TextView tvPageTotal;
    private PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    /**
     * Shared with MyAdapter by reference, so appending here and then calling notifyDataSetChanged
     * is how new rows reach the screen.
     */
    private List<ArticleListResponseParam> infoList = new ArrayList<>();
    /**
     * Remembers the divider added by initView so that a later call can remove it before adding a
     * fresh one, instead of stacking dividers.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    @Bind(R.id.layout_have)
    LinearLayout layoutHave;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_article;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = findViewById(R.id.recycler_view);
        scrollHelper.setUpRecycleView(recyclerView);
        scrollHelper.setOnPageChangeListener(this);
        initView();

        myAdapter = new MyAdapter(infoList);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setHorizontalScrollBarEnabled(true);
        // Posted so the page count is read after the current setup has finished rather than in the
        // middle of it.
        recyclerView.post(new Runnable() {
            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                tvPageTotal.setText("1/" + scrollHelper.getPageCount());
            }
        });
        requestList();
    }

    private void requestList() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/example_interface/api/orders/pickGoodsList", new HttpTool.HttpCallBack<ArticleListResponseObject>() {
            @Override
            public void onSuccess(ArticleListResponseObject object) {
                hideLoading();
                // Null data and empty data both fall through to the empty-state layout, and
                // nothing is appended in that case.
                if (object.getData() != null && object.getData().size() > 0) {
                    layoutNot.setVisibility(View.GONE);
                    layoutHave.setVisibility(View.VISIBLE);
                    infoList.addAll(object.getData());
                    myAdapter.notifyDataSetChanged();
                } else {
                    layoutNot.setVisibility(View.VISIBLE);
                    layoutHave.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String extra) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void initView() {
        // Horizontal and not reversed, so pages run left to right and the pager scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.removeItemDecoration(lastItemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        lastItemDecoration = itemDecoration;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views layoutNot, layoutHave and tvPageTotal are only set by this binding, and the
        // callbacks that use them depend on it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_go_home)
    public void onViewClicked() {
        // Subscribers on the default bus are sent HomeEvent(0) first, and go opens MainActivity
        // after that.
        EventBus.getDefault().post(new HomeEvent(0));
        go(MainActivity.class);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageChange(int i) {
        // The helper's page index is zero-based, so with i = 2 and five pages the label reads 3/5.
        tvPageTotal.setText(i + 1 + "/" + scrollHelper.getPageCount());
    }
}
