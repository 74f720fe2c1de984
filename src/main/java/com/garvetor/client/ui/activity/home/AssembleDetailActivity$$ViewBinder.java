/*
 * Copies fourteen view references from a layout into AssembleDetailActivity's fields and routes
 * three clickable views to the activity's one click handler. bind first looks each id up in the
 * source, then casts it to the field's type, so each bound field shares an id with its view.
 * unbind clears the same fourteen fields after the activity is done with them. The description
 * strings passed to the finder name the field or method involved and appear only in its error
 * reports.
 */
package com.garvetor.client.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garvetor.client.R;

/**
 * The type parameter lets a subclass of the activity reuse this binder, since only the fields and
 * onViewClicked are touched.
 */
@SuppressWarnings("unchecked")
public class AssembleDetailActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.home.AssembleDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here instead
     * of leaving a null field to crash later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.detailBanner = (ConvenientBanner)finder.castView(
                (View)finder.findRequiredView(source, R.id.detail_banner, "field 'detailBanner'"),
                R.id.detail_banner,
                "field 'detailBanner'");
        target.bannerNumber = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.banner_number, "field 'bannerNumber'"),
                R.id.banner_number,
                "field 'bannerNumber'");
        target.goodsName = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'"),
                R.id.goods_name,
                "field 'goodsName'");
        target.tvAssemblePeople = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_assemble_people, "field 'tvAssemblePeople'"),
                R.id.tv_assemble_people,
                "field 'tvAssemblePeople'");
        target.tvPrice = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
                R.id.tv_price,
                "field 'tvPrice'");
        target.tvOnlyPrice = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_only_price, "field 'tvOnlyPrice'"),
                R.id.tv_only_price,
                "field 'tvOnlyPrice'");
        target.tvPeopleSum = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_people_sum, "field 'tvPeopleSum'"),
                R.id.tv_people_sum,
                "field 'tvPeopleSum'");
        target.recyclerView = (RecyclerView)finder.castView(
                (View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view,
                "field 'recyclerView'");
        target.tvShowAllGoods = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'"),
                R.id.tv_show_all_goods,
                "field 'tvShowAllGoods'");
        // This one lookup serves both the showAllGoods field and its click listener, which is why
        // its description names both the field and the method.
        view = (View)finder.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onViewClicked'");
        target.showAllGoods = (LinearLayout)finder.castView(view, R.id.show_all_goods, "field 'showAllGoods'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap here gives one
        // onViewClicked call, and the expand/collapse toggle flips once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = (WebView)finder.castView(
                (View)finder.findRequiredView(source, R.id.web_view, "field 'webView'"),
                R.id.web_view,
                "field 'webView'");
        target.tvOnlyBuyPrice = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_only_buy_price, "field 'tvOnlyBuyPrice'"),
                R.id.tv_only_buy_price,
                "field 'tvOnlyBuyPrice'");
        target.tvAssemblePrice = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_assemble_price, "field 'tvAssemblePrice'"),
                R.id.tv_assemble_price,
                "field 'tvAssemblePrice'");
        target.layoutPeople = (LinearLayout)finder.castView(
                (View)finder.findRequiredView(source, R.id.layout_people, "field 'layoutPeople'"),
                R.id.layout_people,
                "field 'layoutPeople'");
        // layout_only_buy and layout_assemble get listeners but no field, so the activity can only
        // tell them apart through view.getId() inside onViewClicked.
        view = (View)finder.findRequiredView(source, R.id.layout_only_buy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.layout_assemble, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are reset; the listeners set in bind stay on their views, so a late click
     * can still reach target.onViewClicked.
     */
    @Override
    public void unbind(T target) {
        target.detailBanner = null;
        target.bannerNumber = null;
        target.goodsName = null;
        target.tvAssemblePeople = null;
        target.tvPrice = null;
        target.tvOnlyPrice = null;
        target.tvPeopleSum = null;
        target.recyclerView = null;
        target.tvShowAllGoods = null;
        target.showAllGoods = null;
        target.webView = null;
        target.tvOnlyBuyPrice = null;
        target.tvAssemblePrice = null;
        target.layoutPeople = null;
    }
}
