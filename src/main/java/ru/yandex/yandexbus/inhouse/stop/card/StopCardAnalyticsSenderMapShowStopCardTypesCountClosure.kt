/*
 * Returns a vehicle's arrival, which mapShowStopCard counts by arrival kind.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.model.Vehicle

internal object StopCardAnalyticsSenderMapShowStopCardTypesCountClosure : (Vehicle) -> Any? {
    override fun invoke(vehicle: Vehicle): Any? {
        return vehicle.arrival
    }
}
