/*
 * Keeps the history of route addresses in data-sync shared storage. Both add methods build a
 * RouteHistoryItem and write it to the same shared data, returning the write as a Completable, and
 * observeHistory streams the stored list.
 */
package ru.yandex.yandexbus.inhouse.domain.history

import com.yandex.mapkit.GeoObject

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri

import rx.Completable
import rx.Observable

class RouteAddressHistoryRepository(dataSyncManager: DataSyncManager) {

    val routeAddressHistory: SharedData<RouteHistoryItem> = dataSyncManager.getSharedData(RouteHistoryQuery.create())

    fun addGeoObject(geoObject: GeoObject): Completable {
        // Both the position and the name must be present. The !! throws NullPointerException if
        // either is null, and it does so on this call, before any Completable exists; a missing
        // description is stored as an empty string instead.
        val point = geoObject.position()!!
        val routeHistoryItem = RouteHistoryItem.builder()
                .title(geoObject.getName()!!)
                .description(geoObject.getDescriptionText() ?: "")
                .uri(geoObject.uri())
                .latitude(point.latitude)
                .longitude(point.longitude)
                .build()
        return routeAddressHistory.add(routeHistoryItem).toCompletable()
    }

    fun addItem(item: RouteHistoryItem): Completable {
        // Builds a new item from the given one's fields, recordId included, rather than adding the
        // passed instance itself.
        val routeHistoryItem = RouteHistoryItem.builder()
                .recordId(item.recordId)
                .title(item.title)
                .description(item.description)
                .uri(item.uri)
                .latitude(item.latitude)
                .longitude(item.longitude)
                .build()
        return routeAddressHistory.add(routeHistoryItem).toCompletable()
    }

    fun observeHistory(): Observable<List<RouteHistoryItem>> =
            routeAddressHistory.observe(true)
}
