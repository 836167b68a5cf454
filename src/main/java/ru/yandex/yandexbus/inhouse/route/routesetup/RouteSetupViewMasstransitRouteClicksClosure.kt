/*
 * Maps a clicked mass transit list item to its route; other items fail the cast.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem

import rx.functions.Func1

object RouteSetupViewMasstransitRouteClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = (it as MasstransitRouteItem).route
}
