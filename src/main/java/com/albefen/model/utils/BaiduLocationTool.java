/*
 * Wraps a LocationClient built on the application context, with address lookup and GPS enabled.
 * startLocation stores the caller's listener and starts the client; the internal listener stops
 * the client on the first result and then forwards it, so each start yields one callback. A second
 * start replaces the stored listener.
 */
package com.albefen.model.utils;

import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位工具：每次 startLocation 定位一次，拿到结果后停止定位
 */
public class BaiduLocationTool {

    private LocationClient client;
    private BDLocationListener listener;

    private BaiduLocationTool(Activity activity) {
        client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // 需要地址信息，回调里要用城市
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(location -> {
            // Stopping before forwarding keeps the client from sending further fixes to the same
            // listener.
            client.stop();
            if (listener != null) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public static BaiduLocationTool newInstance(Activity activity) {
        return new BaiduLocationTool(activity);
    }

    /**
     * 开始定位，结果回调给 listener
     */
    public void startLocation(BDLocationListener listener) {
        this.listener = listener;
        client.start();
    }
}
