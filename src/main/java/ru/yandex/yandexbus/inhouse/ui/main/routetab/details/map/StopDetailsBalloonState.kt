/*
 * Describes the stop balloon on the route map. None means no balloon. Loading holds only the stop.
 * Forecast adds the vehicles, a title and the city for that stop.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement

sealed class StopDetailsBalloonState {
    object None : StopDetailsBalloonState()
    data class Loading(
        val stopElement: StopElement
    ) : StopDetailsBalloonState()

    data class Forecast(
        val stopElement: StopElement,
        val vehicles: List<Vehicle>,
        val title: String,
        val city: CityLocationInfo
    ) : StopDetailsBalloonState()
}
