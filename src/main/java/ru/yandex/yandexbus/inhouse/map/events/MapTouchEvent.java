/*
 * Immutable value pairing a touched map point with whether the touch was a tap or a long tap.
 */
package ru.yandex.yandexbus.inhouse.map.events;

import com.yandex.mapkit.geometry.Point;

public class MapTouchEvent {

    public final Point point;

    public final Type type;

    public MapTouchEvent(Point point, Type type) {
        this.point = point;
        this.type = type;
    }

    public enum Type {
        TAP,
        LONG_TAP
    }
}
