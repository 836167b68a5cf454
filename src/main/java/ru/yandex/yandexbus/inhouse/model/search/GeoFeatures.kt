/*
 * Wraps a map of search features keyed by string and writes it to a Parcel as a count followed by
 * key and feature pairs. CREATOR reads these back into an insertion-ordered map.
 */
package ru.yandex.yandexbus.inhouse.model.search

import android.os.Parcel
import android.os.Parcelable

data class GeoFeatures(private val allGeoFeatures: Map<String, GeoFeature>) : Parcelable {

    /**
     * Null when the map lacks that key or holds a feature of another type under it.
     */
    val supplementaryData = allGeoFeatures["add_transport_data"] as? TextGeoFeature

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allGeoFeatures.size)
        for (entry in allGeoFeatures.entries) {
            dest.writeString(entry.key)
            // writeParcelable stores the value's class name with it, so readParcelable can pick
            // the matching subtype's CREATOR through the given class loader.
            dest.writeParcelable(entry.value, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GeoFeatures> = object : Parcelable.Creator<GeoFeatures> {
            override fun createFromParcel(source: Parcel): GeoFeatures {
                var size = source.readInt()
                val values = LinkedHashMap<String, GeoFeature>(size)
                while (size != 0) {
                    values[source.readString()!!] = source.readParcelable<GeoFeature>(GeoFeatures::class.java.classLoader)!!
                    size--
                }
                return GeoFeatures(values)
            }

            override fun newArray(size: Int): Array<GeoFeatures?> {
                return arrayOfNulls(size)
            }
        }
    }
}
