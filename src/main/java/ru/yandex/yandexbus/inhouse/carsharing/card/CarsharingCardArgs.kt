/*
 * Parcelable screen arguments that carry one CarData and write nothing else to the parcel.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.navigation.Args

class CarsharingCardArgs(val carData: CarData) : Args {
    override fun writeToParcel(dst: Parcel, flags: Int) {
        // Since the parcel holds only CarData, createFromParcel reads it straight back through
        // CarData.CREATOR.
        carData.writeToParcel(dst, 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android can find it as the Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<CarsharingCardArgs> {
        override fun createFromParcel(src: Parcel): CarsharingCardArgs {
            return CarsharingCardArgs(CarData.CREATOR.createFromParcel(src))
        }

        override fun newArray(size: Int): Array<CarsharingCardArgs?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
