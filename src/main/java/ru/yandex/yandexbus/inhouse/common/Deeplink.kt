/*
 * Carries a link that may be null plus a required fallback link through an Android Parcel, writing
 * both strings and reading them back in the same order.
 */
package ru.yandex.yandexbus.inhouse.common

import android.os.Parcel
import android.os.Parcelable

class Deeplink(val link: String?, val fallbackLink: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(fallbackLink)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Deeplink> = object : Parcelable.Creator<Deeplink> {

            override fun createFromParcel(`in`: Parcel): Deeplink {
                // Reads in the order writeToParcel wrote them, link then fallbackLink; the !!
                // throws if the second string comes back null.
                return Deeplink(`in`.readString(), `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<Deeplink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
