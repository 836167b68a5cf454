/*
 * Combines the stop list and panel anchor into the list to show. The presenter collapses the list
 * when the transport matches one of the stops; otherwise the list is copied unchanged.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import rx.functions.Func3

internal class TransportCardPresenterStopsClosure(private val presenter: TransportCardPresenter) : Func3<Any, Any, Any, Any> {
    override fun call(t1: Any, t2: Any, t3: Any): Any {
        val stops = t1 as List<Stop>
        val anchor = t2 as Anchor
        val transportModel = presenter.transportModel
        return if (TransportCardPresenter.hasMatchingStop(transportModel, stops)) presenter.collapseStops(stops, anchor).toList() else stops.toList()
    }
}
