/*
 * Holds a search feature with a list of text values and writes it to a Parcel as id, name and
 * string list, which CREATOR reads back in that order.
 */
package ru.yandex.yandexbus.inhouse.model.search

import android.os.Parcel
import android.os.Parcelable

data class TextGeoFeature(
        private val id: String,
        private val name: String?,
        val values: List<String>)
    : GeoFeature, Parcelable {
    override fun getId() = id
    override fun getName() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeStringList(values)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextGeoFeature> = object : Parcelable.Creator<TextGeoFeature> {
            override fun createFromParcel(source: Parcel): TextGeoFeature {
                // Only name is read as nullable; a missing id or list fails here with an
                // exception.
                return TextGeoFeature(source.readString()!!, source.readString(), source.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<TextGeoFeature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
