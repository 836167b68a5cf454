/*
 * Parcelable alert pairing display text with a MapKit Time; both fields go through the Parcel in a
 * fixed order, text then time, and the nested Creator must mirror it.
 */
package ru.yandex.yandexbus.inhouse.model.alert

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.Time

import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

data class LastTrip(private val text: String, val time: Time) : ThreadAlert {
    override fun getText() = text

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // TimeParceler first writes an int flag, 1 here since time is non-null, and then the
        // serialized Time.
        with(MapKitParceler.TimeParceler) { time.write(parcel, flags) }
    }

    class Creator : Parcelable.Creator<LastTrip> {

        override fun createFromParcel(parcel: Parcel): LastTrip {
            val text = parcel.readString()
            val time =
                MapKitParceler.TimeParceler.create(parcel)
            return LastTrip(text!!, time!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<LastTrip>(size)
    }
}
