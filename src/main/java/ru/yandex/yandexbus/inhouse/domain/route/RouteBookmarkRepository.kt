/*
 * Answers bookmark queries by mapping the stream from favoriteRoutesQuery.observe(false). The
 * remove-bookmark closure deletes routes through this same query object.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery
import rx.Observable

class RouteBookmarkRepository(dataSyncManager: DataSyncManager) {
    internal val favoriteRoutesQuery: SharedData<Route> =
        dataSyncManager.getSharedData(RouteQuery.create())

    fun isBookmarked(uri: String): Observable<Boolean> = favoriteRoutesQuery.observe(false).map(RouteBookmarkRepositoryIsBookmarkedClosure(uri))

    fun getBookmarks(uris: List<String>): Observable<Collection<Route>> {
        // Empty input yields a single empty emission instead of reading the shared data.
        if (uris.isEmpty()) return Observable.just(emptyList())

        return favoriteRoutesQuery.observe(false).map { routes -> routes.filter { uris.contains(it.uri) } }
    }
}
