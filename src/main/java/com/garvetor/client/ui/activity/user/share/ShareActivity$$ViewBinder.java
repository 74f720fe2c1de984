/*
 * Attaches ShareActivity's share image, two counters, explanation text and rewards layout to its
 * fields, and routes taps on four views to a single onViewClicked(View) handler. bind must find
 * every listed id in the source or it fails with the quoted description. unbind nulls the five
 * fields but leaves the listeners set.
 */
package com.garvetor.client.ui.activity.user.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class ShareActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.user.share.ShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
        // castView checks that the view found under this id is an ImageView before it is stored on
        // the target.
        target.imageShare = finder.castView(finder.<android.widget.ImageView>findRequiredView(source,R.id.image_share, "field 'imageShare'"),R.id.image_share,"field 'imageShare'");
        
        target.tvFriends = finder.castView(finder.<android.widget.TextView>findRequiredView(source,R.id.tv_friends, "field 'tvFriends'"),R.id.tv_friends,"field 'tvFriends'");
        
        target.tvMoney = finder.castView(finder.<android.widget.TextView>findRequiredView(source,R.id.tv_money, "field 'tvMoney'"),R.id.tv_money,"field 'tvMoney'");
        
        target.tvExplain = finder.castView(finder.<android.widget.TextView>findRequiredView(source,R.id.tv_explain, "field 'tvExplain'"),R.id.tv_explain,"field 'tvExplain'");
        
        target.layoutIsRec = finder.castView(finder.<android.widget.LinearLayout>findRequiredView(source,R.id.layout_is_rec, "field 'layoutIsRec'"),R.id.layout_is_rec,"field 'layoutIsRec'");
        View view;
        // The same view variable is reused for each clickable id. Each id gets its own debounced
        // listener that passes the tapped view, so the handler tells them apart by id.
        view = finder.<View>findRequiredView(source, R.id.tv_save_share, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // layout_friends and layout_money are clickable containers, separate from the tvFriends
        // and tvMoney text views bound above.
        view = finder.<View>findRequiredView(source, R.id.layout_friends, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.layout_money, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears only the five bound fields; the four click listeners set in bind are not removed
     * here.
     */
    @Override public void unbind(T target) {
        target.imageShare = null;
        target.tvFriends = null;
        target.tvMoney = null;
        target.tvExplain = null;
        target.layoutIsRec = null;
    }
}
