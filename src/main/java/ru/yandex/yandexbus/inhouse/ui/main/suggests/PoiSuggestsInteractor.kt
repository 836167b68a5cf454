/*
 * Emits the point-of-interest suggestions of the current city each time RegionSettings emits a
 * city.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import rx.Observable

class PoiSuggestsInteractor(val regionSettings: RegionSettings) {
    fun poiSuggests(): Observable<List<PoiSuggest>> = regionSettings.currentCity.map(PoiSuggestsInteractorPoiSuggestsClosure)
}
