/*
 * Returns the milliseconds between a yyyy-MM-dd HH:mm:ss string, read in the default time zone,
 * and the current time.
 */
package com.albefen.model.utils.always;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 时间（yyyy-MM-dd HH:mm:ss）与当前时间相差的毫秒数，时间在将来时为正
     */
    public static long getTimeWithNow(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return format.parse(time).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            // Unparseable text gives 0, which cannot be told apart from a time equal to now. Only
            // ParseException is caught, so null input throws.
            return 0;
        }
    }
}
