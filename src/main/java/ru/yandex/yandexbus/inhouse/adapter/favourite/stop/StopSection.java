/*
 * A named GeoPoint entry in the favourites list, holding a title string and a map point given by
 * the caller.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;

public class StopSection implements GeoPoint {

    @NonNull
    private final String name;

    @NonNull
    private final Point point;


    /**
     * Both values are stored as given; no copy or validation is made.
     */
    public StopSection(@NonNull String name, @NonNull Point point) {
        this.name = name;
        this.point = point;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public Point getPoint() {
        return point;
    }
}
