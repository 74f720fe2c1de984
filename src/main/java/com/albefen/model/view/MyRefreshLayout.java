/*
 * A pull-to-refresh layout that only passes its two constructors through to SwipeRefreshLayout. It
 * adds no behavior of its own.
 */
package com.albefen.model.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局
 */
public class MyRefreshLayout extends SwipeRefreshLayout {

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
