/*
 * Kotlin function form that forwards a saved place item to the presenter's
 * deletePlaceClickHandler.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem

internal class RouteSetupPresenterOnAttachClosure11(private val presenter: RouteSetupPresenter) : (SavedPlaceItem) -> Unit {

    override fun invoke(item: SavedPlaceItem) {
        presenter.deletePlaceClickHandler(item)
    }
}
