/*
 * Wraps the presenter's placeClickHandler as a Function1: each SavedPlaceItem given to invoke is
 * passed straight to it.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem

internal class RouteSetupPresenterOnAttachClosure12(private val presenter: RouteSetupPresenter) : Function1<SavedPlaceItem, Unit> {
    override fun invoke(p1: SavedPlaceItem) {
        presenter.placeClickHandler(p1)
    }
}
