// 替身：代替 jaaksi pickerview 的滚轮控件 org.jaaksi.pickerview.widget.PickerView；自写的小实现，基于系统 NumberPicker。
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮控件
 */
public class PickerView extends NumberPicker {

    /**
     * Unlike the library's own wheel, this system NumberPicker ignores setVisibleItemCount and
     * keeps its fixed three rows.
     */
    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 可见行数：系统滚轮固定显示三行，调用方要的也是三行
     */
    public void setVisibleItemCount(int count) {
    }

    /**
     * 换一组显示的文字，选中项超出时落到最后一项
     */
    public void setItems(List<CharSequence> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        int selected = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(selected);
        setWrapSelectorWheel(false);
    }
}
