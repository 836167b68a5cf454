/*
 * Orders arrivals for sorting: nulls go last, then estimated arrivals, then scheduled ones, then
 * periodic ones. Within one kind, estimated and scheduled arrivals compare by the first element of
 * their lists, and periodic ones by period, so a shorter period sorts first.
 */
package ru.yandex.yandexbus.inhouse.model

import java.util.Comparator

object ArrivalComparator : Comparator<Arrival> {
    override fun compare(a: Arrival?, b: Arrival?): Int {
        return when {
            // Two nulls tie, and a null placed against a real arrival sorts after it.
            a == null -> when (b) {
                null -> 0
                else -> 1
            }
            b == null -> -1
            else -> when (a) {
                is EstimatedArrival -> when (b) {
                    is EstimatedArrival -> a.estimations.first().compareTo(b.estimations.first())
                    is ScheduleArrival -> -1
                    is PeriodicArrival -> -1
                }
                is ScheduleArrival -> when (b) {
                    is EstimatedArrival -> 1
                    is ScheduleArrival -> a.schedule.first().compareTo(b.schedule.first())
                    is PeriodicArrival -> -1
                }
                is PeriodicArrival -> when(b) {
                    is EstimatedArrival -> 1
                    is ScheduleArrival -> 1
                    is PeriodicArrival -> a.periodMinutes.compareTo(b.periodMinutes)
                }
            }
        }
    }
}
