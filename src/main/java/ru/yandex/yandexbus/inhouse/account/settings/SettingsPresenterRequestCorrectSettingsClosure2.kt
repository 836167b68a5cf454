/*
 * Converts the given Number to Int, dropping any fraction, and passes it to
 * systemSettingsHelper.openSettings.
 */
package ru.yandex.yandexbus.inhouse.account.settings

internal class SettingsPresenterRequestCorrectSettingsClosure2(private val presenter: SettingsPresenter) : Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        presenter.systemSettingsHelper.openSettings(p1.toInt())
    }
}
