/*
 * Lists coupons that can be claimed, page by page, and lets the user claim one. requestCoupon
 * appends the page held in page to infoList. It is driven by the first load and the adapter's
 * load-more callback, and by pull-to-refresh and UserInfoEvent type 101, which both reset to page
 * 1 first. Each row's button claims its coupon by id. A successful claim posts UserInfoEvent(101),
 * which reloads this list and UserCouponActivity's list from page 1.
 */
package com.garvetor.client.ui.activity.user.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.coupon.GetCouponRequestObject;
import com.garvetor.client.utils.model.joggle.user.coupon.GetCouponResponseObject;
import com.garvetor.client.utils.model.joggle.user.coupon.GetCouponResponseParam;
import com.garvetor.client.utils.model.joggle.user.coupon.UserGetCouponRequestObject;
import com.garvetor.client.utils.model.joggle.user.coupon.UserGetCouponRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class UserGetCouponActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    private BaseQuickAdapter<GetCouponResponseParam, BaseViewHolder> adapter;

    /**
     * The adapter is built over this list, so appending or clearing here and then notifying is how
     * rows change.
     */
    private List<GetCouponResponseParam> infoList = new ArrayList<>();

    /**
     * Page cursor reset to 1 on reload and advanced only after a non-empty response.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserInfoEvent event) {
        // Only type 101 reloads. It is the event this activity posts itself after a successful
        // claim.
        if (event.getType() == 101) {
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestCoupon();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // The pull indicator is stopped at once; the reload's progress comes from showLoading.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestCoupon();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GetCouponResponseParam, BaseViewHolder>
                (R.layout.item_get_coupone, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, GetCouponResponseParam item) {
                LinearLayout layout = helper.getView(R.id.layout_ground);
                TextView textView = helper.getView(R.id.tv_is_get);
                // Unlike the owned-coupon list, these amounts come from getShowMoney and
                // getShowFullmoney and are formatted without dividing by 100.
                helper.setText(R.id.ty_money, StringUtils.formatDouble(item.getShowMoney()));
                helper.setText(R.id.tv_full, "满" + StringUtils.formatDouble(item.getShowFullmoney())
                        + "元可用");
                helper.setText(R.id.tv_name, item.getTitile());


                // Types "0" and "1" share the platform-wide text, "2" appends the area name, and
                // any other value sets nothing.
                switch (item.getType()) {
                    case "0":
                    case "1":
                        helper.setText(R.id.tv_where, "适用范围：全平台");
                        break;
                    case "2":
                        helper.setText(R.id.tv_where, "适用范围：" + item.getAreaname());
                        break;
                }

                // Both dates are cut to their first ten characters, which needs each string to be
                // non-null and at least ten long.
                helper.setText(R.id.tv_date, "有效期" + item.getStartdate().substring(0, 10) + "至"
                        + item.getEnddate().substring(0, 10));

                // Remaining stock is num minus allDrawNum. For example, num 50 and allDrawNum 50
                // give 0, so the row turns grey, the button is hidden and image_over is shown.
                // With stock left, drawNum > 0 gives the fixed text on bg_button_ccc_13dp, and
                // otherwise btn_get with empty text. Text and background are set in every branch
                // because rows are reused.
                if (item.getNum() - item.getAllDrawNum() <= 0) {
                    layout.setBackground(getResources().getDrawable(R.drawable.yhq_bg_grey));
                    textView.setVisibility(View.GONE);
                    helper.setGone(R.id.image_over, true);
                } else {
                    if (item.getDrawNum() > 0) {
                        layout.setBackground(getResources().getDrawable(R.drawable.yhq_bg_white));
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("已领取");
                        textView.setBackground(getResources().getDrawable(R.drawable
                                .bg_button_ccc_13dp));
                        helper.setGone(R.id.image_over, false);
                    } else {
                        layout.setBackground(getResources().getDrawable(R.drawable.yhq_bg_white));
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("");
                        textView.setBackground(getResources().getDrawable(R.drawable.btn_get));
                        helper.setGone(R.id.image_over, false);
                    }
                }


                // drawNum is checked again at tap time, so an already-claimed row only shows a
                // toast and sends nothing. Otherwise the coupon's id is sent as recordId.
                textView.setOnClickListener(v -> {
                    if (item.getDrawNum() > 0) {
                        showToast("已经领取过啦~");
                    } else {
                        showLoading();
                        UserGetCouponRequestParam param = new UserGetCouponRequestParam();
                        param.setRecordId(item.getId());
                        UserGetCouponRequestObject object = new UserGetCouponRequestObject();
                        object.setParam(param);
                        httpTool.post(object, "https://203.0.113.10/app_interface/api/coupon/getCoupon", new HttpTool
                                .HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                showToast("领取成功");
                                // Type 101 makes refreshList here and in UserCouponActivity, if
                                // registered, clear its list and reload from page 1.
                                EventBus.getDefault().post(new UserInfoEvent(101));
                            }

                            @Override
                            public void onError(String msg, String code) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
                    }
                });
            }
        };


        adapter.openLoadAnimation(1);
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // Load-more requests the page already advanced in onSuccess.
        adapter.setOnLoadMoreListener(() -> {
            requestCoupon();
        }, recyclerView);
        requestCoupon();
    }

    /**
     * Sends only the pagination, with no type or filter, unlike the owned-coupon request.
     */
    private void requestCoupon() {
        showLoading();
        GetCouponRequestObject object = new GetCouponRequestObject();
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/app_interface/api/coupon/list", new HttpTool
                .HttpCallBack<GetCouponResponseObject>() {
            @Override
            public void onSuccess(GetCouponResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Paging ends once the rows held reach the server total, e.g. 30 held against a
                // total of 30.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // page is unchanged on failure, so the next load-more retries the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView and refreshLayout through the generated binder after the base
        // onCreate.
        ButterKnife.bind(this);
    }
}
