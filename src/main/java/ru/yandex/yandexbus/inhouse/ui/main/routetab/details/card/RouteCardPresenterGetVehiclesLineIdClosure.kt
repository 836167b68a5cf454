/*
 * Selector that extracts a transport's line id, typed loosely as Any? for generic use.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

internal object RouteCardPresenterGetVehiclesLineIdClosure : Function1<RouteModel.Transport, Any?> {
    override fun invoke(transport: RouteModel.Transport) = transport.lineId
}
