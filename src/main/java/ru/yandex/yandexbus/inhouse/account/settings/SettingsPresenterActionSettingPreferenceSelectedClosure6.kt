/*
 * Rx Action0 that, when run, tells the presenter's search-lib visibility controller to show the
 * search lib.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController
import rx.functions.Action0

internal class SettingsPresenterActionSettingPreferenceSelectedClosure6(private val presenter: SettingsPresenter) : Action0 {
    override fun call() {
        presenter.searchLibVisibilityController.showSearchLib()
    }
}
