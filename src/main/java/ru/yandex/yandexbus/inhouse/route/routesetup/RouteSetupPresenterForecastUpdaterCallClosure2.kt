/*
 * Filter that keeps only MasstransitRouteItem entries whose route has a first masstransit section,
 * the same condition that RouteSetupPresenterForecastUpdaterCallClosure3 relies on when it reads
 * that section.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.functions.Func1

internal object RouteSetupPresenterForecastUpdaterCallClosure2 : Func1<Item, Boolean> {

    override fun call(item: Item): Boolean {
        return item is MasstransitRouteItem && item.route.firstMasstransitSection != null
    }
}
