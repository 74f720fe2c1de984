/*
 * Feeds area names to a wheel picker: getItemsCount is the list size and getItemText returns the
 * name at an index, or null when the index is outside the list.
 */
package com.garvetor.client.ui.adapter;

import android.content.Context;

import com.garvetor.client.utils.model.joggle.login.areas.AreaListResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class AreaWheelAdapter extends AbstractWheelTextAdapter {

    private List<AreaListResponseParam> items;

    public AreaWheelAdapter(Context context, List<AreaListResponseParam> items) {
        super(context);
        // The list is kept by reference, not copied, so later changes to it show on the wheel's
        // next query.
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index).getName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }


}
