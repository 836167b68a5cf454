/*
 * Holds a search feature whose options are an id-to-name map, and writes it to an Android Parcel
 * as id, name, entry count, then each key and value in turn. CREATOR reads that layout in the same
 * order into a LinkedHashMap, so entries come back in the order they were written.
 */
package ru.yandex.yandexbus.inhouse.model.search

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.search.Feature

data class EnumGeoFeature(
        private val id: String,
        private val name: String?,
        val values: Map<String, String>)
    : GeoFeature, Parcelable {
    override fun getId() = id
    override fun getName() = name

    /**
     * Builds the map from the enum values keyed by their id; if two values share an id, toMap
     * keeps the later name.
     */
    constructor(id: String, name: String?, enumValues: List<Feature.FeatureEnumValue>)
            : this(id, name, enumValues.map { it.id to it.name }.toMap())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The count goes first so the reader knows how many key-value pairs follow.
        dest.writeInt(values.size)
        for (entry in values.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EnumGeoFeature> = object : Parcelable.Creator<EnumGeoFeature> {
            override fun createFromParcel(source: Parcel): EnumGeoFeature {
                val id = source.readString()
                val name = source.readString()
                var size = source.readInt()
                val values = LinkedHashMap<String, String>(size)
                while (size != 0) {
                    val key = source.readString()
                    val value = source.readString()
                    values.put(key!!, value!!)
                    size--
                }
                return EnumGeoFeature(id!!, name, values)
            }

            override fun newArray(size: Int): Array<EnumGeoFeature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
