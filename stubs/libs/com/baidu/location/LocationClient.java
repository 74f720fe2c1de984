// 替身：代替百度定位 SDK 的 LocationClient（定位客户端）；没有定位服务：start 后在主线程报一次固定的位置（杭州市西湖区文三路）。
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
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * 开始定位：稍后在主线程报一次固定位置
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                BDLocation location = new BDLocation(30.28, 120.13, "浙江省杭州市西湖区文三路", "杭州市");
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
