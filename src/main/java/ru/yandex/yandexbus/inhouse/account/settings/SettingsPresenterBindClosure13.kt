/*
 * Kotlin function object that passes each SettingEntry straight to the presenter and returns Unit,
 * so it fits Function1 callers.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry

// Bound reference to the presenter's actionSettingPreferenceSelected
internal class SettingsPresenterBindClosure13(private val presenter: SettingsPresenter) : Function1<SettingEntry, Unit> {

    override fun invoke(p1: SettingEntry) {
        presenter.actionSettingPreferenceSelected(p1)
    }
}
