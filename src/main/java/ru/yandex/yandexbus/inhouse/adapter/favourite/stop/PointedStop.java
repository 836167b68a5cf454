/*
 * Wraps a saved Stop as a GeoPoint so that it can sit in the favourites list, with its coordinates
 * taken from the stop.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;

public class PointedStop implements GeoPoint {

    @NonNull
    private final Stop stop;

    @NonNull
    private final Point point;

    public PointedStop(@NonNull Stop stop) {
        this.stop = stop;
        // The point is built once here from the stop's latitude and longitude, so getPoint returns
        // the same instance on every call.
        this.point = new Point(stop.getLatitude(), stop.getLongitude());
    }

    @NonNull
    public Stop getStop() {
        return stop;
    }

    @Override
    @NonNull
    public Point getPoint() {
        return point;
    }
}
