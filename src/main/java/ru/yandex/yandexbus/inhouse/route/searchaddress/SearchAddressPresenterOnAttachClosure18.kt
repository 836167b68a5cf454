/*
 * Routes each emitted SavedPlaceItem straight to the presenter's handleSavedPlaceClick, one call
 * per item.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure18(private val presenter: SearchAddressPresenter) : Action1<SavedPlaceItem> {
    override fun call(item: SavedPlaceItem) = presenter.handleSavedPlaceClick(item)
}
