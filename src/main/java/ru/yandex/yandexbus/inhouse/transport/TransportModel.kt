/*
 * Holds one transit vehicle or line for a card (line id, name, vehicle type, favourite and search
 * flags, extra properties, and optional vehicle, thread and position) and carries it between
 * Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel mirror each
 * other field for field, so both must change together. Builder accepts the older names and the
 * older Type.
 */
package ru.yandex.yandexbus.inhouse.transport

import android.os.Parcel
import android.os.Parcelable

import java.util.EnumSet

import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.model.Type
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType

data class TransportModel(
        val lineId: String,
        val name: String,
        val type: VehicleType,
        val isFavorite: Boolean,
        val isFromSearch: Boolean,
        val additionalProperties: EnumSet<VehicleProperty>,
        val transportId: String? = null,
        val threadId: String? = null,
        val position: Point? = null
) : Parcelable {

    /**
     * Computed once at construction; since transportId is a val, the flag cannot drift from it.
     */
    val hasNoTransportId: Boolean = transportId == null

    /**
     * The older cards' names: the vehicle id and line id, and whether the card follows the
     * vehicle on the map (not part of the model's equality or parcel).
     */
    fun getId(): String? = transportId

    fun getRouteId(): String = lineId

    var isActive: Boolean = false

    /**
     * Same as the primary constructor but with isFavorite always false, for callers that have no
     * favourite state.
     */
    constructor(lineId: String,
                name: String,
                type: VehicleType,
                isFromSearch: Boolean,
                additionalProperties: EnumSet<VehicleProperty>,
                transportId: String? = null,
                threadId: String? = null,
                position: Point? = null
    ) : this(
            lineId = lineId,
            name = name,
            type = type,
            isFavorite = false,
            isFromSearch = isFromSearch,
            additionalProperties = additionalProperties,
            transportId = transportId,
            threadId = threadId,
            position = position
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly. The type goes as its enum name and
     * the booleans as 1 or 0. isActive is not written, so a parcelled copy comes back with
     * isActive false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineId)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isFromSearch) 1 else 0)
        parcel.writeSerializable(additionalProperties)
        parcel.writeString(transportId)
        parcel.writeString(threadId)
        parcel.writeParcelable(position, flags)
    }

    /** The older cards' builder: vehicle id, thread and line ids, name, the older Type, tracking. */
    class Builder {
        private var id: String? = null
        private var threadId: String? = null
        private var lineId: String = ""
        private var name: String = ""
        private var type = VehicleType.UNKNOWN
        private var fromSearch = false
        private var tracked = false

        fun id(id: String?) = apply { this.id = id }
        fun vehicleId(id: String?) = id(id)
        fun threadId(threadId: String?) = apply { this.threadId = threadId }
        fun lineId(lineId: String) = apply { this.lineId = lineId }
        fun routeId(routeId: String) = lineId(routeId)
        fun name(name: String) = apply { this.name = name }
        /**
         * Maps the older Type to a VehicleType through its raw value; until this is called the
         * type stays UNKNOWN.
         */
        fun type(type: Type) = apply { this.type = VehicleType.fromRaw(type.rawType) }
        fun fromSearch(fromSearch: Boolean) = apply { this.fromSearch = fromSearch }
        fun tracked(tracked: Boolean) = apply { this.tracked = tracked }

        /**
         * Builds with no additional properties, no position and isFavorite false. lineId and name
         * fall back to empty strings when unset. tracked is copied into isActive after
         * construction because it is not a constructor field.
         */
        fun build() = TransportModel(lineId, name, type, fromSearch, EnumSet.noneOf(VehicleProperty::class.java), id, threadId)
                .also { it.isActive = tracked }
    }

    companion object {

        @JvmStatic
        fun builder() = Builder()

        @JvmField
        val CREATOR: Parcelable.Creator<TransportModel> = object : Parcelable.Creator<TransportModel> {
            // Reads in the order writeToParcel wrote. The !! calls throw if lineId, name or type
            // read back as null, and an unknown type name makes valueOf throw.
            override fun createFromParcel(`in`: Parcel): TransportModel {
                return TransportModel(
                        lineId = `in`.readString()!!,
                        name = `in`.readString()!!,
                        type = VehicleType.valueOf(`in`.readString()!!),
                        isFavorite = `in`.readInt() != 0,
                        isFromSearch = `in`.readInt() != 0,
                        additionalProperties = `in`.readSerializable() as EnumSet<VehicleProperty>,
                        transportId = `in`.readString(),
                        threadId = `in`.readString(),
                        position = `in`.readParcelable(TransportModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<TransportModel?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
