/*
 * Wraps a Place as Parcelable navigation arguments. The parcel holds only the Place, so the round
 * trip depends entirely on Place's own parcel format.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.navigation.Args

class UserPlacesCardArgs(val place: Place) : Args {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ignores the incoming flags and always passes 0. createFromParcel reads the data back through
     * Place.CREATOR in the same layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        place.writeToParcel(parcel, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPlacesCardArgs> = object : Parcelable.Creator<UserPlacesCardArgs> {

            override fun createFromParcel(parcel: Parcel): UserPlacesCardArgs {
                return UserPlacesCardArgs(Place.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<UserPlacesCardArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
