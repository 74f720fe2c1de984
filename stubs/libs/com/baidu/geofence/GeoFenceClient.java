// 替身：代替百度定位 SDK 地理围栏的 GeoFenceClient（围栏客户端）；只保存设置、监听和围栏顶点，不定位，从不回调。
package com.baidu.geofence;

import android.content.Context;

import com.baidu.geofence.model.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 围栏客户端
 */
public class GeoFenceClient {

    private Context context;
    private String action;
    private boolean highAccuracyLoc;
    private GeoFenceListener listener;
    private int activateAction;
    private List<DPoint> points = new ArrayList<>();
    private String coordType;
    private String customId;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void isHighAccuracyLoc(boolean highAccuracyLoc) {
        this.highAccuracyLoc = highAccuracyLoc;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    /**
     * 加多边形围栏：没有围栏服务，不会回调结果
     */
    public void addGeoFence(ArrayList<DPoint> points, String coordType, String customId) {
        // Stores the points but never calls onGeoFenceCreateFinished, which the real client calls
        // once the fence is created.
        this.points = new ArrayList<>(points);
        this.coordType = coordType;
        this.customId = customId;
    }

    public void removeGeoFence() {
        points.clear();
    }

    public void clear() {
        points.clear();
        listener = null;
    }
}
