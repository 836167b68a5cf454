/*
 * Maps a clicked pedestrian list item to its route; other items fail the cast.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.PedestrianVariantItem

import rx.functions.Func1

object RouteSetupViewPedestrianRouteClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = (it as PedestrianVariantItem).route
}
