/*
 * Leaves all reading to GeoPoint's NativeParcel constructor, which takes the point from the
 * parcel.
 */
package ru.yandex.yandexmapkit.utils;

/**
 * GeoPoint's NATIVE_CREATOR: two floats, latitude then longitude.
 */
public class NativeGeoPointCreator implements NativeCreator {
    @Override
    public Object createFromNativeParcel(NativeParcel np) {
        return new GeoPoint(np);
    }
}
