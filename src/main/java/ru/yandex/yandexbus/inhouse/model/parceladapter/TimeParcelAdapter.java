/*
 * Moves a mapkit Time through an Android Parcel by wrapping it in a MapkitParcel on write and
 * unwrapping it on read.
 */
package ru.yandex.yandexbus.inhouse.model.parceladapter;

import android.os.Parcel;

import com.yandex.mapkit.Time;

import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public class TimeParcelAdapter implements ParcelAdapter<Time> {

    @Override
    public Time fromParcel(Parcel parcel) {
        // Uses MapkitParcel's class loader so the wrapper class can be found when unparcelling.
        final MapkitParcel<Time> mapkitParcel = parcel.readParcelable(MapkitParcel.class.getClassLoader());
        return mapkitParcel.getValue(Time.class);
    }

    @Override
    public void toParcel(Time value, Parcel dest) {
        dest.writeParcelable(new MapkitParcel<>(value), 0);
    }

}
