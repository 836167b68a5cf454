package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure6(private val presenter: SettingsPresenter) : Action1<Unit> {
    override fun call(unit: Unit) {
        // Each click event opens the help screen.
        SettingsPresenter.openHelp(presenter)
    }
}
