/*
 * Maps a clicked bike list item to its route; any other item fails the cast.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.BikeVariantItem

import rx.functions.Func1

object RouteSetupViewBikeRouteClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = (it as BikeVariantItem).route
}
