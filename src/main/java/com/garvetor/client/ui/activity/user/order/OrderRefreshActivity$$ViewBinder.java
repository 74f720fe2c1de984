/*
 * Connects OrderRefreshActivity to its layout: bind looks up five required views by id, casts them
 * into the activity's fields, and wires the reason row and the send button to onViewClicked
 * through debounced click listeners. unbind only nulls the five fields, so the click listeners
 * stay attached to their views.
 */
package com.garvetor.client.ui.activity.user.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class OrderRefreshActivity$$ViewBinder<T extends OrderRefreshActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field or method, which is used to report which
     * binding failed when a required view is absent.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_more_money, "field 'tvMoreMoney'");
        target.tvMoreMoney = finder.castView(view, R.id.tv_more_money, "field 'tvMoreMoney'");
        // Both listeners forward to the same onViewClicked, which tells the two apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.layout_reason, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to its views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.tvReason = null;
        target.etMoney = null;
        target.etContent = null;
        target.recyclerView = null;
        target.tvMoreMoney = null;
    }
}
