/*
 * Carries a search list screen's raw search text, its displayed query text and the map bounding
 * box between screens as a Parcelable navigation argument. Fields are written in a fixed order and
 * read back in that same order.
 */
package ru.yandex.yandexbus.inhouse.search.list

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.BoundingBox
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler
import ru.yandex.yandexbus.inhouse.navigation.Args

class SearchListArgs(val searchText: String, val searchQueryText: String,
                     val boundingBox: BoundingBox) : Parcelable, Args {
    /**
     * Returns 0, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (search text, query text, bounding box) must match the read order in
     * createFromParcel, or fields would be swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchText)
        dest.writeString(searchQueryText)
        with(MapKitParceler.BoundingBoxParceler) { boundingBox.write(dest, flags) }
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<SearchListArgs> {

        override fun createFromParcel(source: Parcel): SearchListArgs {
            // Each `!!` throws if the parcel holds null, so every field must have been written
            // non-null.
            return SearchListArgs(
                source.readString()!!,
                source.readString()!!,
                MapKitParceler.BoundingBoxParceler.create(source)!!
            )
        }

        override fun newArray(size: Int): Array<SearchListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
