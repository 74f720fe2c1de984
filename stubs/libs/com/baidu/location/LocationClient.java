// 替身：代替百度定位 SDK 的 LocationClient（定位客户端）；只保存参数和监听、记开关，不定位，从不回调定位结果。
package com.baidu.location;

import android.content.Context;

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
     * 开始定位：没有定位服务，不会有结果
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
