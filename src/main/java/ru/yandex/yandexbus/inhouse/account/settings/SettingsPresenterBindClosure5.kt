package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure5(private val presenter: SettingsPresenter) : Action1<Unit> {
    override fun call(unit: Unit) {
        // Each click event opens the region selection screen.
        SettingsPresenter.openRegionSelection(presenter)
    }
}
