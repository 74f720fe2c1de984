/*
 * Shows an application screen in one of two modes chosen by the forWhere extra. Mode 0 shows a
 * rider title and the upload button; any other value shows a goods title and the call-service row.
 * getBundleExtras fills forWhere and webContent, and initViewsAndEvents relies on those values and
 * on bound views to pick the mode and render the HTML content. Clicks on the two visible actions
 * reach onViewClicked, which either offers the service phone or opens WebActivity.
 */
package com.garvetor.client.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.StringUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

public class UserApplyActivity extends BaseActivity {
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.upload_driver)
    TextView uploadDriver;
    @Bind(R.id.call_service)
    LinearLayout callService;

    /**
     * forWhere : 0、骑手入驻；其他、商品入驻
     */
    private int forWhere;
    /**
     * HTML body passed by the caller; StringUtils.getHtmlData wraps it before display.
     */
    String webContent;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 for an absent key, so a caller that omits forWhere gets the
        // rider mode.
        forWhere = extras.getInt("forWhere");
        webContent = extras.getString("webContent");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_apply;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only one of the two action views is made visible, so only one of the two click cases can
        // normally be reached.
        if (forWhere == 0) {
            titleTvMessage.setText("骑手入驻");
            uploadDriver.setVisibility(View.VISIBLE);
        } else {
            titleTvMessage.setText("申请商品入驻");
            callService.setVisibility(View.VISIBLE);
        }

        // The base URL and history URL are null, so the string is rendered as UTF-8 HTML in place
        // and no page is fetched.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(webContent), "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.call_service, R.id.upload_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_service:
                // The number is read from the application's data index under SERVICE_PHONE and
                // handed to ShowTelPhone as-is.
                CallPhoneUtils.ShowTelPhone(this, MyApplication.getDataIndex().get("SERVICE_PHONE"));
                break;
            case R.id.upload_driver:
                // WebActivity receives a title, showType 1 and the RIDER_DOWNLOAD value from the
                // data index as its content.
                Bundle bundle = new Bundle();
                bundle.putString("title", "绿野优选骑手端");
                bundle.putInt("showType", 1);
                bundle.putString("content", MyApplication.getDataIndex().get("RIDER_DOWNLOAD"));
                go(WebActivity.class, bundle);
                break;
        }
    }
}
