// 替身：代替百度地图 SDK 的 Stroke（边框）；自写。
package com.baidu.mapapi.map;

/**
 * 边框：宽度和颜色
 */
public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
