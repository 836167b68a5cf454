/*
 * Extracts the poiSuggests list from a city's location info; it is the mapping function used in
 * PoiSuggestsInteractor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

import rx.functions.Func1

internal object PoiSuggestsInteractorPoiSuggestsClosure: Func1<CityLocationInfo, List<PoiSuggest>> {
    override fun call(cityLocationInfo: CityLocationInfo): List<PoiSuggest> {
        return cityLocationInfo.poiSuggests
    }
}
