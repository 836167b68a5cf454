/*
 * Holds the search-address screen settings: the result channel id, the point type and three
 * display flags. It flattens them into a Parcel in a fixed order of an int, the enum name and
 * three 0/1 ints, which Creator reads back in the same order.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.navigation.Args

class SearchAddressArgs(
    val channelId: Int,
    val pointType: PointType,
    val showMyLocation: Boolean,
    val showSavedPlaces: Boolean,
    val showMapPointPicker: Boolean
) : Parcelable, Args {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelId)
        // The enum is written by name; on read, valueOf throws if the name matches no PointType
        // constant.
        parcel.writeString(pointType.name)
        parcel.writeInt(if (showMyLocation) 1 else 0)
        parcel.writeInt(if (showSavedPlaces) 1 else 0)
        parcel.writeInt(if (showMapPointPicker) 1 else 0)
    }

    class Creator : Parcelable.Creator<SearchAddressArgs> {
        override fun createFromParcel(parcel: Parcel): SearchAddressArgs {
            return SearchAddressArgs(
                parcel.readInt(),
                PointType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SearchAddressArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchAddressArgs> = Creator()
    }
}
