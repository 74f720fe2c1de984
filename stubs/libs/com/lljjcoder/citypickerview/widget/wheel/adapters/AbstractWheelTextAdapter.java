// 替身：代替 CityPickerView（com.lljjcoder.citypickerview）的滚轮文字适配器基类；自写。
package com.lljjcoder.citypickerview.widget.wheel.adapters;

import android.content.Context;

/**
 * 滚轮文字适配器基类
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected int textSize;
    protected int textColor;
    protected int padding;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();
}
