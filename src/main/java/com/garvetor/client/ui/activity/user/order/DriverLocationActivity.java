/*
 * Shows where a courier is and roughly when delivery is due, using values handed in through the
 * launching intent's extras. getBundleExtras stores the name, phone, wish time and coordinates.
 * initViewsAndEvents then writes the driver label, computes the remaining time from the wish time
 * and the current clock, and centres the map on the coordinates with a rider marker. Tapping
 * call_driver passes the stored phone number to CallPhoneUtils.
 */
package com.garvetor.client.ui.activity.user.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.garvetor.client.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DriverLocationActivity extends BaseActivity {
    @Bind(R.id.map_view)
    MapView mapView;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_driver)
    TextView tvDriver;
    private BaiduMap baiduMap;
    private String name, phone, wishTime;
    private double lat, lon;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        name = extras.getString("name");
        phone = extras.getString("phone");
        wishTime = extras.getString("wishTime");
        // Missing coordinates come back from Bundle.getDouble as 0.0.
        lat = extras.getDouble("lat");
        lon = extras.getDouble("lon");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_location;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        tvDriver.setText("配送员：" + name);
        try {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//小写的mm表示的是分钟
            // Drops the first 11 characters so the rest begins with the HH:mm part; parse reads
            // from the start and ignores any trailing text such as seconds.
            wishTime = wishTime.substring(11);
            // compare both as time of day, parsed by the same format
            long timeDif = sdf.parse(wishTime).getTime() - sdf.parse(sdf.format(date)).getTime();
            // E.g. a wish time of 15:40 and a current time of 14:05 give 5,700,000 ms, so hour is
            // 1 and minute is 35, shown as 1 hour 35 minutes.
            long hour = timeDif / (60 * 60 * 1000);
            long minute = (timeDif - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = (timeDif - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            // A wish time already past gives a negative difference, so neither count is positive
            // and only the plain in-delivery text shows.
            if (hour > 0) {
                if (minute > 0) {
                    tvTime.setText("配送员配送中，预计" + hour + "小时" + minute + "分钟后送达");
                } else {
                    tvTime.setText("配送员配送中，预计" + hour + "小时后送达");
                }
            } else {
                if (minute > 0) {
                    tvTime.setText("配送员配送中，预计" + minute + "分钟后送达");
                } else {
                    tvTime.setText("配送员配送中");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        baiduMap = mapView.getMap();
        // Clears earlier overlays so only this marker shows, then animates to the coordinates at
        // zoom level 17.
        baiduMap.clear();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17));
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(lat)
                .longitude(lon)
                .build();
        baiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_rider);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.call_driver)
    public void onViewClicked() {
        CallPhoneUtils.ShowTelPhone(this, phone);
    }
}
