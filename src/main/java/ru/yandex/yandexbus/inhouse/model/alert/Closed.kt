/*
 * Carries an alert's text and a MapKit Time across an Android Parcel: writeToParcel stores the
 * text and then the time through TimeParceler, and Creator reads them back in that order.
 */
package ru.yandex.yandexbus.inhouse.model.alert

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.Time

import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

data class Closed(private val text: String, val time: Time) : ThreadAlert {
    override fun getText() = text

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        with(MapKitParceler.TimeParceler) { time.write(parcel, flags) }
    }

    class Creator : Parcelable.Creator<Closed> {

        override fun createFromParcel(parcel: Parcel): Closed {
            val text = parcel.readString()
            val timestamp = MapKitParceler.TimeParceler.create(parcel)
            // Throws if the parcel held a null string or the time's null flag.
            return Closed(text!!, timestamp!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<Closed>(size)
    }
}
