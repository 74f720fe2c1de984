/*
 * Shows the about text in a WebView. The HTML comes from the application's shared data index under
 * the ABOUT_US key, so that index must be filled before this screen opens.
 */
package com.garvetor.client.ui.activity.user.setting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.StringUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.tv_content)
    WebView tvContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        // The stored text is wrapped by StringUtils.getHtmlData before loading, and there is no
        // base URL, so relative paths in the HTML have nothing to resolve against.
        tvContent.loadDataWithBaseURL(null,StringUtils.getHtmlData(MyApplication.getDataIndex().get("ABOUT_US")), "text/html", "utf-8", null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
