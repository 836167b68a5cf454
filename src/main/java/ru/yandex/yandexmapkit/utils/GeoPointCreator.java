/*
 * Rebuilds a GeoPoint from a platform Parcel. The read order must match the write order, or the
 * coordinates swap.
 */
package ru.yandex.yandexmapkit.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GeoPoint's CREATOR: reads the two doubles that writeToParcel writes, latitude first.
 */
public class GeoPointCreator implements Parcelable.Creator<GeoPoint> {
    @Override
    public GeoPoint createFromParcel(Parcel source) {
        double lat = source.readDouble();
        double lon = source.readDouble();
        return new GeoPoint(lat, lon);
    }

    @Override
    public GeoPoint[] newArray(int size) {
        // The elements start as null and are filled by the parcel code.
        return new GeoPoint[size];
    }
}
