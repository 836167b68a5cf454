/*
 * Passes the first element of each emitted pair, a CityLocationInfo, to onRegionChanged; the
 * second element is ignored.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import rx.functions.Action1

internal class SettingsPresenterBindClosure8(private val presenter: SettingsPresenter) : Action1<Pair<CityLocationInfo, *>> {
    override fun call(pair: Pair<CityLocationInfo, *>) {
        presenter.onRegionChanged(pair.first)
    }
}
