/*
 * Handles the system back event: clears the search, reports a system back click and hides the
 * keyboard, but does not navigate by itself.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.yandexbus.inhouse.service.BackNotificationService

internal class SearchSuggestPresenterBindClosure2(private val presenter: SearchSuggestPresenter) : BackNotificationService.BackEventListener {
    override fun onBackEvent(): Boolean {
        presenter.clearSearch()
        SearchSuggestsAnalyticsSender.sendSysBackClick()
        presenter.view.hideKeyboard()
        // Navigation is left to the back notification service, which receives false from this
        // listener.
        return false
    }
}
