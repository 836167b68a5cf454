/*
 * Holds a source name and an optional URI and carries them through a Parcel, writing name then uri
 * and reading them back in the same order.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

data class MapkitInformationSource(val name: String, val uri: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uri)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapkitInformationSource> = Creator()
    }

    class Creator : Parcelable.Creator<MapkitInformationSource> {

        /**
         * name is written non-null, so for parcels made by writeToParcel the first readString
         * returns a value and the !! does not throw.
         */
        override fun createFromParcel(parcel: Parcel): MapkitInformationSource {
            return MapkitInformationSource(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapkitInformationSource?> {
            return arrayOfNulls(size)
        }
    }

}
