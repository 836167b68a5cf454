/*
 * Answers two independent questions about arrivals. The instance method checks whether any
 * vehicle's first estimated or scheduled time lies within 12 minutes of the server time. The
 * companion function checks whether any taxi ride's waiting estimate is below 9 and needs no
 * server time. Both return false for an empty list.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.extensions.isNullOrEmpty
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

class TaxiOnTopOrderProvider(
        private val serverTimeProvider: ServerTimeProvider
) {

    /**
     * True if any vehicle's first estimated or scheduled time falls within the window. Other
     * arrival kinds, and vehicles with no times, are skipped.
     */
    internal fun arrivesSoon(transport: List<Vehicle>): Boolean {
        transport.forEach { vehicle ->
            val dateTimes = when (vehicle.arrival) {
                is EstimatedArrival -> vehicle.arrival.estimations
                is ScheduleArrival -> vehicle.arrival.schedule
                else -> return@forEach
            }

            if (dateTimes.isNullOrEmpty()) return@forEach

            // Only the first entry of each list is checked, so the order of that list decides the
            // result.
            if (arrivesSoon(dateTimes.first())) {
                return true
            }
        }
        return false
    }

    /**
     * The server time is read again on every call. A time already in the past gives a negative
     * difference and also counts as soon. Example: 10 minutes ahead gives 600000 ≤ 720000, so
     * true; 13 minutes ahead gives 780000, so false.
     */
    private fun arrivesSoon(dateTime: DateTime): Boolean {
        val serverTime = serverTimeProvider.getServerTime()
        return (dateTime.utcMillis - serverTime) <= arrivalWindowMillis
    }

    companion object {

        private val arrivalWindowMillis = TimeUnit.MINUTES.toMillis(12)

        /**
         * Rides without an estimate are skipped, and the bound is strict, so an estimate of
         * exactly 9 does not count.
         */
        internal fun anyRideArrivesSoon(rides: List<Ride>) = rides.asSequence()
                .mapNotNull { it.waitingTimeEstimate }
                .any { it < 9 }
    }
}
