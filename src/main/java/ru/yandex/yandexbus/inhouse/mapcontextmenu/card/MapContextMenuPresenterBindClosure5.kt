/*
 * Takes the Pair of route points built upstream, records it in history, then opens the route
 * through the presenter's navigator.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.functions.Action1

internal class MapContextMenuPresenterBindClosure5(
    private val presenter: MapContextMenuPresenter
) : Action1<Any?> {

    override fun call(p0: Any?) {
        // The input must be a Pair of RoutePoint values, or the cast throws before anything is
        // saved.
        val (from, to) = p0 as Pair<RoutePoint, RoutePoint>
        MapContextMenuPresenter.saveToHistory(from, to)
        presenter.navigator.navigateToRoute(to, from, false)
    }
}
