/*
 * A mutable pair with public fields; toString prints both values for logs.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

/**
 * A point of two doubles; the map code puts longitude in x and latitude in y.
 */
public class PointDouble {

    public double x;
    public double y;

    public PointDouble(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "x=" + x + ", y=" + y;
    }
}
