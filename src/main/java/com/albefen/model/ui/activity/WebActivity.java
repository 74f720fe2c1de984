/*
 * Shows a WebView whose content comes from three Intent extras read in getBundleExtras: a title, a
 * showType and a content string. initViewsAndEvents relies on those fields being set first.
 */
package com.albefen.model.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albefen.model.R;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.StringUtils;

/**
 * 网页详情：showType 为 0 时 content 是 HTML，为 1 时 content 是网址
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private String title;
    private int showType;
    private String content;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        // A missing showType extra reads as 0, which selects the HTML branch.
        showType = extras.getInt("showType");
        content = extras.getString("content");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links that the page opens load inside this WebView instead of
        // going to another app.
        webView.setWebViewClient(new WebViewClient());
        if (showType == 0) {
            // The fragment is wrapped by StringUtils.getHtmlData; a null content is concatenated
            // as the text "null".
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(content);
        }
    }
}
