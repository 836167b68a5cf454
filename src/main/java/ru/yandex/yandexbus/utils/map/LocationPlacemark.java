/*
 * Pairs a map placemark with an accuracy circle. Moving the location moves both, with the circle's
 * radius taken from the stored accuracy, and the heading is stored as the placemark's rotation.
 * Both map objects must be set before the geometry and heading accessors are used.
 */
package ru.yandex.yandexbus.utils.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class LocationPlacemark {
    private PlacemarkMapObject locationPlacemark;
    private CircleMapObject locationAccuracyCircle;
    /**
     * The circle radius is read only by setGeometry, so a new value from setAcuracy shows only at
     * the next move.
     */
    private float acuracy;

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
     * Builds a new Circle with the same center, so the circle follows the placemark. This fails if
     * either map object has not been set.
     */
    public void setGeometry(Point geometry) {
        locationPlacemark.setGeometry(geometry);
        locationAccuracyCircle.setGeometry(new Circle(geometry, acuracy));
    }


    public void setHeading(float heading) {
        locationPlacemark.setRotation(heading);
    }

    public float getAcuracy() {
        return acuracy;
    }

    public void setAcuracy(float acuracy) {
        this.acuracy = acuracy;
    }
}
