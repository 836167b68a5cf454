/*
 * Discards the Unit value and has the presenter call observeCityLocation each time.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure2(private val presenter: SettingsPresenter) : Action1<Unit> {
    override fun call(unit: Unit) {
        presenter.observeCityLocation()
    }
}
