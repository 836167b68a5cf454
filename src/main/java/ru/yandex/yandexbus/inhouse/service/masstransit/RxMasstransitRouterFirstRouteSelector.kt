/*
 * Picks the first route of a list. An empty list makes first() throw NoSuchElementException.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.transport.masstransit.Route
import rx.functions.Func1

object RxMasstransitRouterFirstRouteSelector : Func1<List<Route>, Route> {

    override fun call(routes: List<Route>): Route {
        return routes.first()
    }
}
