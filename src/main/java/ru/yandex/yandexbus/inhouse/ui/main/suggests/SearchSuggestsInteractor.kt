/*
 * Produces the route-history points that lie inside the current city. The list is emitted again
 * whenever the current city or the synced route history changes. searchPoints combines the two
 * streams with SearchSuggestsInteractorSearchPointsClosure, which builds the points and filters
 * them.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import rx.Observable

class SearchSuggestsInteractor(regionsSettings: RegionSettings, dataSyncManager: DataSyncManager) {
    val regionSettings = regionsSettings
    val routeHistory: SharedData<RouteHistoryItem> = dataSyncManager.getSharedData(RouteHistoryQuery.create())

    /**
     * combineLatest emits nothing until both streams have emitted at least once. After that, each
     * new city or history list recomputes the whole list.
     */
    fun searchPoints(): Observable<List<SearchPoint>> =
            Observable.combineLatest(regionSettings.currentCity, routeHistory.items, SearchSuggestsInteractorSearchPointsClosure)

    data class SearchPoint(val point: Point, val queryText: String)
}
