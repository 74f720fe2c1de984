/*
 * Connects MainActivity to its layout. bind looks up each required view in the source by id and
 * casts it into the matching field of the target. It also gives the five tab layouts click
 * listeners that forward to onViewClicked. unbind clears the eight view fields so the activity
 * stops holding its views, and bind must run before any code reads those fields.
 */
package com.garvetor.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is used at once, either by a field
        // cast or by a listener.
        View view;
        // findRequiredView fails with the given description when the id is absent, so a layout
        // missing any of these views fails at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
        // castView casts to the field's declared type, here the pager type of viewPage.
        target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
        view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
        target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
        view = finder.findRequiredView(source, R.id.tv_classification, "field 'tvClassification'");
        target.tvClassification = finder.castView(view, R.id.tv_classification, "field 'tvClassification'");
        view = finder.findRequiredView(source, R.id.tv_shop_car, "field 'tvShopCar'");
        target.tvShopCar = finder.castView(view, R.id.tv_shop_car, "field 'tvShopCar'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
        target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
        view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
        target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
        view = finder.findRequiredView(source, R.id.tv_notice_number, "field 'tvNoticeNumber'");
        target.tvNoticeNumber = finder.castView(view, R.id.tv_notice_number, "field 'tvNoticeNumber'");
        // The tab layouts are looked up only to attach listeners, and no field keeps them.
        view = finder.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_classification, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_shop_car, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_mine, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the layouts.
     */
    @Override
    public void unbind(T target) {
        target.viewPage = null;
        target.tvHome = null;
        target.tvClassification = null;
        target.tvShopCar = null;
        target.tvNotice = null;
        target.tvMine = null;
        target.tvCarNumber = null;
        target.tvNoticeNumber = null;
    }
}
