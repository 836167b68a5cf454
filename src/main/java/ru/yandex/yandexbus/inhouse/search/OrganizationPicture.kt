/*
 * Holds one organization picture id as a parcelable value whose only field is written as a string.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Organization image identifier
 */
data class OrganizationPicture(val rawId: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawId)
    }

    @Suppress("ReplaceSingleLineLet")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationPicture> {
            override fun newArray(size: Int) = arrayOfNulls<OrganizationPicture>(size)

            // The read is non-null asserted, so a parcel holding a null string at this position
            // throws instead of building a picture.
            override fun createFromParcel(source: Parcel) = OrganizationPicture(source.readString()!!)
        }
    }
}
