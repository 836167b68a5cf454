package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import rx.Observable
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager

/**
 * Holds the DataSyncManager that backs favourite stops.
 */
class FavoriteStopsRepository(val dataSyncManager: DataSyncManager) {
    // Ids of the stops the user saved, again at each change.
    fun favoriteStopIds(): Observable<Set<String?>> = dataSyncManager.getSharedData(StopQuery.create()).observe(false)
            .map(FavoriteStopsRepositoryFavoriteStopIdsClosure).map { it.toSet<String?>() }
}
