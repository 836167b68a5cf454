/*
 * Ignores its nullable Void argument and calls presenter.openRegionSelection on every call.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure5(private val presenter: SettingsPresenter) : Action1<Void?> {
    override fun call(unit: Void?) {
        presenter.openRegionSelection()
    }
}
