/*
 * Removes each given route from the repository's shared favorites and completes when all removals
 * have completed.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import rx.Completable
import rx.functions.Func1

class RouteBookmarkRepositoryRemoveBookmarkClosure(private val repository: RouteBookmarkRepository)
    : Func1<Collection<Route>, Completable> {
    override fun call(routes: Collection<Route>): Completable {
        // An empty collection completes at once without building a merge.
        if (routes.isEmpty()) return Completable.complete()

        return Completable.merge(routes.map { repository.favoriteRoutesQuery.remove(it) })
    }
}
