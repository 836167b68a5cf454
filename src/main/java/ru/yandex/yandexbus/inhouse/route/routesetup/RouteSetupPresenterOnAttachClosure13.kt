/*
 * Wraps the presenter's historyItemClickHandler as a Function1, passing each AddressHistoryItem
 * straight through and returning Unit.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem

internal class RouteSetupPresenterOnAttachClosure13(private val presenter: RouteSetupPresenter) : Function1<AddressHistoryItem, Unit> {
    override fun invoke(p1: AddressHistoryItem) {
        presenter.historyItemClickHandler(p1)
    }
}
