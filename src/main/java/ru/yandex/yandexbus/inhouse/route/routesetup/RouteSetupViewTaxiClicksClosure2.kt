/*
 * Maps a clicked experimental taxi item to its route; other items fail the cast.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.ExperimentalTaxiVariantItem

import rx.functions.Func1

object RouteSetupViewTaxiClicksClosure2 : Func1<Any, Any> {
    override fun call(it: Any?) = (it as ExperimentalTaxiVariantItem).route
}
