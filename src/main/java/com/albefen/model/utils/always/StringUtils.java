/*
 * Static helpers for strings, number formatting, HTML wrapping, phone validation, window dimming
 * and cache cleanup; none of them keeps state.
 */
package com.albefen.model.utils.always;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 最多保留两位小数，去掉末尾的 0
     */
    public static String formatDouble(double value) {
        // The pattern "0.##" with US symbols always uses "." as the decimal point and drops
        // trailing zeros: 3.0 gives "3", 2.50 gives "2.5", and 1.236 rounds half up to "1.24".
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * value / divisor，如分转元
     */
    public static Float toFloat(long value, int divisor) {
        // Divides in double before narrowing, so 12345 and 100 give 123.45. A divisor of 0 gives
        // an infinity or NaN instead of throwing.
        return (float) ((double) value / divisor);
    }

    public static String getEditString(EditText editText) {
        // Whitespace at both ends is removed, so input of only spaces yields "".
        return editText.getText().toString().trim();
    }

    /**
     * 把 HTML 片段包装成适配屏幕宽度的网页
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport meta tag scales the page to the device width, and the img rule shrinks wide
        // images to fit it.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isValidatedPhone(String phone) {
        // Accepts exactly 11 digits made of a 1, then a digit from 3 to 9, then nine more digits;
        // a leading 2 or a 10-digit string fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 以逗号连接
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 设置页面背景透明度
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Values run from 0, fully transparent, to 1, opaque.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Removes everything under dir but not dir itself. Subdirectories are emptied first because
     * File.delete fails on a non-empty directory. A null dir, such as an absent external cache, is
     * ignored.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
