/*
 * Keeps a user-location placemark and its accuracy circle together so they move as one; heading is
 * the placemark's rotation.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

/**
 * Contains placemark and accuracy circle.
 */
public class LocationPlacemark {

    private PlacemarkMapObject locationPlacemark;
    /**
     * Radius for the accuracy circle, applied only when setGeometry next redraws the circle.
     */
    private float accuracy;

    private CircleMapObject locationAccuracyCircle;

    public PlacemarkMapObject getLocationPlacemark() {
        return locationPlacemark;
    }

    public void setLocationPlacemark(PlacemarkMapObject locationPlacemark) {
        this.locationPlacemark = locationPlacemark;
    }

    public CircleMapObject getLocationAccuracyCircle() {
        return locationAccuracyCircle;
    }

    public void setLocationAccuracyCircle(CircleMapObject locationAccuracyCircle) {
        this.locationAccuracyCircle = locationAccuracyCircle;
    }

    public Point getGeometry() {
        return locationPlacemark.getGeometry();
    }

    public float getHeading() {
        return locationPlacemark.getRotation();
    }

    /**
     * Both map objects must be set before this call; the circle is rebuilt at the new point with
     * the current accuracy as its radius.
     */
    public void setGeometry(Point geometry) {
        locationPlacemark.setGeometry(geometry);
        locationAccuracyCircle.setGeometry(new Circle(geometry, accuracy));
    }

    public void setHeading(float heading) {
        locationPlacemark.setRotation(heading);
    }

    public float getAccuracy() {
        return accuracy;
    }

    /**
     * Does not touch the circle on the map; the new radius shows after the next setGeometry.
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
