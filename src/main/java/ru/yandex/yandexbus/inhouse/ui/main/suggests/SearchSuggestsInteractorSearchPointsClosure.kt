/*
 * Combiner that searchPoints calls with the latest city and the full history list. It returns a
 * new list on every call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import rx.functions.Func2

// Turns route history into search points, keeping only those inside the city's bounds
internal object SearchSuggestsInteractorSearchPointsClosure :
        Func2<CityLocationInfo, List<RouteHistoryItem>, List<SearchSuggestsInteractor.SearchPoint>> {
    /**
     * Each entry's latitude and longitude become a Point and its title becomes the query text.
     * Points outside the city's bounding box are dropped and history order is kept, so an empty
     * history gives an empty list.
     */
    override fun call(t1: CityLocationInfo, t2: List<RouteHistoryItem>): List<SearchSuggestsInteractor.SearchPoint> =
            t2
            .map { it: RouteHistoryItem ->
                SearchSuggestsInteractor.SearchPoint(Point(it.latitude, it.longitude),
                        it.title)
            }
            .filter { t1.boundingBox.contains(it.point) }
}
