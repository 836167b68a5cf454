/*
 * Immutable pairing of a map point with a touch kind, TAP or LONG_TAP, both fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent;

import com.yandex.mapkit.geometry.Point;

public class MapTouchEvent {

    public final Point point;
    public final Type type;

    public MapTouchEvent(final Point point, final Type type) {
        this.point = point;
        this.type = type;
    }

    public enum Type {
        TAP, LONG_TAP
    }
}
