/*
 * Carries an hour and an initial TimeItem between screens as Parcelable arguments. writeToParcel
 * writes the int and then the serializable item, and CREATOR reads them back in the same order.
 */
package ru.yandex.yandexbus.inhouse.route.time

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem

class TimeSelectionArgs(val hour: Int,
                        val initialTime: TimeItem) : Args {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hour)
        // initialTime must be Serializable, and the read order in createFromParcel must match this
        // write order.
        parcel.writeSerializable(initialTime)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSelectionArgs> = object : Parcelable.Creator<TimeSelectionArgs> {
            override fun createFromParcel(parcel: Parcel): TimeSelectionArgs {
                val hour = parcel.readInt();
                val initialTimeItem = parcel.readSerializable() as TimeItem
                return TimeSelectionArgs(hour, initialTimeItem);
            }

            override fun newArray(size: Int): Array<TimeSelectionArgs?> {
                return arrayOfNulls(size);
            }
        }
    }
}
