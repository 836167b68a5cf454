/*
 * Opens the stop card screen for a tapped route stop through the presenter's root navigator, with
 * MAP as the analytics source.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Action1

internal class RouteMapStopTapAction(
        private val presenter: RouteMapPresenter
) : Action1<StopElement> {
    override fun call(element: StopElement) {
        val stop = element.stop
        // Only UNDERGROUND vehicles get a VehicleLineInfo built from the city id and line color;
        // any other vehicle, or no vehicle, gives null.
        val scheme = element.vehicle?.let { vehicle ->
            if (vehicle.type == VehicleType.UNDERGROUND)
                StopModel.VehicleLineInfo(element.city.id, vehicle.color, vehicle.type)
            else null
        }
        // stop!! throws if the element has no stop, so callers must pass elements whose stop is
        // non-null.
        presenter.navigator.rootNavigator.openScreenWithArgs(Screen.CARD_STOP, StopCardArgs(
                StopModel(stop!!.stopId, stop.name, element.position, scheme),
                GenaAppAnalytics.MapShowStopCardSource.MAP))
    }
}
