/*
 * Shows the user's own coupons in a paged list with two tabs, usable and history. A tab switch, a
 * pull-to-refresh or a UserInfoEvent of type 101 clears infoList, sets page back to 1 and calls
 * requestCoupon. The adapter's load-more callback calls requestCoupon without resetting anything,
 * so page, infoList and couponType are the state that every request reads and every response
 * advances. Rows read couponType as they are drawn, so they take the style of the tab that is
 * current. The get-more view opens UserGetCouponActivity, whose successful claims post the
 * type-101 event that reloads this list.
 */
package com.garvetor.client.ui.activity.user.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListRequestObject;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListRequestParam;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseObject;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class UserCouponActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private BaseQuickAdapter<MyCouponListResponseParam, BaseViewHolder> adapter;
    /**
     * The adapter is built over this same list, so rows change by clearing or appending here and
     * then calling notifyDataSetChanged.
     */
    private List<MyCouponListResponseParam> infoList = new ArrayList<>();

    // "0" for the usable tab, "1" for the history tab
    private String couponType = "0";

    /**
     * Page sent with every request. It is reset to 1 on reload and advanced only after a non-empty
     * response, so a failed or empty fetch asks for the same page next time.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true; the @Subscribe handler below only receives events while the activity is
        // registered with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserInfoEvent event) {
        // Runs on the main thread, so the adapter can be touched here. Only type 101 triggers a
        // reload and other types are ignored; the list is emptied and notified before the request
        // goes out.
        if (event.getType() == 101) {
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestCoupon();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both tabs are added before the listener, so the automatic selection of the first tab
        // starts no request; initAdapter makes the first load with couponType still "0".
        tabLayout.addTab(tabLayout.newTab().setText("可用优惠券"));
        tabLayout.addTab(tabLayout.newTab().setText("历史优惠券"));
        tabLayout.addOnTabSelectedListener(this);


        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                // The pull indicator is stopped at once; the reload shows its progress through
                // showLoading in requestCoupon instead.
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestCoupon();
        });
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyCouponListResponseParam, BaseViewHolder>
                (R.layout.item_coupone, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MyCouponListResponseParam item) {
                // Amounts arrive in hundredths and are divided by 100 before formatting, e.g.
                // money 500 becomes 5.0 and fullmoney 10000 becomes 100.0.
                helper.setText(R.id.ty_money, StringUtils.formatDouble(item.getMoney() / 100.00));
                helper.setText(R.id.tv_full, "满" + StringUtils.formatDouble(item.getFullmoney() / 100.00) + "元可用");
                helper.setText(R.id.tv_name, item.getTitile());

                // Types "0" and "1" share the platform-wide scope text, while "2" appends the area
                // name; any other value sets no text here.
                switch (item.getType()) {
                    case "0":
                    case "1":
                        helper.setText(R.id.tv_where, "适用范围：全平台");
                        break;
                    case "2":
                        helper.setText(R.id.tv_where, "适用范围：" + item.getAreaname());
                        break;
                }

                // A null or empty start date gives the open-ended label. Otherwise each date is
                // cut to its first ten characters, which needs both strings to be at least ten
                // characters long.
                if (item.getStartdate() == null || StringUtils.isEmpty(item.getStartdate())) {
                    helper.setText(R.id.tv_date, "长期有效");
                } else {
                    helper.setText(R.id.tv_date, "有效期" + item.getStartdate().substring(0, 10) + "至"
                            + item.getEnddate().substring(0, 10));
                }


                LinearLayout layout = helper.getView(R.id.layout_ground);
                // Usable tab: white background, use-now button shown, image_over hidden (setGone's
                // true means visible). History tab: grey background, button hidden, image_over
                // shown and then adjusted from isuse and isdate.
                if (couponType.equals("0")) {
                    layout.setBackground(getResources().getDrawable(R.drawable.yhq_bg_white));
                    helper.setGone(R.id.user_now, true);
                    helper.setGone(R.id.image_over, false);
                } else {
                    layout.setBackground(getResources().getDrawable(R.drawable.yhq_bg_grey));
                    helper.setGone(R.id.user_now, false);
                    helper.setGone(R.id.image_over, true);

                    ImageView imageView = helper.getView(R.id.image_over);
                    if (item.getIsuse().equals("0")) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.yz_ygq);
                    }
                    if (item.getIsdate().equals("0")) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.yz_ysy);
                    }


                }
                // Use-now posts HomeEvent(0) on the default bus and then opens MainActivity.
                helper.getView(R.id.user_now).setOnClickListener(v -> {
                    EventBus.getDefault().post(new HomeEvent(0));
                    go(MainActivity.class);
                });
            }
        };
        adapter.openLoadAnimation(1);
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        // The adapter shows this view whenever infoList is empty, including right after a reload
        // clears it.
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // Load-more asks for the next page without resetting, because onSuccess has already
        // advanced page past the last page received.
        adapter.setOnLoadMoreListener(() -> {
            requestCoupon();
        }, recyclerView);
        requestCoupon();
    }

    /**
     * Sends the current couponType and page. Reload callers reset infoList and page first, while
     * load-more relies on the page already being advanced.
     */
    private void requestCoupon() {
        showLoading();
        MyCouponListRequestParam param = new MyCouponListRequestParam();
        param.setType(couponType);
        MyCouponListRequestObject object = new MyCouponListRequestObject();
        object.setPagination(page);
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/app_interface/api/coupon/usableList", new HttpTool
                .HttpCallBack<MyCouponListResponseObject>() {
            @Override
            public void onSuccess(MyCouponListResponseObject object) {
                hideLoading();
                // Rows are appended and page advanced only when data is non-empty, so an empty
                // reply leaves the cursor where it was.
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Compares the rows held with the server total. For example, a total of 25 with 25
                // rows held ends paging, while 20 rows held completes this page and allows another
                // load.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // The page was not advanced, so the next load-more asks for the same page again.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder; the ids must already be
        // present in the activity's content view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_more)
    public void onViewClicked() {
        go(UserGetCouponActivity.class);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 maps to "0" and any other position, here only the second tab, maps to "1";
        // the list then reloads from page 1 for that type.
        if (tab.getPosition() == 0) {
            couponType = "0";
        } else {
            couponType = "1";
        }
        infoList.clear();
        page.setPage(1);
        adapter.notifyDataSetChanged();
        requestCoupon();
    }

    /**
     * Nothing happens on unselect or reselect, so tapping the current tab does not reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
