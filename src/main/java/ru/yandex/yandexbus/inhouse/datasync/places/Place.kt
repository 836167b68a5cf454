/*
 * Immutable, Parcelable saved place (home, work or unknown) with a MapKit position, optional
 * address lines and a building flag. Equality and hashing are written by hand so that position is
 * compared through the equalsTo and dataHashCode extensions. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package ru.yandex.yandexbus.inhouse.datasync.places

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

data class Place(
        val id: String,
        val type: Type,
        val position: Point,
        val addressLine: String?,
        val shortAddressLine: String?,
        val building: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The !! casts throw if id, type or
     * position comes back null, and Type.valueOf throws on an unrecognised name.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Type.valueOf(parcel.readString()!!),
            MapKitParceler.PointParceler.create(parcel)!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)

    /**
     * Compares the same fields as the data class would, except that position goes through equalsTo
     * instead of Point's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Place

        if (id != other.id) return false
        if (type != other.type) return false
        if (!position.equalsTo(other.position)) return false
        if (addressLine != other.addressLine) return false
        if (shortAddressLine != other.shortAddressLine) return false
        return building == other.building
    }

    /**
     * Uses dataHashCode for position to stay consistent with equalsTo in equals. Null address
     * lines contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + position.dataHashCode()
        result = 31 * result + (addressLine?.hashCode() ?: 0)
        result = 31 * result + (shortAddressLine?.hashCode() ?: 0)
        result = 31 * result + building.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type.name)
        with(MapKitParceler.PointParceler) { position.write(parcel, flags) }
        writeString(addressLine)
        writeString(shortAddressLine)
        // The Boolean is stored as 1 or 0 and is read back as true for any nonzero value.
        writeInt(if (building) 1 else 0)
    }

    companion object {
        @JvmField
        public val CREATOR = object : Parcelable.Creator<Place> {
            // Android calls this to rebuild a Place from a Parcel written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Place(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Place>(size)
        }
    }

    enum class Type {
        HOME,
        WORK,
        UNKNOWN
    }
}
