package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure11(private val presenter: SettingsPresenter) : Action1<Unit> {
    override fun call(unit: Unit) {
        // Each click event routes to the presenter's support handling.
        SettingsPresenter.onSupportClicked(presenter)
    }
}
