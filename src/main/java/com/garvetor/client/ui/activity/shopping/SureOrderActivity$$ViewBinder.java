/*
 * Looks up each view of the order screen's layout by resource ID, casts it to the type of the
 * matching SureOrderActivity field and stores it there. It then hooks debounced click listeners
 * onto eleven of those views, so every click lands in the activity's single onViewClicked(View)
 * handler. bind must run after the layout exists in source and before any code reads the fields;
 * unbind later sets all 37 fields back to null. The text passed with each lookup only describes
 * the field or method in the error raised when a view is missing or has the wrong type.
 */
package com.garvetor.client.ui.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

/**
 * ButterKnife.ViewBinder for SureOrderActivity and its subclasses, through the bound T. It writes
 * the activity's package-private fields directly, which compiles only because it sits in the same
 * package.
 */
public class SureOrderActivity$$ViewBinder<T extends SureOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed sequence. Every lookup is required, so the first ID absent from
     * source throws and leaves the fields after it unset. The source is whatever the Finder
     * searches, such as the activity's window.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below is attached to the view found
        // just before it, so no step may be moved between a findRequiredView and its
        // setOnClickListener.
        View view;
        // findRequiredView does not return null: when tab_layout is absent from the inflated
        // layout it fails, and the description text goes into the error message.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // castView converts the found View to the field's declared type, TabLayout here, and
        // throws if the layout declares a different widget class for this ID.
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'");
        target.tvShowAllGoods = finder.castView(view, R.id.tv_show_all_goods, "field 'tvShowAllGoods'");
        // The description names both the field and onViewClicked because this one view fills the
        // field and also feeds the click handler through the listener added below.
        view = finder.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onViewClicked'");
        target.showAllGoods = finder.castView(view, R.id.show_all_goods, "field 'showAllGoods'");
        // DebouncingOnClickListener drops a click that arrives before clicks have been re-enabled
        // after the previous one, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on unchanged; onViewClicked tells the eleven views apart
                // by getId(), so every listener in this method can share the same body.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_delivery, "field 'layoutDelivery'");
        target.layoutDelivery = finder.castView(view, R.id.layout_delivery, "field 'layoutDelivery'");
        view = finder.findRequiredView(source, R.id.layout_mention, "field 'layoutMention' and method 'onViewClicked'");
        target.layoutMention = finder.castView(view, R.id.layout_mention, "field 'layoutMention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
        target.tvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_man_name, "field 'tvManName'");
        target.tvManName = finder.castView(view, R.id.tv_man_name, "field 'tvManName'");
        view = finder.findRequiredView(source, R.id.tv_man_phone, "field 'tvManPhone'");
        target.tvManPhone = finder.castView(view, R.id.tv_man_phone, "field 'tvManPhone'");
        view = finder.findRequiredView(source, R.id.tv_man_address, "field 'tvManAddress'");
        target.tvManAddress = finder.castView(view, R.id.tv_man_address, "field 'tvManAddress'");
        view = finder.findRequiredView(source, R.id.tv_mention_address, "field 'tvMentionAddress'");
        target.tvMentionAddress = finder.castView(view, R.id.tv_mention_address, "field 'tvMentionAddress'");
        // layout_choose_address and tv_choose_address both reach the same address-picker branch in
        // onViewClicked; requestAddress and onActivityResult show one of them and hide the other.
        view = finder.findRequiredView(source, R.id.layout_choose_address, "field 'layoutChooseAddress' and method 'onViewClicked'");
        target.layoutChooseAddress = finder.castView(view, R.id.layout_choose_address, "field 'layoutChooseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_want_time, "field 'tvWantTime'");
        target.tvWantTime = finder.castView(view, R.id.tv_want_time, "field 'tvWantTime'");
        view = finder.findRequiredView(source, R.id.tv_goods_all_price, "field 'tvGoodsAllPrice'");
        target.tvGoodsAllPrice = finder.castView(view, R.id.tv_goods_all_price, "field 'tvGoodsAllPrice'");
        view = finder.findRequiredView(source, R.id.tv_full_price, "field 'tvFullPrice'");
        target.tvFullPrice = finder.castView(view, R.id.tv_full_price, "field 'tvFullPrice'");
        view = finder.findRequiredView(source, R.id.layout_is_full, "field 'layoutIsFull'");
        target.layoutIsFull = finder.castView(view, R.id.layout_is_full, "field 'layoutIsFull'");
        // Clicks on the pickup store name go to onViewClicked, which dials the stored phone only
        // after the store picker has supplied one.
        view = finder.findRequiredView(source, R.id.tv_mention_name, "field 'tvMentionName' and method 'onViewClicked'");
        target.tvMentionName = finder.castView(view, R.id.tv_mention_name, "field 'tvMentionName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_want_time, "field 'layoutWantTime' and method 'onViewClicked'");
        target.layoutWantTime = finder.castView(view, R.id.layout_want_time, "field 'layoutWantTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_not_full, "field 'tvNotFull'");
        target.tvNotFull = finder.castView(view, R.id.tv_not_full, "field 'tvNotFull'");
        view = finder.findRequiredView(source, R.id.tv_full_money, "field 'tvFullMoney'");
        target.tvFullMoney = finder.castView(view, R.id.tv_full_money, "field 'tvFullMoney'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_have_coupon, "field 'imageHaveCoupon'");
        target.imageHaveCoupon = finder.castView(view, R.id.image_have_coupon, "field 'imageHaveCoupon'");
        // switch_dou and switch_fright are ImageViews that act as toggles. Their clicks flip the
        // activity's flags and swap the image there, not here.
        view = finder.findRequiredView(source, R.id.switch_dou, "field 'switchDou' and method 'onViewClicked'");
        target.switchDou = finder.castView(view, R.id.switch_dou, "field 'switchDou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.switch_fright, "field 'switchFright' and method 'onViewClicked'");
        target.switchFright = finder.castView(view, R.id.switch_fright, "field 'switchFright'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fright_money, "field 'tvFrightMoney'");
        target.tvFrightMoney = finder.castView(view, R.id.tv_fright_money, "field 'tvFrightMoney'");
        // etInfo is a plain EditText with no listener; its text is read once, on submit, as the
        // order note.
        view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
        target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
        view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
        target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
        view = finder.findRequiredView(source, R.id.tv_jian_money, "field 'tvJianMoney'");
        target.tvJianMoney = finder.castView(view, R.id.tv_jian_money, "field 'tvJianMoney'");
        // tv_upload's listener starts order submission. Debouncing keeps a quick double tap from
        // calling the submit branch twice in a row.
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_full_jian_money, "field 'tvFullJianMoney'");
        target.tvFullJianMoney = finder.castView(view, R.id.tv_full_jian_money, "field 'tvFullJianMoney'");
        view = finder.findRequiredView(source, R.id.tv_quick, "field 'tvQuick'");
        target.tvQuick = finder.castView(view, R.id.tv_quick, "field 'tvQuick'");
        view = finder.findRequiredView(source, R.id.tv_dou, "field 'tvDou'");
        target.tvDou = finder.castView(view, R.id.tv_dou, "field 'tvDou'");
        view = finder.findRequiredView(source, R.id.layout_warehouse, "field 'layoutWarehouse'");
        target.layoutWarehouse = finder.castView(view, R.id.layout_warehouse, "field 'layoutWarehouse'");
        view = finder.findRequiredView(source, R.id.tv_choose_mention, "field 'tvChooseMention' and method 'onViewClicked'");
        target.tvChooseMention = finder.castView(view, R.id.tv_choose_mention, "field 'tvChooseMention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wish_type, "field 'tvWishType'");
        target.tvWishType = finder.castView(view, R.id.tv_wish_type, "field 'tvWishType'");
        view = finder.findRequiredView(source, R.id.layout_quick, "field 'layoutQuick'");
        target.layoutQuick = finder.castView(view, R.id.layout_quick, "field 'layoutQuick'");
        view = finder.findRequiredView(source, R.id.layout_fright, "field 'layoutFright'");
        target.layoutFright = finder.castView(view, R.id.layout_fright, "field 'layoutFright'");
    }

    /**
     * Clears each field so the activity stops holding the views after unbinding. Listeners
     * attached in bind are not removed here and stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The order of these assignments does not matter. Any later read of a field without a new
        // bind sees null.
        target.tabLayout = null;
        target.goodsList = null;
        target.tvShowAllGoods = null;
        target.showAllGoods = null;
        target.layoutDelivery = null;
        target.layoutMention = null;
        target.tvChooseAddress = null;
        target.tvManName = null;
        target.tvManPhone = null;
        target.tvManAddress = null;
        target.tvMentionAddress = null;
        target.layoutChooseAddress = null;
        target.tvWantTime = null;
        target.tvGoodsAllPrice = null;
        target.tvFullPrice = null;
        target.layoutIsFull = null;
        target.tvMentionName = null;
        target.layoutWantTime = null;
        target.tvNotFull = null;
        target.tvFullMoney = null;
        target.tvCoupon = null;
        target.imageHaveCoupon = null;
        target.switchDou = null;
        target.switchFright = null;
        target.tvFrightMoney = null;
        target.etInfo = null;
        target.tvSumPrice = null;
        target.tvJianMoney = null;
        target.tvUpload = null;
        target.tvFullJianMoney = null;
        target.tvQuick = null;
        target.tvDou = null;
        target.layoutWarehouse = null;
        target.tvChooseMention = null;
        target.tvWishType = null;
        target.layoutQuick = null;
        target.layoutFright = null;
    }
}
