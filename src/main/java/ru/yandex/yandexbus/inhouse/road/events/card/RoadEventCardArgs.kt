/*
 * Carries the road event's GeoModel as a Parcelable, so the road event card can receive it through
 * navigation.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.Args

class RoadEventCardArgs(val geoModel: GeoModel) : Args {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(geoModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoadEventCardArgs> = object : Parcelable.Creator<RoadEventCardArgs> {
            override fun createFromParcel(source: Parcel) =
                    RoadEventCardArgs(source.readParcelable<GeoModel>(RoadEventCardArgs::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<RoadEventCardArgs>(size)
        }
    }
}
