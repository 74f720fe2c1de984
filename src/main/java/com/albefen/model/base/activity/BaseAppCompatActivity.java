/*
 * Template for activities: onCreate runs a fixed sequence of hooks that subclasses fill in, and
 * finish and onDestroy undo what onCreate set up. The order is transition animation, Intent
 * extras, EventBus registration, initHttp, layout inflation with ButterKnife binding, optional
 * title bar setup, then initViewsAndEvents. Registration and unregistration both read
 * isBindEventBusHere, so it must return the same value for the whole life of the activity. The go
 * helpers start other activities with optional extras or a request code.
 */
package com.albefen.model.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 最底层基类
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画方向
     */
    public enum TransitionMode {
        LEFT, RIGHT, FADE
    }

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here for the entering animation and again in finish for the leaving one.
        if (isOverridePendingTransition()) {
            overrideTransition();
        }
        mContext = this;

        // Extras are handed over before the layout and initViewsAndEvents, so subclasses can use
        // them when building views; with no extras the hook is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        initHttp();

        setContentView(getContentViewLayoutID());

        // The default title is the activity label from getTitle, and initViewsAndEvents runs
        // later, so a subclass can replace it there.
        if (hasTitleBar()) {
            setCustomTitle(getTitle());
            onNavigateClick();
        }

        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means annotated views are ready for every step that
        // follows setContentView in onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (isOverridePendingTransition()) {
            overrideTransition();
        }
    }

    @Override
    protected void onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void overrideTransition() {
        // getTransitionMode must not return null, because a switch on a null enum throws
        // NullPointerException. Only LEFT slides; FADE, RIGHT and anything else fade.
        switch (getTransitionMode()) {
            case LEFT:
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case FADE:
            case RIGHT:
            default:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /**
     * 读取 Intent 传入的参数
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * 是否注册 EventBus
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void initHttp();

    protected abstract boolean hasTitleBar();

    protected abstract void setCustomTitle(CharSequence title);

    protected abstract void onNavigateClick();

    protected abstract TransitionMode getTransitionMode();

    protected abstract boolean isOverridePendingTransition();

    protected void go(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void goForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
