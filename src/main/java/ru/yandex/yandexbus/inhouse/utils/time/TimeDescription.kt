/*
 * Carries an hour and minute pair through a Parcel as two ints, read back in the order written,
 * with value equality over both fields.
 */
package ru.yandex.yandexbus.inhouse.utils.time

import android.os.Parcel
import android.os.Parcelable

class TimeDescription(val hour: Int, val minute: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(hour)
        writeInt(minute)
    }

    override fun describeContents() = 0

    override fun toString() = "TimeDescription(hour=${hour}, minute=${minute})"

    override fun equals(other: Any?) = this === other || (other is TimeDescription
            && hour == other.hour
            && minute == other.minute)

    /**
     * For example, 9:30 hashes to 9*31+30 = 309.
     */
    override fun hashCode() = hour.hashCode() * 31 + minute.hashCode()

    companion object CREATOR : Parcelable.Creator<TimeDescription> {
        override fun createFromParcel(parcel: Parcel): TimeDescription = with(parcel) {
            // The first readInt is the hour and the second the minute, mirroring writeToParcel.
            TimeDescription(readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<TimeDescription>(size)
    }
}
