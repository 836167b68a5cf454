/*
 * Maps a route section to a lazy sequence over its transports list, for flattening.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

internal object RouteCardPresenterGetTransportsClosure2 : Function1<RouteModel.RouteSection, Any?> {
    override fun invoke(section: RouteModel.RouteSection) = section.transports.asSequence()
}
