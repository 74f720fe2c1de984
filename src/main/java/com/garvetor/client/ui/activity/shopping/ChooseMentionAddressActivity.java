/*
 * Lets the user pick a self-pickup point near their current location and returns it to the caller.
 * Each load first asks the location tool for a fix. If the fix has no city, loading stops with a
 * toast; otherwise the coordinates are posted and the returned points are appended to infoList,
 * which backs the adapter. Each row shows its distance and opens ShopAddressActivity with the
 * point's coordinates when the address is tapped. Tapping the check image finishes the screen with
 * RESULT_OK. Pull-to-refresh clears the list before loading again.
 */
package com.garvetor.client.ui.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.BaiduLocationTool;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.shopping.MentionListRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.MentionListRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.MentionListResponseObject;
import com.garvetor.client.utils.model.joggle.shopping.MentionListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提地址
 */

public class ChooseMentionAddressActivity extends BaseActivity {


    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    private BaseQuickAdapter<MentionListResponseParam, BaseViewHolder> adapter;
    private List<MentionListResponseParam> infoList = new ArrayList<>();

    /**
     * Created before initAdapter runs, because initAdapter ends by calling requestMention, which
     * uses this tool.
     */
    private BaiduLocationTool baiduLocationTool;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        baiduLocationTool = BaiduLocationTool.newInstance(this);

        initAdapter();

        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once; the loading indicator from requestMention shows the
            // progress instead.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Cleared before the request because the success callback appends with addAll; without
            // this step every point would appear twice.
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestMention();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MentionListResponseParam, BaseViewHolder>(R.layout.item_mention_address, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MentionListResponseParam item) {
                //自提地址名称
                helper.setText(R.id.item_name, item.getUsername());
                //电话
                helper.setText(R.id.item_phone, item.getPhone());
                //距离
                double distance = item.getDistance();
                // Distance is taken as metres. Above 1000 it is divided by 1000 and given a KM
                // suffix, so 2500 becomes 2.5 before formatting. Exactly 1000 stays in metres and
                // gets an M suffix.
                if (distance > 1000) {
                    helper.setText(R.id.item_distance, "距离:" + StringUtils.formatDouble(distance / 1000) + "KM");
                } else {
                    helper.setText(R.id.item_distance, "距离:" + StringUtils.formatDouble(distance) + "M");
                }
                //地址
                TextView textView = helper.getView(R.id.item_address);
                // A coloured view-location link is appended after the address in the same
                // TextView, so tapping anywhere on the address opens the location screen.
                SpanUtils.create().addSection(item.getAddr())
                        .addForeColorSection(" 查看位置 >", getResources().getColor(R.color.colorMain))
                        .showIn(textView);
                textView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", item.getLat());
                    bundle.putDouble("longitude", item.getLon());
                    go(ShopAddressActivity.class, bundle);
                });
                //选择
                ImageView imageCheck = helper.getView(R.id.image_check);
                // The listener is set again on every bind, replacing the one from a recycled
                // holder, and captures this row's item. The icon change is barely visible because
                // finish follows straight after.
                imageCheck.setOnClickListener(v -> {
                    imageCheck.setImageResource(R.drawable.icon_mrdz);

                    Intent intent = new Intent();
                    intent.putExtra("mentionName", item.getUsername());
                    intent.putExtra("mentionPhone", item.getPhone());
                    intent.putExtra("mentionAddress", item.getAddr());
                    // The result extras use mention-prefixed keys, which differ from the name,
                    // phone, address and addressId keys used by the address picker.
                    intent.putExtra("mentionId",item.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }
        };
        adapter.openLoadAnimation(1);
        // Inflated with no parent. The adapter shows this view whenever infoList is empty,
        // including while loading and after a failed request.
        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        requestMention();
    }

    private void requestMention() {
        showLoading();
        // The request is built only inside the location callback, so the loading indicator covers
        // both the location fix and the HTTP call.
        baiduLocationTool.startLocation(bdLocation -> {
            String city = bdLocation.getCity();
            // An empty city is treated as a failed fix: loading is hidden and the list is left as
            // it was.
            if (StringUtils.isEmpty(city)) {
                hideLoading();
                showToast("获取位置失败,请刷新重试");
            } else {
                //经度
                double longitude = bdLocation.getLongitude();
                //纬度
                double latitude = bdLocation.getLatitude();
                MentionListRequestParam param = new MentionListRequestParam();
                // The fix's coordinates are the only request parameters.
                param.setLat(latitude);
                param.setLon(longitude);

                MentionListRequestObject object = new MentionListRequestObject();
                object.setParam(param);

                String url = "https://203.0.113.75/shop_interface/api/warehouse/list";
                httpTool.post(object, url, new HttpTool.HttpCallBack<MentionListResponseObject>() {
                    @Override
                    public void onSuccess(MentionListResponseObject result) {
                        hideLoading();
                        // Null or empty data leaves the list empty, so the empty view stays on
                        // screen.
                        if (result.getData() != null && result.getData().size() > 0) {
                            infoList.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        hideLoading();
                        // The toast shows the error code, and the list keeps its earlier contents.
                        showToast(errorCode);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this call binds them.
        ButterKnife.bind(this);
    }
}
