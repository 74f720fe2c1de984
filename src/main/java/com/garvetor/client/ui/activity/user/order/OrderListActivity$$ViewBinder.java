/*
 * Fills the nine view fields of OrderListActivity from a layout source and clears them again.
 * `bind` looks each id up, casts the view to the field's type and stores it on the target.
 * `unbind` drops those same nine references.
 */
package com.garvetor.client.ui.activity.user.order;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albefen.model.view.MyRefreshLayout;
import com.garvetor.client.R;

/**
 * The binder is generic over T, so subclasses of OrderListActivity reuse it. It writes the
 * activity's package-private fields directly, which works only because it sits in the same
 * package.
 */
public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each pair of calls does the same two steps. `findRequiredView` throws when the id is
		// absent, naming the quoted field. `castView` then converts the view to the field's
		// declared type.
		View view;
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.tv_count_all, "field 'tvCountAll'");
		target.tvCountAll = finder.castView(view, R.id.tv_count_all, "field 'tvCountAll'");
		view = finder.findRequiredView(source, R.id.tv_count_wait_pay, "field 'tvCountWaitPay'");
		target.tvCountWaitPay = finder.castView(view, R.id.tv_count_wait_pay, "field 'tvCountWaitPay'");
		view = finder.findRequiredView(source, R.id.tv_count_wait_get, "field 'tvCountWaitGet'");
		target.tvCountWaitGet = finder.castView(view, R.id.tv_count_wait_get, "field 'tvCountWaitGet'");
		view = finder.findRequiredView(source, R.id.tv_count_sending, "field 'tvCountSending'");
		target.tvCountSending = finder.castView(view, R.id.tv_count_sending, "field 'tvCountSending'");
		view = finder.findRequiredView(source, R.id.tv_count_send_success, "field 'tvCountSendSuccess'");
		target.tvCountSendSuccess = finder.castView(view, R.id.tv_count_send_success, "field 'tvCountSendSuccess'");
		view = finder.findRequiredView(source, R.id.tv_count_success, "field 'tvCountSuccess'");
		target.tvCountSuccess = finder.castView(view, R.id.tv_count_success, "field 'tvCountSuccess'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
	}

	/**
	 * Nulls exactly the nine fields that `bind` set, so the activity keeps no view references
	 * after unbinding. Listeners and adapters set elsewhere are left as they are.
	 */
	@Override
	public void unbind(T target) {
		target.tabLayout = null;
		target.tvCountAll = null;
		target.tvCountWaitPay = null;
		target.tvCountWaitGet = null;
		target.tvCountSending = null;
		target.tvCountSendSuccess = null;
		target.tvCountSuccess = null;
		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
