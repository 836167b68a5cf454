/*
 * Back event listener that cancels navigation through the presenter's navigator and always returns
 * true.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.service.BackNotificationService

internal class SearchAddressPresenterOnAttachClosure2(private val presenter: SearchAddressPresenter) : BackNotificationService.BackEventListener {
    override fun onBackEvent(): Boolean {
        presenter.navigator.cancel()
        return true
    }
}
