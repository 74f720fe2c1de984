/*
 * Lets the user pick one coupon for an order and hands the choice back to the calling screen as an
 * activity result. The extras give the order prices, which are split into a new-user portion and a
 * normal portion and sent in cents to the coupon list endpoint. The response rows fill infoList,
 * which the adapter renders, marking the row whose id matches the couponId received. Tapping a row
 * or the tv_not_use button sets RESULT_OK with couponId and couponMoney and finishes.
 * Pull-to-refresh clears the list and repeats the request.
 */
package com.garvetor.client.ui.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseObject;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class ChooseUseCouponActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter. Only requestCoupon's success callback fills it, and
     * only the refresh listener empties it.
     */
    private List<MyCouponListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<MyCouponListResponseParam, BaseViewHolder> adapter;
    /**
     * Prices are in yuan as received. normalPrice is the part of allPrice not covered by newPrice.
     */
    private double allPrice, newPrice, normalPrice;
    private String couponId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Absent price keys read as 0.0, so with no prices both portions are zero and the request
        // flags both as absent.
        newPrice = extras.getDouble("newPrice");
        allPrice = extras.getDouble("allPrice");
        couponId = extras.getString("couponId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_use_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // Example: allPrice 30 and newPrice 10 give normalPrice 20. It is computed before the
        // first requestCoupon call, which depends on it.
        normalPrice = allPrice-newPrice;
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once. Progress is shown instead by showLoading inside
            // requestCoupon.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // The list must be cleared before the new request, because onSuccess appends with
            // addAll. Without this, a refresh would show every coupon twice.
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestCoupon();
        });

        requestCoupon();
    }

    private void initAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyCouponListResponseParam, BaseViewHolder>(R.layout.item_choose_use_coupon, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MyCouponListResponseParam item) {
                // Amounts arrive in cents: money 500 becomes 5.0 after division by 100.0 and is
                // then formatted.
                helper.setText(R.id.ty_money, StringUtils.formatDouble(item.getMoney() / 100.0));
                helper.setText(R.id.tv_full, "满" + StringUtils.formatDouble(item.getFullmoney() / 100.0) + "元可用");
                helper.setText(R.id.tv_name, item.getTitile());
                // Types 0 and 1 get the platform-wide label, and type 2 shows its area name. Any
                // other value sets no text.
                switch (item.getType()) {
                    case "0":
                    case "1":
                        helper.setText(R.id.tv_where, "适用范围：全平台");
                        break;
                    case "2":
                        helper.setText(R.id.tv_where, "适用范围：" + item.getAreaname());
                        break;
                }
                // A null or empty start date gets the no-expiry label. Otherwise the first ten
                // characters of the start and end dates form the validity range.
                if (item.getStartdate() == null || StringUtils.isEmpty(item.getStartdate())) {
                    helper.setText(R.id.tv_date, "长期有效");
                } else {
                    helper.setText(R.id.tv_date, "有效期" + item.getStartdate().substring(0, 10) + "至" + item.getEnddate().substring(0, 10));
                }
                // Marks the row whose mycouponId matches the couponId passed in.
                if (couponId.equals(item.getMycouponId())) {
                    helper.setVisible(R.id.image_choose, true);
                } else {
                    helper.setVisible(R.id.image_choose, false);
                }
            }
        };
        adapter.openLoadAnimation(1);
        View noDataView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        // The no-data layout shows whenever infoList is empty, for example after a response with
        // no data, because onSuccess then adds nothing.
        adapter.setEmptyView(noDataView);


        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            // Position indexes infoList directly because the adapter renders that same list. The
            // amount is converted from cents to yuan, so 500 is returned as 5.0.
            intent.putExtra("couponId", infoList.get(position).getMycouponId());
            intent.putExtra("couponMoney", infoList.get(position).getMoney() / 100.0);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void requestCoupon() {
        showLoading();
        ChooseCouponRequestParam param = new ChooseCouponRequestParam();
        // Each portion is flagged "0" when positive and "1" otherwise, and its amount is sent in
        // cents. Example: newPrice 10 and normalPrice 20 send isnew "0", newPrice
        // formatDouble(1000.0), isnormal "0" and price formatDouble(2000.0).
        if (newPrice > 0) {
            //有新人券
            param.setIsnew("0");
            param.setNewPrice(StringUtils.formatDouble(newPrice*100));
            if (normalPrice > 0) {
                //有普通券
                param.setIsnormal("0");
                param.setPrice(StringUtils.formatDouble(normalPrice*100));
            } else {
                param.setIsnormal("1");
                param.setPrice("0");
            }
        } else {
            param.setIsnew("1");
            param.setNewPrice("0");
            if (normalPrice > 0) {
                //有普通券
                param.setIsnormal("0");
                param.setPrice(StringUtils.formatDouble(normalPrice*100));
            } else {
                param.setIsnormal("1");
                param.setPrice("0");
            }
        }
        ChooseCouponRequestObject object = new ChooseCouponRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/coupon/chooseList", new HttpTool.HttpCallBack<MyCouponListResponseObject>() {
            @Override
            public void onSuccess(MyCouponListResponseObject info) {
                hideLoading();
                // Null or empty data leaves the list untouched, so the empty view stays. Results
                // are appended and depend on the refresh listener to clear old rows.
                if (info.getData() != null && info.getData().size() > 0) {
                    infoList.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                // On failure the list keeps what it held, and the server message is toasted.
                hideLoading();
                showToast(msg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the tv_not_use click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_not_use)
    public void onViewClicked() {
        // Opting out still reports RESULT_OK. Callers tell it apart from a choice by the empty
        // couponId and the couponMoney of 0.0.
        Intent intent = new Intent();
        intent.putExtra("couponId", "");
        intent.putExtra("couponMoney", 0.0);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
