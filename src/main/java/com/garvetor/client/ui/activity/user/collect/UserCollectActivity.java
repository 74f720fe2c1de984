/*
 * Shows the user's collected goods as a paged, pull-to-refresh list in which an item can be
 * opened, or removed after confirmation. initAdapter builds the row adapter over infoList, wires
 * load-more, click and long-click, then issues the first requestCollect. requestCollect sends the
 * shared page object, appends each returned batch, advances the page and tells the adapter whether
 * more rows remain. A refresh and a successful removal both clear infoList, reset the page to 1
 * and request again.
 */
package com.garvetor.client.ui.activity.user.collect;

import android.app.Dialog;
import android.graphics.Paint;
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
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;
import com.garvetor.client.utils.model.joggle.home.goods.CollectGoodsRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.CollectGoodsRequestParam;
import com.garvetor.client.utils.model.joggle.user.collect.CollectListRequestObject;
import com.garvetor.client.utils.model.joggle.user.collect.CollectListResponseObject;
import com.garvetor.client.utils.model.joggle.user.collect.CollectListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class UserCollectActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    /**
     * Passed to the adapter as its data list, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private List<CollectListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<CollectListResponseParam, BaseViewHolder> adapter;
    /**
     * Holds the page number sent with the next list request; requestCollect advances it only when
     * a batch comes back non-empty.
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
            // The pull spinner is stopped at once, and progress is shown instead through
            // showLoading inside requestCollect.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            // Clearing and resetting to page 1 must come before the request, or the new first page
            // would be appended after the old rows.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestCollect();

        });

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CollectListResponseParam, BaseViewHolder>(R.layout.item_user_collect, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, CollectListResponseParam item) {
                ImageView img_item= helper.getView(R.id.item_image);
                // Rows without an image URL show the default drawable directly; otherwise the URL
                // is loaded with the same drawable passed along.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.showImg(img_item, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(img_item, R.drawable.icon_default, item.getImgurl());
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_send, "浏览量:" + item.getShowLookNum());
                // Prices arrive in hundredths and are divided by 100.00 before formatting, so a
                // salePrice of 1250 becomes 12.5 ahead of formatDouble and the unit suffix.
                helper.setText(R.id.tv_price, StringUtils.formatDouble(item.getSalePrice() / 100.00) + "元/" + item.getMainUnit());
                helper.setText(R.id.tv_old_price, StringUtils.formatDouble(item.getPrice() / 100.00) + "元/" + item.getMainUnit());
                TextView tv_old_price= helper.getView(R.id.tv_old_price);
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The tv_can_not marker is shown only for items whose company id differs from
                // MyApplication's current company id.
                if (item.getCompanyid().equals(MyApplication.getCompanyId())) {
                    helper.setVisible(R.id.tv_can_not, false);
                } else {
                    helper.setVisible(R.id.tv_can_not, true);
                }

            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        View root =getLayoutInflater().inflate(R.layout.root_nodata_empty,null);
        adapter.setEmptyView(root);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::requestCollect, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes infoList directly because no header rows are added to the adapter,
            // and the item's objectid is passed on as recordId.
            bundle.putString("recordId", infoList.get(position).getObjectid());
            go(GoodsNormalDetailActivity.class, bundle);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Dialog dialog = new Dialog(this,R.style.Teldialog);
            dialog.setContentView(R.layout.layout_tel_phone);
            // With outside taps disabled, the dialog closes through its cancel or delete button
            // rather than a tap outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView text_tel_phone = dialog.findViewById(R.id.text_tel_phone);
            TextView text_tel_call = dialog.findViewById(R.id.text_tel_call);
            text_tel_phone.setText("是否删除");
            dialog.findViewById(R.id.text_tel_cancel).setOnClickListener(v -> dialog.dismiss());
            text_tel_call.setText("删除");
            text_tel_call.setOnClickListener(view2 -> {
                dialog.dismiss();
                showLoading();
                CollectGoodsRequestParam param=new CollectGoodsRequestParam();
                param.setRecordId(infoList.get(position).getObjectid());
                CollectGoodsRequestObject object=new CollectGoodsRequestObject();
                object.setParam(param);
                httpTool.post(object, "https://203.0.113.10/example_interface/api/collections/remove", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        // hideLoading is not called here because the requestCollect that follows
                        // shows and hides the indicator itself.
                        showToast("取消收藏成功");
                        infoList.clear();
                        page.setPage(1);
                        // Qualified with the outer class because the lambda parameter named
                        // adapter would otherwise shadow the field.
                        UserCollectActivity.this.adapter.notifyDataSetChanged();
                        requestCollect();
                    }
                    @Override
                    public void onError(String message, String extra) {
                        hideLoading();
                        showToast(message);
                    }
                });
            });
            return true;
        });
        requestCollect();
    }


    private void requestCollect() {
        showLoading();
        CollectListRequestObject object=new CollectListRequestObject();
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/collections/list", new HttpTool.HttpCallBack<CollectListResponseObject>() {
            @Override
            public void onSuccess(CollectListResponseObject object) {
                hideLoading();
                // A null or empty batch leaves the list and the page unchanged but still reaches
                // the end check below.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    page.setPage(page.getPage()+1);
                    adapter.notifyDataSetChanged();
                }
                // Compares the rows held against the server total: with 20 of 20 it calls
                // loadMoreEnd to stop further loads, and with 10 of 25 it calls loadMoreComplete
                // so another page can be fetched.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String extra) {
                hideLoading();
                // page is left unchanged here, so a retry asks for the same page again.
                adapter.loadMoreFail();
                showToast(message);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter and the refresh listener read recyclerView and refreshLayout, so they depend
        // on this binding.
        ButterKnife.bind(this);
    }
}
