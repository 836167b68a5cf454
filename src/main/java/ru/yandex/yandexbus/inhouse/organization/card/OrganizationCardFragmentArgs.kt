/*
 * Makes the card's three launch values Parcelable so they can travel inside fragment arguments.
 * writeToParcel writes them in a fixed order, and Creator.createFromParcel reads them back in that
 * same order. CREATOR is the static entry point Android looks up to rebuild instances.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class OrganizationCardFragmentArgs(
        val geoModel: GeoModel,
        val cardOpenSource: CardOpenSource,
        val searchQueryText: String
) : Args {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order geoModel, cardOpenSource, searchQueryText must match createFromParcel exactly, or
     * values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(geoModel, flags)
        parcel.writeParcelable(cardOpenSource, flags)
        parcel.writeString(searchQueryText)
    }

    class Creator : Parcelable.Creator<OrganizationCardFragmentArgs> {
        /**
         * Each !! turns a null read into an exception, so the constructor never receives a missing
         * value.
         */
        override fun createFromParcel(parcel: Parcel): OrganizationCardFragmentArgs =
                OrganizationCardFragmentArgs(
                        geoModel = parcel.readParcelable<GeoModel>(
                                OrganizationCardFragmentArgs::class.java.classLoader
                        )!!,
                        cardOpenSource = parcel.readParcelable<CardOpenSource>(
                                OrganizationCardFragmentArgs::class.java.classLoader
                        )!!,
                        searchQueryText = parcel.readString()!!
                )


        override fun newArray(size: Int): Array<out OrganizationCardFragmentArgs?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
