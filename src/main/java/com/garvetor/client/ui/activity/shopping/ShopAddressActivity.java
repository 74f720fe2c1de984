/*
 * Shows a store's location on a Baidu map. The coordinates come from the launch extras, the map
 * animates to them at zoom level 17 and adds a marker, and the MapView is kept in step with the
 * activity lifecycle. getBundleExtras must be called before initViewsAndEvents, since the map uses
 * the fields read there.
 */
package com.garvetor.client.ui.activity.shopping;

import android.os.Bundle;

import com.albefen.model.base.activity.BaseActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.garvetor.client.R;

/**
 * 门店位置
 */
public class ShopAddressActivity extends BaseActivity {

    private MapView mapView;
    private double latitude, longitude;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getDouble returns 0.0 for a missing key, which would put the store at latitude and
        // longitude 0.
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("门店位置");
        mapView = findViewById(R.id.map_view);
        BaiduMap baiduMap = mapView.getMap();
        LatLng shop = new LatLng(latitude, longitude);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(shop, 17));
        // 在门店位置加标记
        baiduMap.addOverlay(new MarkerOptions().position(shop)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume, pause and destroy forwarded to it, so that its
        // rendering follows the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still intact.
        mapView.onDestroy();
        super.onDestroy();
    }
}
