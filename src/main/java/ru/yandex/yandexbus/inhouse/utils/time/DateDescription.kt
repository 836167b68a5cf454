/*
 * Carries a calendar date as three plain ints through a Parcel. writeToParcel and createFromParcel
 * must keep year, month, dayOfMonth in one order, and equality compares all three fields.
 */
package ru.yandex.yandexbus.inhouse.utils.time

import android.os.Parcel
import android.os.Parcelable

class DateDescription(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(year)
        writeInt(month)
        writeInt(dayOfMonth)
    }

    override fun describeContents() = 0

    override fun toString() = "DateDescription(year=${year}, month=${month}, dayOfMonth=${dayOfMonth})"

    override fun equals(other: Any?) = this === other || (other is DateDescription 
            && year == other.year 
            && month == other.month 
            && dayOfMonth == other.dayOfMonth)

    /**
     * Folds the fields with multiplier 31, e.g. (2020, 5, 3) gives (2020*31+5)*31+3 = 1941378.
     */
    override fun hashCode() = (year.hashCode() * 31 + month.hashCode()) * 31 + dayOfMonth.hashCode()

    companion object CREATOR : Parcelable.Creator<DateDescription> {
        override fun createFromParcel(parcel: Parcel): DateDescription = with(parcel) {
            // Kotlin evaluates arguments left to right, so the reads yield year, month, dayOfMonth
            // as written.
            DateDescription(readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<DateDescription>(size)
    }
}
