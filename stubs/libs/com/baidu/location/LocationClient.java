// 替身：代替百度定位 SDK 的 LocationClient（定位客户端）；这里没有定位服务：只在设置了系统属性 baidu.location
// （"纬度,经度,城市,地址"，如同设备的模拟位置）时，start 后在主线程报一次该位置，否则从不回调。
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端
 */
public class LocationClient {

    private Context context;
    private LocationClientOption option;
    private List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        // Stored but never read, so scanSpan and the other settings change nothing here, unlike
        // the real client.
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * 开始定位：设置了 baidu.location 时稍后在主线程报一次该位置
     */
    public void start() {
        started = true;
        String[] fix = System.getProperty("baidu.location", "").split(",", 4);
        if (fix.length < 4) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                BDLocation location = new BDLocation(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), fix[3], fix[2]);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }
}
