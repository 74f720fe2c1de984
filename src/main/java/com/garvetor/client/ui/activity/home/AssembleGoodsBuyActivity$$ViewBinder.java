/*
 * Binds the views of the assemble-goods purchase screen to AssembleGoodsBuyActivity's fields and
 * routes its three clickable views to onViewClicked. The bind method fills each field from the
 * layout, and unbind clears those fields again. Three views have click listeners: tvChooseAddress,
 * layoutChooseAddress and tv_sure_upload. All three forward to the same target method, which tells
 * them apart by view id.
 */
package com.garvetor.client.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class AssembleGoodsBuyActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.home.AssembleGoodsBuyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is filled in two steps. findRequiredView looks up the id in source, and
     * ButterKnife fails with the quoted description if the view is absent. castView then converts
     * the view to the field's declared type, and fails with that description if the types do not
     * match.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view local is reused for every lookup, so each assignment must read it before the
        // next findRequiredView call replaces it.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.image_goods, "field 'imageGoods'");
        target.imageGoods = finder.castView(view, R.id.image_goods, "field 'imageGoods'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
        target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
        // The description names both the field and the method, because this view is stored and
        // also given a click listener.
        view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
        target.tvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_choose_address, "field 'layoutChooseAddress' and method 'onViewClicked'");
        target.layoutChooseAddress = finder.castView(view, R.id.layout_choose_address, "field 'layoutChooseAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_main_unit, "field 'tvMainUnit'");
        target.tvMainUnit = finder.castView(view, R.id.tv_main_unit, "field 'tvMainUnit'");
        // tv_sure_upload has no field on the target. Only its click listener is attached, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_sure_upload, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * unbind nulls each bound field so the target stops holding the views. The click listeners set
     * in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvPhone = null;
        target.tvAddress = null;
        target.imageGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNumber = null;
        target.tvSumPrice = null;
        target.tvAllPrice = null;
        target.tvChooseAddress = null;
        target.layoutChooseAddress = null;
        target.tvMainUnit = null;
    }
}
