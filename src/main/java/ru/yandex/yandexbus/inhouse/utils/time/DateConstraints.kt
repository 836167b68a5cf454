/*
 * Holds a minimum and a maximum Date as a Parcelable value. writeToParcel stores both dates as
 * serialized objects, and CREATOR rebuilds them in the same order. equals and hashCode compare by
 * the two dates.
 */
package ru.yandex.yandexbus.inhouse.utils.time

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class DateConstraints(
    val minDate: Date,
    val maxDate: Date) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(minDate)
        writeSerializable(maxDate)
    }

    override fun describeContents() = 0

    override fun toString() = "DateConstraints(min=${minDate}, max=${maxDate})"

    override fun equals(other: Any?) = this === other || other is DateConstraints
            && minDate == other.minDate
            && maxDate == other.maxDate

    override fun hashCode() = minDate.hashCode() * 31 + maxDate.hashCode()

    companion object CREATOR : Parcelable.Creator<DateConstraints> {
        override fun createFromParcel(parcel: Parcel): DateConstraints = with(parcel) {
            // Reads min before max, matching the write order; reading them the other way would
            // swap the bounds.
            DateConstraints(readSerializable() as Date, readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<DateConstraints?> = arrayOfNulls(size)
    }
}
