/*
 * Navigation arguments for the bike-sharing card, carrying one GeoModel through a Parcel.
 */
package ru.yandex.yandexbus.inhouse.velobike.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.Args

class VelobikeCardArgs(
        val geoModel: GeoModel
) : Args {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one value, so both sides must change together.
        parcel.writeParcelable(geoModel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VelobikeCardArgs> = object : Parcelable.Creator<VelobikeCardArgs> {
            // GeoModel is read with this class's class loader; a null result throws through !!.
            override fun createFromParcel(parcel: Parcel): VelobikeCardArgs =
                    VelobikeCardArgs(
                            parcel.readParcelable<GeoModel>(VelobikeCardArgs::class.java.classLoader)!!
                    )

            override fun newArray(size: Int): Array<VelobikeCardArgs?> =
                    arrayOfNulls(size)
        }
    }
}
