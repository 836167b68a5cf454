/*
 * Contract for model objects that expose a non-null map Point.
 */
package ru.yandex.yandexbus.inhouse.model.misc;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

public interface GeoPoint {

    @NonNull Point getPoint();

}
