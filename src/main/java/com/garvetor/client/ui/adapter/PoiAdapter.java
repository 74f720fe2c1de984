/*
 * A ListView adapter that shows each Baidu PoiInfo as two text lines, name over address, and
 * reuses recycled rows. It holds the caller's list by reference, so changes to that list appear
 * after notifyDataSetChanged.
 */
package com.garvetor.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garvetor.client.R;

import java.util.List;

/**
 * 地图周边地点列表：名称和地址
 */
public class PoiAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> poiInfos;

    public PoiAdapter(Context context, List<PoiInfo> poiInfos) {
        this.context = context;
        this.poiInfos = poiInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on positions staying below this count.
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the layout params on the item layout's root
            // are not applied.
            convertView = View.inflate(context, R.layout.item_map_list, null);
        }
        // Both views are looked up on every bind, since no holder is cached on the row.
        TextView text1 = (TextView) convertView.findViewById(R.id.text1);
        TextView text2 = (TextView) convertView.findViewById(R.id.text2);
        text1.setText(poiInfos.get(position).name);
        text2.setText(poiInfos.get(position).address);
        return convertView;
    }
}
