/*
 * Binds UserGetCouponActivity's list and refresh-layout fields from the layout by id, failing with
 * the quoted field name if either is missing. unbind nulls both fields again, and no click
 * handlers are wired here.
 */
package com.garvetor.client.ui.activity.user.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.garvetor.client.R;

public class UserGetCouponActivity$$ViewBinder<T extends UserGetCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        target.recyclerView=finder.castView((View)finder.findRequiredView(source,R.id.recycler_view,"field \'recyclerView\'"),R.id.recycler_view,"field \'recyclerView\'");
        target.refreshLayout=finder.castView((View)finder.findRequiredView(source,R.id.refresh_layout,"field \'refreshLayout\'"),R.id.refresh_layout,"field \'refreshLayout\'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView=null;
        target.refreshLayout=null;
    
    }
}
