/*
 * Holds an on/off search feature with an id and optional name, and writes it to an Android Parcel
 * field by field. CREATOR reads the same fields back in the same order, so both sides must change
 * together.
 */
package ru.yandex.yandexbus.inhouse.model.search

import android.os.Parcel
import android.os.Parcelable

data class BooleanGeoFeature(
        private val id: String,
        private val name: String?,
        val isEnabled: Boolean)
    : GeoFeature, Parcelable {
    override fun getId() = id
    override fun getName() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The flag is stored as an int and read back with != 0, so 1 gives true and 0 gives false.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BooleanGeoFeature> = object : Parcelable.Creator<BooleanGeoFeature> {
            override fun createFromParcel(source: Parcel): BooleanGeoFeature {
                return BooleanGeoFeature(source.readString()!!, source.readString(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BooleanGeoFeature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
