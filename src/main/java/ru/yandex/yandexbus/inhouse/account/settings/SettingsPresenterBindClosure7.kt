/*
 * Ignores its nullable Void argument and calls presenter.actionAlarmClicked on every call.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure7(private val presenter: SettingsPresenter) : Action1<Void?> {
    override fun call(unit: Void?) {
        presenter.actionAlarmClicked()
    }
}
