// 替身：代替 CityPickerView（com.lljjcoder.citypickerview）的滚轮控件 WheelView；自写的小实现，基于系统 NumberPicker。
package com.lljjcoder.citypickerview.widget.wheel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件：显示适配器的各项，当前项变化时通知监听
 */
public class WheelView extends NumberPicker {

    private AbstractWheelTextAdapter adapter;
    private boolean cyclic;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifyChanged(oldVal, newVal));
        refresh();
    }

    /**
     * 设置适配器，当前项超出新的项数时落到最后一项
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /**
     * 设置当前项，变了就通知监听
     */
    public void setCurrentItem(int index) {
        int old = getValue();
        // Out-of-range indexes are clamped to the first or last row here; the library's wheel
        // wraps them when cyclic and otherwise ignores them, leaving the current item unchanged.
        int current = Math.max(0, Math.min(index, getMaxValue()));
        if (current != old) {
            setValue(current);
            notifyChanged(old, current);
        }
    }

    /**
     * 当前项；没有项时为 0
     */
    public int getCurrentItem() {
        return getValue();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /**
     * 可见行数：系统滚轮固定显示三行
     */
    public void setVisibleItems(int count) {
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            CharSequence text = adapter.getItemText(i);
            texts[i] = text == null ? "" : text.toString();
        }
        int current = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
        setWrapSelectorWheel(cyclic);
        // Below Android 10 the adapter's text size and color are not applied, since NumberPicker
        // gains setTextSize and setTextColor only in API 29; the library's text adapter styles its
        // rows on every version.
        if (adapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (adapter.getTextSize() > 0) {
                setTextSize(adapter.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            }
            if (adapter.getTextColor() != 0) {
                setTextColor(adapter.getTextColor());
            }
        }
    }
}
