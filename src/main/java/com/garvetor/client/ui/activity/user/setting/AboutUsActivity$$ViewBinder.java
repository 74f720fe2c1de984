/*
 * Finds the WebView in an AboutUsActivity by its id and stores it in the activity's tvContent
 * field, then clears that field on unbind.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garvetor.client.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The field is named like a text view, but the cast target is the WebView declared on the
      // activity.
      view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(final T target) {
      target.tvContent = null;
    }
}
