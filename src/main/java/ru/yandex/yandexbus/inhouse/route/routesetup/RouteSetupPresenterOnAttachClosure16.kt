/*
 * An Rx action that takes a FavoriteRouteItem, reads its route and asks the presenter to delete
 * that route rather than the item itself.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure16(private val presenter: RouteSetupPresenter) : Action1<FavoriteRouteItem> {
    override fun call(model: FavoriteRouteItem) {
        val route = model.route
        presenter.deleteRoute(route)
    }
}
