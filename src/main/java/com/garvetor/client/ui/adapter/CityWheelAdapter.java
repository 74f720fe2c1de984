/*
 * Feeds city names to a wheel picker; getItemsCount reports the list size and getItemText gives
 * the name at an index, or null for an index outside the list.
 */
package com.garvetor.client.ui.adapter;

import android.content.Context;

import com.garvetor.client.utils.model.joggle.login.areas.CityListResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class CityWheelAdapter extends AbstractWheelTextAdapter {

    private List<CityListResponseParam> items;

    public CityWheelAdapter(Context context, List<CityListResponseParam> items) {
        super(context);
        // Stored by reference, so edits to the caller's list reach the wheel the next time it asks
        // for text or count.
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
