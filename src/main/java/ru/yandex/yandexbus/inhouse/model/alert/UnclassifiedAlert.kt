/*
 * Alert holding only display text, with no time; it travels through an Android Parcel as one
 * string that Creator reads back.
 */
package ru.yandex.yandexbus.inhouse.model.alert

import android.os.Parcel
import android.os.Parcelable

data class UnclassifiedAlert(private val text: String) : ThreadAlert {
    override fun getText() = text

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<UnclassifiedAlert> {

        override fun createFromParcel(parcel: Parcel): UnclassifiedAlert {
            val text = parcel.readString()
            // A null string in the parcel fails here with a NullPointerException instead of
            // building an alert.
            return UnclassifiedAlert(text!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<UnclassifiedAlert>(size)
    }
}
