/*
 * Converts dp to pixels using the system display density.
 */
package com.garvetor.client.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸工具
 */
public class WindowUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
