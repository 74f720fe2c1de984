/*
 * An immutable pair of double x and y coordinates, with getters only.
 */
package com.garvetor.client.utils;

/**
 * 平面上的点，用于判断坐标是否在电子围栏内
 */
public class Point {

    private double x;
    private double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
