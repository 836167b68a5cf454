/*
 * Moves an alert's text and a MapKit Time through an Android Parcel; Creator reads the text before
 * the time because writeToParcel writes them in that order.
 */
package ru.yandex.yandexbus.inhouse.model.alert

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.Time

import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

data class ClosedUntil(private val text: String, val time: Time) : ThreadAlert {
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

    class Creator : Parcelable.Creator<ClosedUntil> {

        override fun createFromParcel(parcel: Parcel): ClosedUntil {
            val text = parcel.readString()
            // A 0 flag here gives null, which the assertion below turns into an exception.
            val until = MapKitParceler.TimeParceler.create(parcel)
            return ClosedUntil(text!!, until!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<ClosedUntil>(size)
    }
}
