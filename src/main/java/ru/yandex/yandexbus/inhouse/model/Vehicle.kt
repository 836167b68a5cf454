/*
 * Vehicle carries one vehicle of a line: its identifiers, its types, its stops, its property
 * flags, its arrival and its map position, and it can be passed through an Android Parcel. The
 * construction step derives the estimated, scheduleTime, frequency and frequencyValue fields from
 * the arrival subtype. writeToParcel writes the fields in a fixed sequence, with count prefixes
 * and presence flags. Creator.createFromParcel reads them back in that same sequence, so changing
 * either method means changing the other.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcel
import android.os.Parcelable
import java.util.EnumSet
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils

/**
 * If supportedType is not passed, it becomes the first entry of types that SUPPORTED_TYPES
 * contains, or UNKNOWN when none match. For example, when only the second of two types is
 * supported, that second type is taken.
 */
class Vehicle(val id: String,
              val lineId: String,
              val name: String,
              val threadId: String?,
              val types: List<VehicleType>,
              val supportedType: VehicleType = types.find { VehicleType.SUPPORTED_TYPES.contains(it) } ?: VehicleType.UNKNOWN,
              val essentialStops: List<Hotspot>? = null,
              val regularStops: List<Hotspot> = emptyList(),
              val properties: EnumSet<VehicleProperty> = EnumSet.noneOf(VehicleProperty::class.java),
              val estimatedVehicleId: String? = null,
              val arrival: Arrival? = null,
              val color:String? = null,
              val position: Point? = null
              )
    : Parcelable {

    /**
     * The arrival in the older stop cards' terms: the live estimations as "yyyy-MM-dd'T'HH:mm:ssZ"
     * dates, the next timetable time as "HH:mm", the interval's text and minutes.
     */
    @JvmField val estimated: List<String>? = (arrival as? EstimatedArrival)?.estimations?.map { vehicleEstimationDate(it.utcMillis) }
    // Each of these fields stays null unless arrival is of the matching subtype. scheduleTime
    // formats only the earliest timetable entry.
    @JvmField val scheduleTime: String? = (arrival as? ScheduleArrival)?.schedule?.first()?.let { DateTimeUtils.formatTime(it) }
    @JvmField val frequency: String? = (arrival as? PeriodicArrival)?.period
    @JvmField val frequencyValue: Int? = (arrival as? PeriodicArrival)?.periodMinutes

    /** The supported type as the older Type enum names it. */
    fun getType(): Type = VehicleTypes.convertStringToType(supportedType.rawType)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Vehicle.Creator()
    }

    // Reads the fields in exactly the order writeToParcel writes them, because Parcel data holds
    // no field names.
    class Creator : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            val id = parcel.readString()
            val lineId = parcel.readString()
            val name = parcel.readString()
            val threadId = parcel.readString()
            // Types arrive as a count followed by that many enum names. valueOf turns each name
            // back into a VehicleType.
            val typesSize = parcel.readInt()
            val types = ArrayList<VehicleType>(typesSize).apply {
                for (i in 1..typesSize) {
                    add(VehicleType.valueOf(parcel.readString()!!))
                }
            }
            // The stored supportedType is read back directly, so the constructor default is not
            // applied again.
            val type = VehicleType.valueOf(parcel.readString()!!)
            // A zero flag restores null, which keeps an absent stop list distinct from an empty
            // one. regularStops, by contrast, always carries a size.
            val essentialStops = if (parcel.readInt() != 0) {
                val essentialStopsSize = parcel.readInt()
                ArrayList<Hotspot>(essentialStopsSize).apply {
                    for (i in 1..essentialStopsSize) {
                        add(parcel.readParcelable<Hotspot>(Vehicle::class.java.classLoader)!!)
                    }
                }
            } else null
            val stopsSize = parcel.readInt()
            val stops = ArrayList<Hotspot>(stopsSize).apply {
                for (i in 1..stopsSize) {
                    add(parcel.readParcelable<Hotspot>(Vehicle::class.java.classLoader)!!)
                }
            }
            // The property set travels as one Java-serialized EnumSet rather than as individual
            // flags.
            val properties = parcel.readSerializable() as EnumSet<VehicleProperty>
            val estimatedVehicleId = parcel.readString()
            val vehicleArrival = parcel.readParcelable<Arrival>(Vehicle::class.java.classLoader)
            val color = parcel.readString()
            // A flag of 1 means that Point's own fields follow, as position.writeToParcel wrote
            // them.
            val position = if (parcel.readInt() != 0) {
                Point.CREATOR.createFromParcel(parcel)
            } else null
            return Vehicle(
                    id!!,
                    lineId!!,
                    name!!,
                    threadId,
                    types,
                    type,
                    essentialStops,
                    stops,
                    properties,
                    estimatedVehicleId,
                    vehicleArrival,
                    color,
                    position
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(lineId)
            writeString(name)
            writeString(threadId)

            with(types) {
                writeInt(size)
                forEach {
                    writeString(it.name)
                }
            }

            // The derived supportedType is written explicitly, so the reader does not need to
            // recompute it from types.
            writeString(supportedType.name)

            // Presence flag first, since essential stops may be absent
            if (essentialStops != null) {
                writeInt(1)
                with(essentialStops) {
                    writeInt(size)
                    forEach {
                        writeParcelable(it, flags)
                    }
                }
            } else {
                writeInt(0)
            }

            with(regularStops) {
                writeInt(size)
                forEach {
                    writeParcelable(it, flags)
                }
            }

            writeSerializable(properties)
            writeString(estimatedVehicleId)
            // A null arrival is written as null here, and readParcelable then returns null.
            writeParcelable(arrival, flags)
            writeString(color)
            // The presence flag lets the reader know whether Point data follows before it tries to
            // read any.
            if(position != null){
                writeInt(1)
                position.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
    }
}
