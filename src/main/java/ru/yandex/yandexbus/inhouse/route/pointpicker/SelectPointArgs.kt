/*
 * Carries the point id and point type to the point-picker screen and packs them into a Parcel. The
 * type is written as its enum name.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.navigation.Args

class SelectPointArgs(val pointId: Int, val pointType: PointType) : Args, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pointId)
        parcel.writeString(pointType.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelectPointArgs> = object : Parcelable.Creator<SelectPointArgs> {
            // Reads in the same order writeToParcel writes; valueOf throws if the stored name
            // matches no PointType constant.
            override fun createFromParcel(source: Parcel) = SelectPointArgs(source.readInt(), PointType.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<SelectPointArgs>(size)
        }
    }
}
