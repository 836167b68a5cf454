/*
 * Holds a traffic colour and a numeric level as a value type that writes itself to a Parcel and
 * can be rebuilt from one.
 */
package ru.yandex.yandexbus.inhouse.map.events

import android.os.Parcel
import android.os.Parcelable

data class TrafficLevel(val color: TrafficColor, val level: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The colour is stored as its enum name, so valueOf in createFromParcel throws on any name
        // the enum lacks; the level follows as a plain int.
        parcel.writeString(color.name)
        parcel.writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficLevel> = object : Parcelable.Creator<TrafficLevel> {
            override fun createFromParcel(source: android.os.Parcel): TrafficLevel {
                return TrafficLevel(TrafficColor.valueOf(source.readString()!!),
                        source.readInt())
            }

            override fun newArray(size: Int): Array<out TrafficLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
