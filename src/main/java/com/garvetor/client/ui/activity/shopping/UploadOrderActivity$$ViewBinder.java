/*
 * Connects the payment screen to its layout: bind looks up two text views by id and stores them in
 * the target's fields, then attaches debouncing click listeners to four views that all call
 * onViewClicked; unbind clears the two text fields.
 */
package com.garvetor.client.ui.activity.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.client.R;

@SuppressWarnings("all")
public class UploadOrderActivity$$ViewBinder<T extends UploadOrderActivity> implements ButterKnife.ViewBinder<T>
{
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView fails when the id is missing from the layout, so each of these views
		// must exist in the screen's layout.
		target.tvPayMoney = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
		target.tvNowMoney = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_now_money, "field 'tvNowMoney'"), R.id.tv_now_money, "field 'tvNowMoney'");
		((View)finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				// The clicked view is passed on unchanged, so the target tells the four actions
				// apart by its id.
				target.onViewClicked(view);
			}
		});
		((View)finder.findRequiredView(source, R.id.layout_pay_ye, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		((View)finder.findRequiredView(source, R.id.layout_pay_zfb, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
		((View)finder.findRequiredView(source, R.id.layout_pay_wechat, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Only the text view fields are cleared; the click listeners stay attached to their views.
		target.tvPayMoney = null;
		target.tvNowMoney = null;
	}
}
