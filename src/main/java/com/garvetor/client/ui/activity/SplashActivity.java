/*
 * Shows the splash layout, waits two seconds, then opens ChooseAreaActivity when MyApplication has
 * no company id or MainActivity otherwise, finishing itself either way.
 */
package com.garvetor.client.ui.activity;

import android.os.Handler;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.StringUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.ChooseAreaActivity;

public class SplashActivity extends BaseActivity {

    private Runnable mRunnable;
    private Handler handler = new Handler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        // Kept in a field so onDestroy can remove this exact Runnable; if the splash is closed
        // within the 2000 ms delay, no next screen is opened.
        mRunnable = () -> {
            if (StringUtils.isEmpty(MyApplication.getCompanyId())) {
                //没有地址
                go(ChooseAreaActivity.class);
                finish();
            } else {
                go(MainActivity.class);
                finish();
            }
        };
        handler.postDelayed(mRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        if (mRunnable != null && handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

}
