/*
 * An Args value with no fields of its own: writeToParcel writes a single marker int of 1, and the
 * nested Creator reads that marker back to build a fresh instance. CREATOR is a @JvmField so
 * Android's Parcelable lookup finds it as a static field.
 */
package ru.yandex.yandexbus.inhouse.route.filters

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args

class RouteVehicleFiltersArgs : Args {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<RouteVehicleFiltersArgs> {
        // A zero marker stands for a missing instance
        override fun createFromParcel(parcel: Parcel): RouteVehicleFiltersArgs? = if (parcel.readInt() != 0) RouteVehicleFiltersArgs() else null

        override fun newArray(size: Int) = arrayOfNulls<RouteVehicleFiltersArgs?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteVehicleFiltersArgs> = Creator()
    }
}
