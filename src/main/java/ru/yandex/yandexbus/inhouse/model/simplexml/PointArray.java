/*
 * Wraps an array of map points so that a polyline is bound as a single field value.
 */
package ru.yandex.yandexbus.inhouse.model.simplexml;

import com.yandex.mapkit.geometry.Point;

public final class PointArray {

    public Point[] points;

    public PointArray(Point[] points) {
        this.points = points;
    }
}
