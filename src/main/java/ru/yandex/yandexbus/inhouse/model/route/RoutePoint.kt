/*
 * A value type for a route end. It compares points with the mapkit equalsTo and dataHashCode
 * helpers instead of Point's own equals and hashCode, and it parcels the point through
 * MapkitParcel.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel

/**
 * One end of a route: its position and the address shown for it, null while unresolved.
 */
data class RoutePoint(val point: Point, val address: String?) : Parcelable {

    // Points at the same coordinates are equal, as for RouteModel.RouteStop.
    override fun equals(other: Any?): Boolean =
            other is RoutePoint && point equalsTo other.point && address == other.address

    /**
     * Built from the same two parts as equals, with 31 as the multiplier and 0 for a null address.
     * For example, a point with no address hashes to 31 times its data hash.
     */
    override fun hashCode(): Int = 31 * point.dataHashCode() + (address?.hashCode() ?: 0)

    override fun describeContents(): Int = 0

    /**
     * The point first, then the address; CREATOR reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        MapkitParcel.writeSerializable(dest, point, flags)
        // writeString accepts null, so an unresolved address comes back from readString as null.
        dest.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePoint> = object : Parcelable.Creator<RoutePoint> {
            override fun createFromParcel(parcel: Parcel): RoutePoint =
                    RoutePoint(MapkitParcel.readSerializable(parcel, Point::class.java), parcel.readString())

            override fun newArray(size: Int): Array<RoutePoint?> = arrayOfNulls(size)
        }
    }
}
