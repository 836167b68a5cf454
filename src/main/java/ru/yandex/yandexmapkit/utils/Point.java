/*
 * A changeable pair of map coordinates with public fields.
 */
package ru.yandex.yandexmapkit.utils;

/**
 * A point in map coordinates (the "23" or soft coordinates): 0..2^31 on each axis, one unit being
 * one pixel at zoom 23; CoordConversion turns it to and from a GeoPoint.
 */
public class Point {
    /**
     * long, because 2^31 is above int's maximum of 2^31 - 1.
     */
    public long x;
    public long y;

    public Point() {
    }

    public Point(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
