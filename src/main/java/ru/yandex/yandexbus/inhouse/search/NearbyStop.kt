/*
 * Describes a stop near a point together with the lines serving it, built from a MapKit NearbyStop
 * by fromMapkit and passed around as a Parcel. writeToParcel puts the stop, the point and then a
 * counted list of lines into the parcel, and each nested value writes itself. Creator reads them
 * back in the same order through the nested CREATORs. The Stop, Point and Line formats must
 * therefore stay in step with their readers.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.search.NearbyStop as MapkitNearbyStop
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.model.VehicleType

data class NearbyStop(
    private val stop: Stop,
    private val point: Point,
    val linesAtStop: List<Line>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stop and point are non-null, so unlike the line color they need no presence marker.
        stop.writeToParcel(parcel, 0)
        point.writeToParcel(parcel, 0)
        parcel.writeInt(linesAtStop.size)
        linesAtStop.forEach { it.writeToParcel(parcel, 0) }
    }

    data class Stop(
        private val id: String,
        private val name: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Stop> = Creator()
        }

        class Creator : Parcelable.Creator<Stop> {
            override fun createFromParcel(parcel: Parcel): Stop? =
                Stop(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Stop?> = arrayOfNulls(size)
        }

    }

    data class Line(
        private val id: String,
        private val name: String,
        private val color: Int?,
        val vehicleTypes: List<VehicleType>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // A present color is written as 1 followed by its value, a missing one as a single 0
            if (color != null) {
                parcel.writeInt(1)
                parcel.writeInt(color)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(vehicleTypes.size)
            // Vehicle types are stored by enum constant name; a line with two types writes 2
            // followed by two strings.
            vehicleTypes.forEach { parcel.writeString(it.name) }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Line> = Creator()
        }

        class Creator : Parcelable.Creator<Line> {
            override fun createFromParcel(parcel: Parcel): Line? {
                val id = parcel.readString()
                val name = parcel.readString()
                // Reads the presence marker first and the color only when the marker is non-zero,
                // matching the one or two ints that writeToParcel emitted.
                val color = if (parcel.readInt() != 0) parcel.readInt() else null
                val vehicleTypes = List(parcel.readInt()) {
                    // valueOf maps the stored name back to its constant and throws
                    // IllegalArgumentException if no VehicleType has that name.
                    VehicleType.valueOf(parcel.readString()!!)
                }
                return Line(id!!, name!!, color, vehicleTypes)
            }

            override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NearbyStop> = Creator()

        /**
         * Copies only the id and name of the MapKit stop and, for each line, its id, name, style
         * color and vehicle types; a line with no style gets a null color.
         */
        fun fromMapkit(mapkitStop: MapkitNearbyStop): NearbyStop {
            val stopData = Stop(mapkitStop.stop.id, mapkitStop.stop.name)
            val point = mapkitStop.point.toDataClass()
            val lines = mapkitStop.linesAtStop.map {
                val mapkitLine = it.line
                Line(
                    mapkitLine.id,
                    mapkitLine.name,
                    mapkitLine.style?.color,
                    VehicleType.fromRaw(mapkitLine.vehicleTypes)
                )
            }
            return NearbyStop(stopData, point, lines)
        }
    }

    class Creator : Parcelable.Creator<NearbyStop> {
        override fun createFromParcel(parcel: Parcel): NearbyStop? {
            val stop = Stop.CREATOR.createFromParcel(parcel)
            val point = Point.CREATOR.createFromParcel(parcel)
            // The count written before the lines decides how many Line records are read, one per
            // list index in order.
            val lines = List(parcel.readInt()) { Line.CREATOR.createFromParcel(parcel) }
            return NearbyStop(stop, point, lines)
        }

        override fun newArray(size: Int): Array<NearbyStop?> = arrayOfNulls(size)
    }

}
