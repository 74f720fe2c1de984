/*
 * Binds SearchGoodsActivity's layout views to its fields and wires its four click targets, as the
 * ButterKnife ViewBinder for its @Bind and @OnClick annotations. bind looks up each view by id
 * through the Finder, casts it to the field's type and stores it on the target. tv_see, tv_price,
 * tv_cancel and del_history each get a debounced listener that forwards to onViewClicked, which
 * tells them apart by view id. unbind later releases the stored fields.
 */
package com.garvetor.client.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and castView fails on a
        // wrong view type; the quoted description names the field or method in that error.
        target.etSearch = finder.castView(finder.<EditText>findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.tagHot = finder.castView(finder.<TagFlowLayout>findRequiredView(source, R.id.tag_hot, "field 'tagHot'"), R.id.tag_hot, "field 'tagHot'");
        target.tagHistory = finder.castView(finder.<TagFlowLayout>findRequiredView(source, R.id.tag_history, "field 'tagHistory'"), R.id.tag_history, "field 'tagHistory'");
        target.layoutSearch = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        // One local is reused for each clickable view, because those views must be both stored in
        // a field and given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
        target.tvSee = finder.castView(view, R.id.tv_see, "field 'tvSee'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a double
        // tap does not start two sort requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.layoutSearchOver = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.layout_search_over, "field 'layoutSearchOver'"), R.id.layout_search_over, "field 'layoutSearchOver'");
        // tv_cancel and del_history have no field, so they are looked up only for their listener
        // and are not cleared in unbind.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.del_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eight stored fields are nulled here; the listeners set in bind stay on the
        // views.
        target.etSearch = null;
        target.tagHot = null;
        target.tagHistory = null;
        target.layoutSearch = null;
        target.tvSee = null;
        target.tvPrice = null;
        target.recyclerView = null;
        target.layoutSearchOver = null;
    }
}
