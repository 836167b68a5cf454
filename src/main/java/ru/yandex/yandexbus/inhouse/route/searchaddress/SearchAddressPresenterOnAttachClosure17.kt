/*
 * Routes each emitted AddressHistoryItem straight to the presenter's handleHistoryItemClick, one
 * call per item, without changing it.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure17(private val presenter: SearchAddressPresenter) : Action1<AddressHistoryItem> {
    override fun call(item: AddressHistoryItem) = presenter.handleHistoryItemClick(item)
}
