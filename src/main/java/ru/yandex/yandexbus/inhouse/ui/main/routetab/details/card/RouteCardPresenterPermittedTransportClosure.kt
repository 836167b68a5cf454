/*
 * Converts per-vehicle settings into the raw type values of vehicles switched on, in the map's
 * entry order.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.model.VehicleType

import rx.functions.Func1

internal object RouteCardPresenterPermittedTransportClosure : Func1<Map<VehicleType, State>, List<Any?>> {
    override fun call(typeStateMap: Map<VehicleType, State>) =
            typeStateMap.entries
                    .filter { it.value === State.ON }
                    .map { it.key.rawType }
}
