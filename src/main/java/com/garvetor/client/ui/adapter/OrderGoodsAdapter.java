/*
 * Lists cart goods for an order with image, name, price per unit and quantity, and can cut the
 * list to its first few rows. setShowOnlyCount stores the limit and flag and refreshes;
 * getItemCount then reports at most that limit, so rows past it are not bound.
 */
package com.garvetor.client.ui.adapter;

import android.widget.ImageView;

import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseParam;

public class OrderGoodsAdapter extends BaseQuickAdapter<ShopCarListResponseParam, BaseViewHolder> {
    private int mCount;
    private boolean mIsShowOnlyCount;

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
        // The limit starts at 3, but rows are only cut once setShowOnlyCount or setShowOnlyThree
        // turns the flag on.
        mCount = 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarListResponseParam item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_img);
        if (StringUtils.isEmpty(item.getImgurl())) {
            GlideUtils.showImg(imageView, R.drawable.icon_default);
        } else {
            GlideUtils.concerImg(imageView, R.drawable.icon_default, item.getImgurl());
        }
        helper.setText(R.id.tv_goods_name, item.getName());

        // getShowPrice is formatted as given, with no division by 100, unlike the order-list
        // adapter.
        helper.setText(R.id.tv_new_price, StringUtils.formatDouble(item.getShowPrice()) + "元/" + item.getMainUnit());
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
            // For example, with 5 goods and a limit of 3 this returns 3; with 2 goods it returns
            // 2.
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
