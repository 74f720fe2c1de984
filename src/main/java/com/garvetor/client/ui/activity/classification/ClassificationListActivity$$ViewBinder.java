/*
 * Wires ClassificationListActivity's views and clicks. bind looks up each required view by id,
 * casts it into the matching field of the target, and attaches debounced click listeners that
 * route to the target's onViewClicked methods. unbind clears those fields again. Layout ids and
 * field types must match the activity, or the lookup fails with the quoted field description.
 */
package com.garvetor.client.ui.activity.classification;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

public class ClassificationListActivity$$ViewBinder<T extends com.garvetor.client.ui.activity.classification.ClassificationListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the given description if the id is absent, so every
     * listed view must exist in the source. The local view variable is reused so that one lookup
     * serves both the field and its listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.recyclerSort = finder.castView((View) finder.findRequiredView(source, R.id.recycler_sort, "field 'recyclerSort'"), R.id.recycler_sort, "field 'recyclerSort'");
        target.tabLayoutSort = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout_sort, "field 'tabLayoutSort'"), R.id.tabLayout_sort, "field 'tabLayoutSort'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.ivCart = finder.castView((View) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'"), R.id.iv_cart, "field 'ivCart'");
        target.layoutFather = finder.castView((View) finder.findRequiredView(source, R.id.layout_father, "field 'layoutFather'"), R.id.layout_father, "field 'layoutFather'");
        target.recyclerTitle = finder.castView((View) finder.findRequiredView(source, R.id.recycler_title, "field 'recyclerTitle'"), R.id.recycler_title, "field 'recyclerTitle'");
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle' and method 'onViewClicked'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a fast double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onViewClicked'");
        target.imageMore = finder.castView(view, R.id.image_more, "field 'imageMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_iv_right, "field 'titleIvRight' and method 'onViewClicked'");
        target.titleIvRight = finder.castView(view, R.id.title_iv_right, "field 'titleIvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // The right title button goes to the no-argument onViewClicked. The other three
                // pass the clicked view so the target can switch on its id.
                target.onViewClicked();
            }
        });
        // The search area gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.recyclerSort = null;
        target.tabLayoutSort = null;
        target.recyclerView = null;
        target.ivCart = null;
        target.layoutFather = null;
        target.recyclerTitle = null;
        target.layoutTitle = null;
        target.imageMore = null;
        target.titleIvRight = null;
    }
}
