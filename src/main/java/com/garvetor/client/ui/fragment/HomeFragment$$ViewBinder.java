/*
 * Connects HomeFragment's view fields to the views of an inflated layout and routes clicks on five
 * of those views to the fragment's onViewClicked handler. bind looks up each id, casts the view to
 * the field's type and stores it in the fragment. unbind nulls the same fields so the fragment
 * holds no view references once its view is gone. HomeFragment calls bind from onCreateView, after
 * its layout is inflated, and calls unbind from onDestroyView.
 */
package com.garvetor.client.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field \'scrollView\'"), R.id.scroll_view, "field \'scrollView\'");
    target.refreshLayout = (MyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field \'refreshLayout\'"), R.id.refresh_layout, "field \'refreshLayout\'");
    // One local is reused for each id that needs both a field and a listener, so the listener is
    // attached to the same instance that was stored in the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field \'tvAddress\' and method \'onViewClicked\'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field \'tvAddress\'");
    // DebouncingOnClickListener drops a rapid repeat click before forwarding it. All five
    // listeners forward to the single onViewClicked method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_title_bar, "field \'layoutTitleBar\'"), R.id.layout_title_bar, "field \'layoutTitleBar\'");
    target.homeBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.home_banner, "field \'homeBanner\'"), R.id.home_banner, "field \'homeBanner\'");
    target.recyclerClass = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_class, "field \'recyclerClass\'"), R.id.recycler_class, "field \'recyclerClass\'");
    target.layoutClassification = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_classification, "field \'layoutClassification\'"), R.id.layout_classification, "field \'layoutClassification\'");
    target.recyclerAssemble = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_assemble, "field \'recyclerAssemble\'"), R.id.recycler_assemble, "field \'recyclerAssemble\'");
    target.layoutAddView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_add_view, "field \'layoutAddView\'"), R.id.layout_add_view, "field \'layoutAddView\'");
    target.layoutFather = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_father, "field \'layoutFather\'"), R.id.layout_father, "field \'layoutFather\'");
    target.ivCart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cart, "field \'ivCart\'"), R.id.iv_cart, "field \'ivCart\'");
    target.bannerNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.banner_number, "field \'bannerNumber\'"), R.id.banner_number, "field \'bannerNumber\'");
    view = (View) finder.findRequiredView(source, R.id.layout_assemble, "field \'layoutAssemble\' and method \'onViewClicked\'");
    target.layoutAssemble = (LinearLayout) finder.castView(view, R.id.layout_assemble, "field \'layoutAssemble\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_one, "field \'imageOne\' and method \'onViewClicked\'");
    target.imageOne = (ImageView) finder.castView(view, R.id.image_one, "field \'imageOne\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_two, "field \'imageTwo\' and method \'onViewClicked\'");
    target.imageTwo = (ImageView) finder.castView(view, R.id.image_two, "field \'imageTwo\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_back, "field \'layoutBack\'"), R.id.layout_back, "field \'layoutBack\'");
    // tv_search has a click handler but no field, so it is looked up without a cast and nothing is
    // stored.
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvAddress = null;
    target.layoutTitleBar = null;
    target.homeBanner = null;
    target.recyclerClass = null;
    target.layoutClassification = null;
    target.recyclerAssemble = null;
    target.layoutAddView = null;
    target.layoutFather = null;
    target.ivCart = null;
    target.bannerNumber = null;
    target.layoutAssemble = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.layoutBack = null;
  }
}
