/*
 * Connects UserCouponActivity to its layout. bind finds the three required views by id and casts
 * each into the activity field of the same name, then routes clicks on the get-more view to
 * onViewClicked. unbind clears those three fields again.
 */
package com.garvetor.client.ui.activity.user.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class UserCouponActivity$$ViewBinder<T extends UserCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        // The quoted description only names the field in the failure raised when the layout has no
        // view with this id.
        target.recyclerView=finder.castView((View)finder.findRequiredView(source,R.id.recycler_view,"field \'recyclerView\'"),R.id.recycler_view,"field \'recyclerView\'");
        target.refreshLayout=finder.castView((View)finder.findRequiredView(source,R.id.refresh_layout,"field \'refreshLayout\'"),R.id.refresh_layout,"field \'refreshLayout\'");
        target.tabLayout=finder.castView((View)finder.findRequiredView(source,R.id.tab_layout,"field \'tabLayout\'"),R.id.tab_layout,"field \'tabLayout\'");
        
        
        ((View)finder.findRequiredView(source,R.id.tv_get_more,"method \'onViewClicked\'"))
            .setOnClickListener(new DebouncingOnClickListener() {
        // The debouncing base class turns a burst of rapid taps into one call, so one burst opens
        // one screen.
        @Override
        public void doClick(
                View p0
        ) {
                target.onViewClicked();
        }
        
            });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView=null;
        target.refreshLayout=null;
        target.tabLayout=null;
    
    }
}
