/*
 * Carries the arguments that open a search result place card as a Parcelable: the geo object, how
 * the card was opened, and the query text. The fragment reads these fields to build its injector
 * module.
 */
package ru.yandex.yandexbus.inhouse.search.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class SearchResultPlaceCardArgs(
    val geoModel: GeoModel,
    val cardOpenSource: CardOpenSource,
    val searchQueryText: String
) : Args {

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: geoModel, then cardOpenSource, then the
     * query string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(geoModel, flags)
        dest.writeParcelable(cardOpenSource, flags)
        dest.writeString(searchQueryText)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultPlaceCardArgs> {

            // Both parcelables are read with this class's class loader. If any field reads back
            // null, the !! assertion throws instead of building partial args.
            override fun createFromParcel(source: Parcel): SearchResultPlaceCardArgs = SearchResultPlaceCardArgs(
                source.readParcelable(SearchResultPlaceCardArgs::class.java.classLoader)!!,
                source.readParcelable(SearchResultPlaceCardArgs::class.java.classLoader)!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<SearchResultPlaceCardArgs?> = arrayOfNulls(size)
        }
    }
}
