/*
 * Describes where a card was opened from as a sealed, parcelable hierarchy. Map and Auto hold a
 * Source value, write only its enum name and rebuild it with valueOf. SearchList always reports
 * SEARCH and parcels only its position in the list. Each subclass supplies its own CREATOR, which
 * the Parcelable machinery looks up for that concrete class.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Описывает источник, из которого была открыта карточка.
 */
sealed class CardOpenSource : Parcelable {

    enum class Source {
        SEARCH,
        POI,
        POI_ROUTE_SCREEN
    }

    abstract fun getSource(): Source

    data class Map(private val source: Source) : CardOpenSource() {
        override fun getSource() = source

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The single string written here is the only thing CREATOR reads back, so writing and
            // reading must stay in step.
            dest.writeString(source.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Map> {
                // A null string fails at !! and a name matching no Source constant makes valueOf
                // throw IllegalArgumentException, so renaming a constant breaks reading parcels
                // written under the old name.
                override fun createFromParcel(parcel: Parcel) = Map(Source.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<Map>(size)

            }
        }
    }

    data class Auto(private val source: Source) : CardOpenSource() {
        override fun getSource() = source

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(source.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Auto> {
                override fun createFromParcel(parcel: Parcel) = Auto(Source.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<Auto>(size)

            }
        }
    }

    data class SearchList(val searchPosition: Int) : CardOpenSource() {

        override fun getSource() = Source.SEARCH

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The source is fixed to SEARCH and not written; only the position round-trips.
            dest.writeInt(searchPosition)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchList> {
                override fun createFromParcel(parcel: Parcel) = SearchList(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<SearchList>(size)

            }
        }
    }
}
