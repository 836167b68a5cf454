/*
 * Bundles a route point with a user-location flag and an optional saved-place type, and moves it
 * between Android components as a Parcelable. writeToParcel writes the route point first, then a
 * 0/1 int for isUserLocation, then a 0/1 presence int followed by the type's name when a type is
 * set. CREATOR reads these back in exactly that order, so the two sides must change together.
 */
package ru.yandex.yandexbus.inhouse.route

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

data class RouteAddress(val routePoint: RoutePoint, val isUserLocation: Boolean = false, val placeType: Place.Type? = null) : Parcelable {
    /**
     * Uses data-class equality, so an address with the empty route point but isUserLocation true
     * or a place type set is not empty.
     */
    fun isEmpty() = this == empty

    /**
     * Unlike equals, this ignores isUserLocation, so the current-location copy of a place matches
     * the plain one.
     */
    fun isSamePlace(other: RouteAddress): Boolean {
        return routePoint == other.routePoint && placeType == other.placeType
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteAddress> = object : Parcelable.Creator<RouteAddress> {
            override fun createFromParcel(source: Parcel): RouteAddress {
                return with(source) {
                    RouteAddress(RoutePoint.CREATOR.createFromParcel(source),
                            readInt() != 0,
                            if (readInt() != 0) Place.Type.valueOf(readString()!!) else null)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteAddress?>(size)
        }

        /**
         * Shared sentinel built from Point() and an empty string; isEmpty compares against it.
         */
        val empty = RouteAddress(RoutePoint(Point(), ""))
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            routePoint.writeToParcel(parcel, 0)
            writeInt(if (isUserLocation) 1 else 0)
            placeType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
        }
    }
}
