// 替身：代替百度定位 SDK 地理围栏的 GeoFence（围栏）；这里从不生成，只是能放进 Bundle 的类型。
package com.baidu.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.geofence.model.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 围栏
 */
public class GeoFence implements Parcelable {

    private String fenceId;
    private int type;
    private List<DPoint> points = new ArrayList<>();

    private GeoFence(Parcel in) {
        fenceId = in.readString();
        type = in.readInt();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            points.add(new DPoint(in.readDouble(), in.readDouble()));
        }
    }

    public String getFenceId() {
        return fenceId;
    }

    public int getType() {
        return type;
    }

    public List<DPoint> getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeInt(type);
        dest.writeInt(points.size());
        for (DPoint point : points) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
