/*
 * Models the traffic layer's state as one of three events: a new level, an expired level, or
 * loading. Changed wraps the app's own TrafficLevel, converted from the MapKit type by
 * toDataClass, and uses that class's parcel format. The two singleton states each write a single 1
 * and read back their instance. No subtype tag is written, so a parcel must be read with the
 * CREATOR of the subclass that wrote it.
 */
package ru.yandex.yandexbus.inhouse.map.events

import android.os.Parcel
import android.os.Parcelable

sealed class TrafficEvent : Parcelable {
    data class Changed(val level: TrafficLevel) : TrafficEvent() {
        /**
         * Lets callers pass MapKit's level directly; it is converted into the parcelable data
         * class at construction.
         */
        constructor(level: com.yandex.mapkit.traffic.TrafficLevel) : this(level.toDataClass())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The payload is exactly TrafficLevel's own format, which is why createFromParcel can
            // hand the parcel straight to TrafficLevel.CREATOR.
            level.writeToParcel(parcel, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Changed> = object : Parcelable.Creator<Changed> {
                override fun createFromParcel(source: android.os.Parcel): Changed {
                    return Changed(TrafficLevel.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<out Changed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object Expired : TrafficEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Expired> = object : Parcelable.Creator<Expired> {
            override fun createFromParcel(source: android.os.Parcel): Expired? {
                // The stored 1 acts as a presence flag: reading back a zero gives null instead of
                // the singleton.
                return if (source.readInt() != 0) Expired else null
            }

            override fun newArray(size: Int): Array<out Expired?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Loading : TrafficEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: android.os.Parcel): Loading? {
                return if (source.readInt() != 0) Loading else null
            }

            override fun newArray(size: Int): Array<out Loading?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Maps MapKit's colour one to one onto the app's enum and keeps the number unchanged, so RED with
 * level 7 becomes TrafficLevel(RED, 7).
 */
internal fun com.yandex.mapkit.traffic.TrafficLevel.toDataClass(): ru.yandex.yandexbus.inhouse.map.events.TrafficLevel {
    val color = when (color) {
        com.yandex.mapkit.traffic.TrafficColor.RED -> ru.yandex.yandexbus.inhouse.map.events.TrafficColor.RED
        com.yandex.mapkit.traffic.TrafficColor.YELLOW -> ru.yandex.yandexbus.inhouse.map.events.TrafficColor.YELLOW
        com.yandex.mapkit.traffic.TrafficColor.GREEN -> ru.yandex.yandexbus.inhouse.map.events.TrafficColor.GREEN
    }
    return ru.yandex.yandexbus.inhouse.map.events.TrafficLevel(color, level)
}
