/*
 * Immutable instant stored as UTC milliseconds, with a time-zone offset carried alongside it. It
 * can be written to an Android Parcel. Arithmetic shifts only utcMillis and keeps the offset.
 * writeToParcel writes utcMillis and then the offset, the same order in which CREATOR reads them
 * back.
 */
package ru.yandex.yandexbus.inhouse.utils.datetime

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class DateTime(val utcMillis: Long, val timeZoneOffsetMillis: Long) : Parcelable, Comparable<DateTime> {
    /**
     * rawOffset is the zone's standard offset and leaves out daylight saving.
     */
    constructor(utcMillis: Long) : this(utcMillis, TimeZone.getDefault().rawOffset.toLong())

    companion object {
        inline fun now() = DateTime(System.currentTimeMillis())

        @JvmField
        val CREATOR = object : Parcelable.Creator<DateTime> {
            override fun createFromParcel(parcel: Parcel) = DateTime(parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<DateTime>(size)
        }
    }

    inline val dayOfYear get() = utcCalendar.get(Calendar.DAY_OF_YEAR)

    /**
     * A new calendar is built on each access, so callers may change it freely. Fields such as
     * dayOfYear are therefore UTC values, not local ones.
     */
    val utcCalendar: Calendar
        get() = Calendar.getInstance(TimeZone.getTimeZone("UTC"))!!.apply {
            timeInMillis = utcMillis
        }

    /**
     * Ordering looks at utcMillis only. For example, equal instants with offsets 0 and 3600000
     * compare as 0, yet the data-class equals treats them as different.
     */
    override operator fun compareTo(other: DateTime) =
        when {
            utcMillis < other.utcMillis -> -1
            utcMillis == other.utcMillis -> 0
            else -> 1
        }

    fun plus(amount: Long, unit: TimeUnit) =
        DateTime(utcMillis + unit.toMillis(amount), timeZoneOffsetMillis)

    fun plusSeconds(seconds: Long) = plus(seconds, TimeUnit.SECONDS)

    fun minus(amount: Long, unit: TimeUnit) = plus(-amount, unit)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(utcMillis)
            writeLong(timeZoneOffsetMillis)
        }
    }
}
