/*
 * Completes the search with a resolved address: it first reports the address's point as a
 * selection from the user location, then hands the address to the navigator.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.SelectPointSource
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure12(private val presenter: SearchAddressPresenter) : Action1<RouteAddress> {

    override fun call(address: RouteAddress) {
        presenter.reportPointSelection(address.routePoint.point, SelectPointSource.USER_LOCATION)
        presenter.navigator.completeWithAddress(address)

    }
}
