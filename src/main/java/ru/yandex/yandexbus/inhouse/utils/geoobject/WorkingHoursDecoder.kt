/*
 * Works out an organization's current opening state from MapKit business metadata.
 * getWorkingStatus picks today's and yesterday's availabilities by a Sunday-based day bit and
 * measures the seconds since local midnight. It then checks, in order: an overnight range from
 * yesterday, no ranges today, a 24-hour range, a running range, and finally the next later start.
 * Opening and closing times in the results are seconds after today's midnight, and may pass 86400.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.TimeRange
import java.util.Calendar

/**
 * Reads an organization's state from its business metadata: whether it is open now and until when
 * (from its weekly working hours, in this device's time zone), and whether it is closed for good
 * or for a while.
 */
object WorkingHoursDecoder {

    enum class OperatingStatus {
        POSSIBLY_CLOSED,
        PERMANENTLY_CLOSED,
        TEMPORARY_CLOSED
    }

    /**
     * The map SDK's business metadata of this build carries no closure flag, so no organization is
     * known to be closed.
     */
    @JvmStatic
    fun getOperatingStatus(geoObject: GeoObject): OperatingStatus? = null

    /**
     * Null when the organization gives no working hours. Otherwise a day with no hours is a day
     * off; a range around the clock is open 24 hours; inside a range it is open until the range's
     * end, before a later range closed until its start, after the last one closed.
     */
    @JvmStatic
    @JvmOverloads
    fun getWorkingStatus(geoObject: GeoObject, now: Calendar = Calendar.getInstance()): WorkingStatus? {
        val workingHours = geoObject.metadataContainer.getItem(BusinessObjectMetadata::class.java)?.workingHours
            ?: return null
        // Sunday is bit 0 and Saturday bit 6. For example, Wednesday (DAY_OF_WEEK 4) gives 1 shl 3
        // = 8.
        val dayBit = 1 shl (now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY)
        val ranges: List<TimeRange> = workingHours.availabilities
            .filter { it.days and dayBit != 0 }
            .flatMap { it.timeRanges }

        // The calendar is cloned so that the caller's now is left unchanged.
        val midnight = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // For example, 09:30 gives 34200 seconds.
        val secondsNow = ((now.timeInMillis - midnight) / 1000).toInt()

        // Adding 6 modulo 7 steps back one day, so on Sunday yesterday's bit is Saturday's bit 6.
        val yesterdayBit = 1 shl ((now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 6) % 7)
        // Example: yesterday 22:00–02:00 is from 79200 to 7200. At 01:00 (3600) it is open until
        // 7200. This runs before the day-off check, so an overnight tail still counts on a day
        // off.
        for (range in workingHours.availabilities.filter { it.days and yesterdayBit != 0 }.flatMap { it.timeRanges }) {
            val from = range.from ?: continue
            val to = range.to ?: continue
            // A range of the previous day ending past midnight still runs this morning.
            if (to <= from && secondsNow < to) return WorkingStatus.OpenedNow(to.toLong())
        }
        if (ranges.isEmpty()) return WorkingStatus.DayOff
        // The flag is nullable; only true counts.
        if (ranges.any { it.isTwentyFourHours == true }) return WorkingStatus.Opened24H

        for (range in ranges) {
            val from = range.from ?: continue
            // Example: today 20:00–03:00 has its end raised from 10800 to 97200. At 23:00 (82800)
            // it is open until 97200, which is 03:00 the next day.
            var to = range.to ?: continue
            // A range ending past midnight ends on the next day.
            if (to <= from) to += SECONDS_IN_DAY
            // The end is excluded, so at exactly the closing second the range no longer counts.
            if (secondsNow in from until to) return WorkingStatus.OpenedNow(to.toLong())
        }
        // Only starts later today count; tomorrow isn't looked at. Example: with 09:00–13:00 and
        // 14:00–18:00, at 13:30 (48600) the result is ClosedNow(50400). After 18:00 the result is
        // Closed.
        val nextOpening = ranges.mapNotNull { it.from }.filter { it > secondsNow }.minOrNull()
            ?: return WorkingStatus.Closed
        return WorkingStatus.ClosedNow(nextOpening.toLong())
    }

    private const val SECONDS_IN_DAY = 24 * 60 * 60
}
