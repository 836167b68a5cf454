/*
 * Pairs each name from the rename flow with the favorite route item it applies to, as a
 * RenameRouteInfo.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.RenameRouteInfo

import rx.functions.Func1

internal class RouteSetupViewOnRouteRenameClosure2(private val item: FavoriteRouteItem) : Func1<String, RenameRouteInfo> {
    override fun call(it: String) = RenameRouteInfo(item, it as String)
}
