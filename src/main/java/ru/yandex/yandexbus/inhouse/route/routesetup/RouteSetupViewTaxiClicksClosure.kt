/*
 * Maps a clicked taxi list item to its route; other items fail the cast.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.TaxiVariantItem

import rx.functions.Func1

object RouteSetupViewTaxiClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = (it as TaxiVariantItem).route
}
