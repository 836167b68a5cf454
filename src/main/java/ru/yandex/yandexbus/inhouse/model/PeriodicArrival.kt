/*
 * Describes an arrival by a period label and a non-negative interval in minutes. The parcel holds
 * the string and then the int, and it is read back in that order.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcel
import android.os.Parcelable

data class PeriodicArrival(val period: String, val periodMinutes: Int) : Arrival(), Parcelable {
    init {
        // Throws IllegalArgumentException for a negative value, including when a parcel is read
        // back.
        require(periodMinutes >= 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PeriodicArrival &&
                this.period == other.period && this.periodMinutes == other.periodMinutes
    }

    override fun hashCode(): Int {
        return 31 * period.hashCode() + periodMinutes.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(period)
        dest.writeInt(periodMinutes)
    }

    companion object CREATOR : Parcelable.Creator<PeriodicArrival> {
        override fun createFromParcel(parcel: Parcel): PeriodicArrival {
            return PeriodicArrival(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PeriodicArrival?> {
            return arrayOfNulls(size)
        }
    }
}
