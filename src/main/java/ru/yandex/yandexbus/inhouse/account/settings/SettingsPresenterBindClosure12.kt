/*
 * Ignores its nullable Void argument and calls presenter.onAccountClicked on every call.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure12(private val presenter: SettingsPresenter) : Action1<Void?> {
    override fun call(unit: Void?) {
        presenter.onAccountClicked()
    }
}
