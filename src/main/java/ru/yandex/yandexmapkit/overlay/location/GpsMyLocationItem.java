/*
 * Extends the location item with one remembered map point, captured each time the geo point
 * changes.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;

/**
 * The user's location from GPS. It keeps the point it had before the last move, so the overlay
 * can move the map along with it.
 */
public class GpsMyLocationItem extends MyLocationItem {
    private Point previousPoint;

    public GpsMyLocationItem(GeoPoint point, Drawable drawable) {
        super(point, drawable);
        setType(GPS);
    }

    @Override
    public void setGeoPoint(GeoPoint geoPoint) {
        // Must be read before super updates the point; in the other order the previous point would
        // equal the new one.
        previousPoint = getPoint();
        super.setGeoPoint(geoPoint);
    }

    /** The point before the last move; null before the first. */
    public Point getPreviousPoint() {
        return previousPoint;
    }
}
