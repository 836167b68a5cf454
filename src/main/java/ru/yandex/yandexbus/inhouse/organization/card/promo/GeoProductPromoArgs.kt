/*
 * Parcelable navigation arguments for the promo screen. They carry the organization info and where
 * the card was opened from. writeToParcel writes the info first and the source second, and Creator
 * must read them back in that same order.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource

class GeoProductPromoArgs(
    val organizationInfo: OrganizationInfo,
    val cardOpenSource: CardOpenSource
) : Args {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The organization info is written inline instead of through writeParcelable, so it is
        // read back directly through its own CREATOR.
        organizationInfo.writeToParcel(dest, 0)
        dest.writeParcelable(cardOpenSource, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GeoProductPromoArgs> {

        override fun createFromParcel(source: Parcel): GeoProductPromoArgs =
            GeoProductPromoArgs(
                OrganizationInfo.CREATOR.createFromParcel(source) as OrganizationInfo,
                source.readParcelable<CardOpenSource>(
                    GeoProductPromoArgs::class.java.classLoader
                )!!
            )

        override fun newArray(size: Int): Array<GeoProductPromoArgs?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField val CREATOR = Creator()

    }

}
