/*
 * Immutable event value pairing a tapped map object with the map point of the tap; both final
 * fields are declared non-null.
 */
package ru.yandex.yandexbus.inhouse.map.events;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;

public class MapObjectTapEvent {
    @NonNull
    public final MapObject mapObject;

    @NonNull
    public final Point point;

    public MapObjectTapEvent(@NonNull MapObject mapObject, @NonNull Point point) {
        this.mapObject = mapObject;
        this.point = point;
    }
}
