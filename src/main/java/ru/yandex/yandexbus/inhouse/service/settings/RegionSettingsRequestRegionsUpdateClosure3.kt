/*
 * Wraps the parsed list in Cities and pushes it onto settings.cities as the last step of
 * requestRegionsUpdate. currentCity is not resolved again from this list.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.Cities
import rx.functions.Action1

class RegionSettingsRequestRegionsUpdateClosure3(private val settings: RegionSettings) : Action1<Any> {
    override fun call(raw: Any) {
        settings.cities.onNext(
                Cities(raw as List<CityLocationInfo>))
    }
}
