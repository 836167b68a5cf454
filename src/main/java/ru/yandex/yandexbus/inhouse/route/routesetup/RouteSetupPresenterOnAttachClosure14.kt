/*
 * A stateless Rx predicate object that keeps a FavoriteRouteItem only when its status is RESOLVE;
 * any other status yields false.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import rx.functions.Func1

internal object RouteSetupPresenterOnAttachClosure14 : Func1<FavoriteRouteItem, Boolean> {
    override fun call(p1: FavoriteRouteItem): Boolean {
        return p1.status == FavoriteRouteItem.Status.RESOLVE
    }
}
