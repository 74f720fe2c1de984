// 替身：代替 jaaksi pickerview 的时间选择器；自写的小实现，只有调用方用到的日期、时、分三列。
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器：日期（今天起按天）、时、分三列，限在起止时间内，分钟按间隔取
 */
public class TimePicker extends BasePicker {

    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 0x10;
    public static final int TYPE_MIXED_DATE = 0x20;

    /**
     * 选中时间回调
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * 每列文字的格式
     */
    public static class DefaultFormatter {
        public CharSequence format(TimePicker picker, int type, int index, long time) {
            String pattern = type == TYPE_MIXED_DATE ? "MM月dd日" : type == TYPE_HOUR ? "HH时" : "mm分";
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        }
    }

    /**
     * 构建器
     */
    public static class Builder {
        private Context context;
        private int type;
        private OnTimeSelectListener listener;
        private long startTime = -1;
        private long endTime = -1;
        private int minuteOffset = 1;
        private BasePicker.Interceptor interceptor;
        private DefaultFormatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        /**
         * 起止时间（毫秒）
         */
        public Builder setRangeDate(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            return this;
        }

        /**
         * 分钟间隔
         */
        public Builder setTimeMinuteOffset(int minuteOffset) {
            this.minuteOffset = Math.max(1, minuteOffset);
            return this;
        }

        public Builder setInterceptor(BasePicker.Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    private OnTimeSelectListener listener;
    private int minuteOffset;
    private DefaultFormatter formatter;
    private Calendar start;
    private Calendar end;
    private List<Long> days = new ArrayList<>();
    private List<Long> hours = new ArrayList<>();
    private List<Long> minutes = new ArrayList<>();
    private PickerView dayView;
    private PickerView hourView;
    private PickerView minuteView;

    private TimePicker(Builder builder) {
        super(builder.context);
        int type = builder.type;
        listener = builder.listener;
        minuteOffset = builder.minuteOffset;
        formatter = builder.formatter;
        interceptor = builder.interceptor;

        // 起点取整到下一个整分，再取到分钟间隔的整数倍
        start = Calendar.getInstance();
        start.setTimeInMillis(builder.startTime >= 0 ? builder.startTime : System.currentTimeMillis());
        if (start.get(Calendar.SECOND) > 0 || start.get(Calendar.MILLISECOND) > 0) {
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.add(Calendar.MINUTE, 1);
        }
        int rest = start.get(Calendar.MINUTE) % minuteOffset;
        if (rest != 0) {
            start.add(Calendar.MINUTE, minuteOffset - rest);
        }
        end = Calendar.getInstance();
        end.setTimeInMillis(Math.max(builder.endTime, start.getTimeInMillis()));

        Calendar day = dayOf(start.getTimeInMillis());
        while (!day.after(end)) {
            days.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }

        if ((type & TYPE_MIXED_DATE) != 0) {
            dayView = addPicker();
            List<CharSequence> texts = new ArrayList<>();
            for (int i = 0; i < days.size(); i++) {
                texts.add(formatter.format(this, TYPE_MIXED_DATE, i, days.get(i)));
            }
            dayView.setItems(texts);
            dayView.setOnValueChangedListener((picker, oldVal, newVal) -> fillHours());
        }
        if ((type & TYPE_HOUR) != 0) {
            hourView = addPicker();
            hourView.setOnValueChangedListener((picker, oldVal, newVal) -> fillMinutes());
        }
        if ((type & TYPE_MINUTE) != 0) {
            minuteView = addPicker();
        }
        fillHours();
    }

    private static Calendar dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static int selected(PickerView view) {
        return view == null ? 0 : view.getValue();
    }

    /**
     * 按选中的日期填小时列
     */
    private void fillHours() {
        int dayIndex = selected(dayView);
        boolean first = dayIndex == 0;
        boolean last = dayIndex == days.size() - 1;
        int from = first ? start.get(Calendar.HOUR_OF_DAY) : 0;
        int to = last ? end.get(Calendar.HOUR_OF_DAY) : 23;
        hours.clear();
        List<CharSequence> texts = new ArrayList<>();
        Calendar calendar = dayOf(days.get(dayIndex));
        for (int h = from; h <= to; h++) {
            calendar.set(Calendar.HOUR_OF_DAY, h);
            hours.add(calendar.getTimeInMillis());
            texts.add(formatter.format(this, TYPE_HOUR, hours.size() - 1, calendar.getTimeInMillis()));
        }
        if (hourView != null) {
            hourView.setItems(texts);
        }
        fillMinutes();
    }

    /**
     * 按选中的日期和小时填分钟列
     */
    private void fillMinutes() {
        int dayIndex = selected(dayView);
        int hourIndex = selected(hourView);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(hours.get(hourIndex));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean first = dayIndex == 0 && hour == start.get(Calendar.HOUR_OF_DAY);
        boolean last = dayIndex == days.size() - 1 && hour == end.get(Calendar.HOUR_OF_DAY);
        int from = first ? start.get(Calendar.MINUTE) : 0;
        int to = last ? end.get(Calendar.MINUTE) : 59;
        minutes.clear();
        List<CharSequence> texts = new ArrayList<>();
        for (int m = from; m <= to; m += minuteOffset) {
            calendar.set(Calendar.MINUTE, m);
            minutes.add(calendar.getTimeInMillis());
            texts.add(formatter.format(this, TYPE_MINUTE, minutes.size() - 1, calendar.getTimeInMillis()));
        }
        if (minuteView != null) {
            minuteView.setItems(texts);
        }
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, new Date(minutes.get(selected(minuteView))));
        }
    }
}
