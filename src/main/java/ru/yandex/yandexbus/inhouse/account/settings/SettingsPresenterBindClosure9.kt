package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure9(private val presenter: SettingsPresenter) : Action1<Unit> {
    override fun call(unit: Unit) {
        // Each click event starts the presenter's cache clearing flow.
        SettingsPresenter.onClearCacheClicked(presenter)
    }
}
