/*
 * DataSync model of a saved place: a record id plus title, type, position and address lines,
 * written to and read from a Parcel in a fixed order. The companion copy builds an edited record
 * that keeps the original's id and type.
 */
package ru.yandex.yandexbus.inhouse.datasync.places

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

data class PlaceRecord(
        private val id: String,
        public val title: String,
        public val type: Place.Type,
        public val position: Point,
        public val addressLine: String?,
        public val shortAddressLine: String?
) : RecordedModel() {

    /**
     * id is private, so this override is the only way to read it outside the class.
     */
    override fun getRecordId(): String = id

    /**
     * Field order is id, title, type name, point, addressLine, shortAddressLine, matching
     * writeToParcel. Null id, title, type or point throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            Place.Type.valueOf(parcel.readString()!!),
            MapKitParceler.PointParceler.create(parcel)!!,
            parcel.readString(),
            parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(type.name)
        // PointParceler's write extension is brought into scope with with() to serialise the
        // MapKit Point.
        with(MapKitParceler.PointParceler) { position.write(parcel, flags) }
        writeString(addressLine)
        writeString(shortAddressLine)
    }

    companion object {
        @JvmField
        public val CREATOR = object : Parcelable.Creator<PlaceRecord> {
            override fun createFromParcel(parcel: Parcel) = PlaceRecord(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PlaceRecord>(size)
        }

        /**
         * Keeps the record id and type from original and replaces title, position and both address
         * lines, so the result still refers to the same DataSync record.
         */
        public fun copy(original: PlaceRecord, title: String, position: Point, addressLine: String?,
                        shortAddressLine: String?) = PlaceRecord(original.getRecordId(), title, original.type,
                position, addressLine, shortAddressLine)
    }
}
