/*
 * Immutable latitude/longitude pair that can be sent through an Android Parcel; CREATOR rebuilds
 * it by reading the two doubles back.
 */
package ru.yandex.yandexbus.inhouse.geometry

import android.os.Parcel
import android.os.Parcelable

data class Point(val latitude: Double, val longitude: Double) : Parcelable {

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Point> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel: latitude first, then longitude.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    class Creator : Parcelable.Creator<Point> {

        override fun createFromParcel(parcel: Parcel): Point {
            return Point(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }
}
