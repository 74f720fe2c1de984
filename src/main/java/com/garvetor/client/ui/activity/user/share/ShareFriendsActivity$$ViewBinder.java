/*
 * Connects ShareFriendsActivity's invite count text, period label and list to their views, and
 * sends taps on the period selector layout to the no-argument onViewClicked. Each lookup must
 * succeed or bind fails with the quoted description.
 */
package com.garvetor.client.ui.activity.user.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class ShareFriendsActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.user.share.ShareFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
        target.tvPeople = finder.castView(finder.<android.widget.TextView>findRequiredView(source,R.id.tv_people, "field 'tvPeople'"),R.id.tv_people,"field 'tvPeople'");
        
        target.tvMore = finder.castView(finder.<android.widget.TextView>findRequiredView(source,R.id.tv_more, "field 'tvMore'"),R.id.tv_more,"field 'tvMore'");
        
        // castView confirms that the recycler_view id holds a RecyclerView before it is assigned.
        target.recyclerView = finder.castView(finder.<android.support.v7.widget.RecyclerView>findRequiredView(source,R.id.recycler_view, "field 'recyclerView'"),R.id.recycler_view,"field 'recyclerView'");
        View view;
        view = finder.<View>findRequiredView(source, R.id.layout_more, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the three fields are cleared; the layout_more listener stays attached.
     */
    @Override public void unbind(T target) {
        target.tvPeople = null;
        target.tvMore = null;
        target.recyclerView = null;
    }
}
