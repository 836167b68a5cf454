/*
 * Wraps the presenter's favoritesItemClickHandler as a Function1, passing each FavoriteRouteItem
 * straight through and returning Unit.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

internal class RouteSetupPresenterOnAttachClosure15(private val presenter: RouteSetupPresenter) : Function1<FavoriteRouteItem, Unit> {
    override fun invoke(p1: FavoriteRouteItem) {
        presenter.favoritesItemClickHandler(p1)
    }
}
