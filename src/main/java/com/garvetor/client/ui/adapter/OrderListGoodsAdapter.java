/*
 * Lists the goods of an order-list entry with image, name, current and old price per unit, and
 * quantity, and can cut the list to its first few rows. Prices are divided by 100.0 before
 * formatting, and an old price of zero hides the old-price view. setShowOnlyCount stores the limit
 * and flag and refreshes, and getItemCount reports at most that limit.
 */
package com.garvetor.client.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.order.OrderListResponseParam;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderListResponseParam.OrdersDetailListBean, BaseViewHolder> {
    private int mCount;
    private boolean mIsShowOnlyCount;

    public OrderListGoodsAdapter() {
        super(R.layout.item_order_goods);
        // Rows are not cut until the flag is turned on; 3 is only the starting limit.
        mCount = 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponseParam.OrdersDetailListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_img);
        if (StringUtils.isEmpty(item.getImgurl())) {
            GlideUtils.showImg(imageView, R.drawable.icon_default);
        } else {
            GlideUtils.concerImg(imageView, R.drawable.icon_default, item.getImgurl());
        }
        helper.setText(R.id.tv_goods_name, item.getName());

        // For example, a price of 1250 becomes 12.5 before formatting, followed by "元/" and the
        // unit.
        helper.setText(R.id.tv_new_price, StringUtils.formatDouble(item.getPrice() / 100.0) + "元/" + item.getMainUnit());

        // setGone with false hides the old price, so a recycled row does not keep an earlier
        // item's old price; with true it is shown again.
        if (item.getOldPrice() == 0.0) {
            helper.setGone(R.id.tv_old_price, false);
        } else {
            helper.setGone(R.id.tv_old_price, true);
            helper.setText(R.id.tv_old_price, StringUtils.formatDouble(item.getOldPrice() / 100.0) + "元/" + item.getMainUnit());
        }
        TextView tvOld = (TextView) helper.getView(R.id.tv_old_price);
        // The strike-through flag is set on every bind; it replaces the paint's other flags,
        // keeping only anti-aliasing.
        tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 加横线
        helper.setText(R.id.tv_number, "x " + item.getNum());

    }

    /**
     * 设置列表显示前三项
     * @param isShowOnlyThree true 是显示前三项
     */
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 3);
    }

    /**
     * 设置列表显示前几项
     * @param isShowOnlyCount true 是显示前几项
     */
    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        this.mCount = count;
        this.mIsShowOnlyCount = isShowOnlyCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mIsShowOnlyCount) {
            // Same limit rule: 5 goods with a limit of 3 give 3 rows, 2 goods give 2.
            if (super.getItemCount() > mCount) {
                return mCount;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }
    }
}
