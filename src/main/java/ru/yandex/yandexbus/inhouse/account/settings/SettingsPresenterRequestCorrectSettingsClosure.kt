/*
 * Predicate that returns true only when every required alarm setting is satisfied according to the
 * presenter's systemSettingsHelper; an empty list yields true.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings

internal class SettingsPresenterRequestCorrectSettingsClosure(private val presenter: SettingsPresenter, private val requiredSettings: List<AlarmSettings.RequiredSetting>) : Function1<Unit, Boolean> {
    override fun invoke(p1: Unit): Boolean {
        return requiredSettings.all { it.isSatisfied(presenter.systemSettingsHelper) }
    }
}
