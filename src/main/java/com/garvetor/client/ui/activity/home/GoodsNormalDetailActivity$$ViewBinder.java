/*
 * Wires the views of GoodsNormalDetailActivity's layout into its fields and sends their clicks to
 * its single click handler. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. Four ids also get a debounced listener that forwards
 * to onViewClicked, and one of them, the share button, is both stored and listened to. unbind
 * clears the stored fields so the target stops holding the views. The activity reaches this binder
 * through ButterKnife.bind(this) in its onCreate, and the bound fields are read only after that.
 */
package com.garvetor.client.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garvetor.client.R;

/**
 * Generic over T, so the same binder also serves subclasses of the activity.
 */
public class GoodsNormalDetailActivity$$ViewBinder<T extends GoodsNormalDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides where views are looked up, and source is the container searched.
     * findRequiredView fails with the quoted description in its message when an id is absent, so a
     * layout missing any of these ids breaks binding instead of leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCarNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
        target.detailBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.detail_banner, "field 'detailBanner'"), R.id.detail_banner, "field 'detailBanner'");
        target.bannerNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.banner_number, "field 'bannerNumber'"), R.id.banner_number, "field 'bannerNumber'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
        target.imageCollect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_collect, "field 'imageCollect'"), R.id.image_collect, "field 'imageCollect'");
        target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'");
        target.tvNowMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_now_money, "field 'tvNowMoney'"), R.id.tv_now_money, "field 'tvNowMoney'");
        target.tvOnlyBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_only_buy, "field 'tvOnlyBuy'"), R.id.tv_only_buy, "field 'tvOnlyBuy'");
        target.tvSeeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_number, "field 'tvSeeNumber'"), R.id.tv_see_number, "field 'tvSeeNumber'");
        target.itemTvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_one, "field 'itemTvOne'"), R.id.item_tv_one, "field 'itemTvOne'");
        target.itemTvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_two, "field 'itemTvTwo'"), R.id.item_tv_two, "field 'itemTvTwo'");
        target.itemTvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_three, "field 'itemTvThree'"), R.id.item_tv_three, "field 'itemTvThree'");
        target.itemTvFour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tv_four, "field 'itemTvFour'"), R.id.item_tv_four, "field 'itemTvFour'");
        target.tvGetDou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_get_dou, "field 'tvGetDou'"), R.id.tv_get_dou, "field 'tvGetDou'");
        View view;
        // The share button is looked up once into a local, so the same instance fills titleIvRight
        // and receives the listener; the description names both uses for the error message.
        view = (View) finder.findRequiredView(source, R.id.title_iv_right, "field 'titleIvRight' and method 'onViewClicked'");
        target.titleIvRight = (ImageButton) finder.castView(view, R.id.title_iv_right, "field 'titleIvRight'");
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // reset, so a fast double tap reaches onViewClicked once and does not send duplicate
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'"), R.id.tv_old_price, "field 'tvOldPrice'");
        // The collect area, cart link and add-to-cart button have no fields; they are found only
        // to attach the shared handler, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_my_car, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the sixteen fields bind assigned. The click listeners set in bind are not
     * removed here and stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tvCarNumber = null;
        target.detailBanner = null;
        target.bannerNumber = null;
        target.webView = null;
        target.imageCollect = null;
        target.goodsName = null;
        target.tvNowMoney = null;
        target.tvOnlyBuy = null;
        target.tvSeeNumber = null;
        target.itemTvOne = null;
        target.itemTvTwo = null;
        target.itemTvThree = null;
        target.itemTvFour = null;
        target.tvGetDou = null;
        target.titleIvRight = null;
        target.tvOldPrice = null;
    }
}
