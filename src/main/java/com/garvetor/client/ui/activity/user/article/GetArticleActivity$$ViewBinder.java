/*
 * Connects GetArticleActivity's bound fields and its go-home click to views found in the supplied
 * source. bind looks up each required view by id and stores it in the target, and unbind clears
 * those same three fields.
 */
package com.garvetor.client.ui.activity.user.article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class GetArticleActivity$$ViewBinder<T extends GetArticleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public GetArticleActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView fails the same way if the view is not a LinearLayout.
        target.layoutNot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_not, "field 'layoutNot'"), R.id.layout_not, "field 'layoutNot'");
        target.tvPageTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_page_total, "field 'tvPageTotal'"), R.id.tv_page_total, "field 'tvPageTotal'");
        target.layoutHave = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_have, "field 'layoutHave'"), R.id.layout_have, "field 'layoutHave'");
        ((View) finder.findRequiredView(source, R.id.tv_go_home, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    public void unbind(T target) {
        target.layoutNot = null;
        target.tvPageTotal = null;
        target.layoutHave = null;
    }
}
