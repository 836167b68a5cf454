/*
 * Holds a parcelable trip time constraint: a millisecond time that is either an arrival or a
 * departure, plus a flag for using the current time.
 */
package ru.yandex.yandexbus.inhouse.repos

import android.os.Parcelable

import com.yandex.mapkit.transport.masstransit.TimeOptions

import kotlinx.android.parcel.Parcelize

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

@Parcelize
data class TimeLimitation(
        val timeMillis: Long,
        val timeType: TimeType,
        val isUseCurrentTime: Boolean
) : Parcelable {
    enum class TimeType {
        ARRIVAL, DEPARTURE
    }

    fun toDateTime(): DateTime {
        return DateTime(timeMillis)
    }

    /**
     * Sets only one slot. For arrivalAt(1000) the result is TimeOptions(null, 1000); for a
     * departure the time goes in the first slot.
     */
    fun toTimeOptions(): TimeOptions {
        return when(timeType) {
            TimeType.ARRIVAL -> TimeOptions(null, timeMillis)
            TimeType.DEPARTURE -> TimeOptions(timeMillis, null)
        }
    }

    companion object {
        fun arrivalAt(timeMillis: Long) = TimeLimitation(timeMillis, TimeType.ARRIVAL, false)
        fun departureAt(timeMillis: Long, isUseCurrentTime: Boolean) = TimeLimitation(timeMillis, TimeType.DEPARTURE, isUseCurrentTime)

        /**
         * Departure at the current wall-clock time, with isUseCurrentTime set to true.
         */
        fun now() = TimeLimitation(System.currentTimeMillis(), TimeType.DEPARTURE, true)
    }
}
