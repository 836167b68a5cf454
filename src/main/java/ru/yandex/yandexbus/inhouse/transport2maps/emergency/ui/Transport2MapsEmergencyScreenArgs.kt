/*
 * Carries the emergency screen's image URL, texts, optional link and exit label across Parcel
 * boundaries. writeToParcel and createFromParcel use the same six-string order. The first four are
 * read with `!!`, so a null in any of them throws, while the last two stay nullable.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args

class Transport2MapsEmergencyScreenArgs(
    val imageUrl: String,
    val title: String,
    val description: String,
    val actionButtonText: String,
    val actionButtonLink: String?,
    val exitButtonText: String?
) : Args {

    override fun describeContents() = 0

    /**
     * Field order here must stay identical to the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(actionButtonText)
        dest.writeString(actionButtonLink)
        dest.writeString(exitButtonText)
    }

    companion object CREATOR : Parcelable.Creator<Transport2MapsEmergencyScreenArgs> {
        /**
         * Reads positionally: swapping any two writes above would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel) = Transport2MapsEmergencyScreenArgs(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Transport2MapsEmergencyScreenArgs?>(size)
    }
}
