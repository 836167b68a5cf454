/*
 * Rx Action1 that forwards each CityLocationInfo it receives, unchanged, to the presenter's
 * publishSettings.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import rx.functions.Action1

internal class SettingsPresenterBindClosure(private val presenter: SettingsPresenter) : Action1<CityLocationInfo> {
    override fun call(info: CityLocationInfo) {
        presenter.publishSettings(info)
    }
}
