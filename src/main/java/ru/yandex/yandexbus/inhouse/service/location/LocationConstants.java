/*
 * Holds shared location constants: interval lengths in milliseconds computed through TimeUnit, and
 * a single default-constructed Point instance shared as EMPTY_POINT.
 */
package ru.yandex.yandexbus.inhouse.service.location;

import com.yandex.mapkit.geometry.Point;

import java.util.concurrent.TimeUnit;

public class LocationConstants {
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final long THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30);
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public static final Point EMPTY_POINT = new Point();
}
