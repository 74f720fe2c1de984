// 替身：代替 CityPickerView（com.lljjcoder.citypickerview）的滚轮变化监听；自写。
package com.lljjcoder.citypickerview.widget.wheel;

/**
 * 滚轮当前项变化监听
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
