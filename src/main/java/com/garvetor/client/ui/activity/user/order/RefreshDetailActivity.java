/*
 * Loads one record by its id and fills a detail screen from the response. That screen has a status
 * header whose end section is shown or hidden by status, a goods list that collapses to three
 * rows, an amount, a reason, a note, a photo grid and application info. getBundleExtras supplies
 * the id. initViewsAndEvents attaches both adapters to empty lists and then sends the request. The
 * success callback stores the response in data and calls initInfo, which appends to those lists
 * and notifies the adapters. onViewClicked flips the shared mIsShowOnlyThree flag to expand or
 * collapse the goods list, and it also dials the service number.
 */
package com.garvetor.client.ui.activity.user.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderResponseObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one refund record: status header, goods list that can collapse to three rows, amount,
 * reason, photos and application info. All of it is filled from the single response in
 * requestRefundDetail.
 */
public class RefreshDetailActivity extends BaseActivity {
    @Bind(R.id.tv_tk_date)
    TextView tvTkDate;
    @Bind(R.id.tv_ht_date)
    TextView tvHtDate;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.photo_list)
    RecyclerView photoList;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.tv_apply_number)
    TextView tvApplyNumber;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @Bind(R.id.image_end)
    ImageView imageEnd;
    @Bind(R.id.view_end)
    View viewEnd;
    @Bind(R.id.tv_end_status)
    TextView tvEndStatus;
    @Bind(R.id.layout_end)
    LinearLayout layoutEnd;
    @Bind(R.id.space_end)
    Space spaceEnd;
    @Bind(R.id.image_start)
    ImageView imageStart;
    /**
     * Record id taken from the launching extras and sent as the request's record id.
     */
    private String orderId;
    private OrderGoodsAdapter adapter;
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;
    /**
     * Set only in onSuccess. initInfo reads every value from it and relies on it already being
     * set.
     */
    private EditOrderResponseParam data;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "orderId" extra makes getString return null, and the request then goes out
        // with a null record id.
        orderId = extras.getString("orderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refresh_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // Both adapters are attached to empty lists first. The response then only has to fill
        // those lists, notify and show the goods collapse toggle when needed.
        requestRefundDetail();
    }

    private void requestRefundDetail() {
        // The loading indicator shown here is hidden in both callbacks, so it clears on success
        // and on error alike.
        showLoading();
        EditOrderRequestParam param = new EditOrderRequestParam();
        param.setRecordId(orderId);
        param.setStatus("4");
        EditOrderRequestObject object = new EditOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/orders/update", new HttpTool.HttpCallBack<EditOrderResponseObject>() {
            @Override
            public void onSuccess(EditOrderResponseObject response) {
                hideLoading();
                // data has to be assigned before initInfo runs, because initInfo reads only from
                // this field.
                data = response.getData();
                initInfo();
            }

            @Override
            public void onError(String error_msg, String error_code) {
                hideLoading();
                showToast(error_msg);
            }
        });
    }

    private void initInfo() {
        // Only statuses "0", "1" and "2" have branches. For any other value the header and end
        // section keep what the layout defines, while the rest of the screen is still filled
        // below.
        switch (data.getStatus()) {
            // Status "0" hides all four end-section views and never sets tvTkDate, so only the
            // start step is visible.
            case "0":
                imageEnd.setVisibility(View.GONE);
                viewEnd.setVisibility(View.GONE);
                layoutEnd.setVisibility(View.GONE);
                spaceEnd.setVisibility(View.GONE);
                imageStart.setImageResource(R.drawable.ic_houtaishenpi);
                tvStatus.setText("退款中");
                tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                break;
            // Statuses "1" and "2" differ only in the end text, the end icon and the status text.
            // Both show the end section and fill tvTkDate from the check date.
            case "1":
                imageEnd.setVisibility(View.VISIBLE);
                viewEnd.setVisibility(View.VISIBLE);
                layoutEnd.setVisibility(View.VISIBLE);
                spaceEnd.setVisibility(View.VISIBLE);
                imageStart.setImageResource(R.drawable.ic_houtaishenpi);
                tvEndStatus.setText("退款成功");
                imageEnd.setImageResource(R.drawable.ic_tuikuanchenggong);
                tvTkDate.setText(data.getCheckdate());
                tvStatus.setText("已完成");
                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case "2":
                tvStatus.setText("已拒绝");
                imageEnd.setVisibility(View.VISIBLE);
                viewEnd.setVisibility(View.VISIBLE);
                layoutEnd.setVisibility(View.VISIBLE);
                spaceEnd.setVisibility(View.VISIBLE);
                imageStart.setImageResource(R.drawable.ic_houtaishenpi);
                tvEndStatus.setText("退款失败");
                tvTkDate.setText(data.getCheckdate());
                imageEnd.setImageResource(R.drawable.ic_tuikuan_fail);
                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                break;
        }
        tvHtDate.setText(data.getCreatedate());
        // The lists are only appended to. This runs once per successful response, and
        // requestRefundDetail is called once, from initViewsAndEvents.
        if (data.getOrdersDetailDOS() != null && data.getOrdersDetailDOS().size() > 0) {
            infoList.addAll(data.getOrdersDetailDOS());
            adapter.notifyDataSetChanged();
            // The goods arrive only now, so the collapse toggle is decided here.
            if (infoList.size() > 3) {
                // The toggle stays hidden until this point, so the user cannot have flipped
                // mIsShowOnlyThree yet and it is still true. With five goods, the list shows three
                // rows and the label reports all five.
                adapter.setShowOnlyThree(mIsShowOnlyThree);
                showAllGoods.setVisibility(View.VISIBLE);
                tvShowAllGoods.setText("共" + infoList.size() + "个商品/点击展开");
            }
        }
        // The amount is divided by 100 before formatting. Item prices in OrderGoodsAdapter are
        // scaled the same way.
        tvPrice.setText(StringUtils.formatDouble(data.getMoney() / 100));
        tvReason.setText(data.getBackinfo());
        tvOther.setText(data.getInfo());
        // A null or empty image list leaves the grid empty. Otherwise each string becomes one cell
        // in the four-column grid.
        if (data.getImgList() != null && data.getImgList().size() > 0) {
            picList.addAll(data.getImgList());
            picAdapter.notifyDataSetChanged();
        }
        // The application date reuses createdate, the same value shown in tvHtDate above.
        tvApplyDate.setText(data.getCreatedate());
        tvApplyNumber.setText(data.getOrderid());
    }


    /**
     * Goods rows handed to the adapter in initAdapter and appended to only in initInfo. The size
     * of this list drives the toggle label.
     */
    private List<EditOrderResponseParam.OrdersDetailDOSBean> infoList = new ArrayList<>();

    /**
     * When this runs before any response, infoList is empty and the else branch hides the toggle.
     * The size check matters only if the list already holds more than three rows.
     */
    @SuppressLint("SetTextI18n")
    private void initAdapter() {
        adapter = new OrderGoodsAdapter();
        adapter.setNewData(infoList);
        if (infoList.size() > 3) {
            adapter.setShowOnlyThree(mIsShowOnlyThree);
            showAllGoods.setVisibility(View.VISIBLE);
            tvShowAllGoods.setText("共" + infoList.size() + "个商品/点击展开");
        } else {
            showAllGoods.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        goodsList.setLayoutManager(manager);
        goodsList.setHasFixedSize(true);
        // Nested scrolling is turned off for the goods list here and for the photo grid below, so
        // neither list takes part in scrolling coordinated with a parent.
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setAdapter(adapter);

        //图片
        photoList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        photoList.setNestedScrollingEnabled(false);
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, picList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.item_image);
                // A blank string shows the default drawable directly. Otherwise the string is
                // loaded as an image, with the default drawable passed along.
                if (StringUtils.isEmpty(item)) {
                    GlideUtils.showImg(imageView, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(imageView, R.drawable.icon_default, item);
                }
            }
        };
        photoList.setAdapter(picAdapter);
    }

    /**
     * Shared collapse state, where true means at most three goods rows. It is flipped only in
     * onViewClicked and pushed to the adapter each time it changes.
     */
    private boolean mIsShowOnlyThree = true;
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 订单商品列表adapter
     */
    public class OrderGoodsAdapter extends BaseQuickAdapter<EditOrderResponseParam.OrdersDetailDOSBean, BaseViewHolder> {
        /**
         * Off until setShowOnlyCount is called, so by default the adapter counts every row.
         */
        private boolean mIsShowOnlyCount = false;
        private int mCount = 3;

        public OrderGoodsAdapter() {
            super(R.layout.item_order_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, EditOrderResponseParam.OrdersDetailDOSBean item) {

            ImageView imageView = helper.getView(R.id.iv_goods_img);
            // Goods images follow the same rule as the photo grid: a blank URL shows the default
            // drawable, and any other URL is loaded with it.
            if (StringUtils.isEmpty(item.getImgurl())) {
                GlideUtils.showImg(imageView, R.drawable.icon_default);
            } else {
                GlideUtils.concerImg(imageView, R.drawable.icon_default, item.getImgurl());
            }
            helper.setText(R.id.tv_goods_name, item.getName());
            // The item price is divided by 100 like the total amount, then followed by the item's
            // main unit.
            helper.setText(R.id.tv_new_price, StringUtils.formatDouble(item.getPrice() / 100) + "元/" + item.getMainUnit());
            helper.setText(R.id.tv_number, "x " + item.getNum());
        }

        /**
         * 是否仅显示三个
         *
         * @param isShowOnlyThree 是否显示三个
         */
        public void setShowOnlyThree(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 3);
        }

        /**
         * 根据显示大于指定数量的，则仅显示指定数量的
         *
         * @param isShowOnlyCount 是否显示一定数量的商品
         * @param count           显示指定数量
         */
        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            // Storing both values and then notifying makes getItemCount recompute, so the list
            // redraws with the new cap.
            this.mIsShowOnlyCount = isShowOnlyCount;
            this.mCount = count;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Caps the row count at mCount. With five rows and mCount 3 it returns 3, with two
            // rows it returns 2, and with the cap off it returns every row.
            if (mIsShowOnlyCount) {
                return super.getItemCount() > mCount ? mCount : super.getItemCount();
            } else {
                return super.getItemCount();
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.show_all_goods, R.id.call_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_all_goods:
                // The flag is flipped first, so the icon and label below describe the new state.
                // After expanding, the up arrow and the collapse text show.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                adapter.setShowOnlyThree(mIsShowOnlyThree);

                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.drawable.ar_down : R.drawable.ar_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so it is
                // first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText("共" + infoList.size() + (mIsShowOnlyThree ? "个商品/点击展开" : "个商品/点击收起"));
                break;
            case R.id.call_service:
                // The number comes from the app-wide data index under "SERVICE_PHONE".
                CallPhoneUtils.ShowTelPhone(this, MyApplication.getDataIndex().get("SERVICE_PHONE"));
                break;
        }
    }
}
