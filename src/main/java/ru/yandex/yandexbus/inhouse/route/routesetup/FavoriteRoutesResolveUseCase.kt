/*
 * Turns the user's synced favorite routes into list items whose route URIs are resolved into full
 * route models, and caches each result by URI in resolvedItems. Each sync emission first drops the
 * cached entries for the emitted routes, then maps every route to an unresolved item sorted newest
 * first. favoriteRoutes(limit) trims that list and resolves each item through
 * FavoriteRoutesResolveUseCaseFavoriteRoutesClosure2, which reads and fills the same cache. Delete
 * and rename write through the shared data and only log failures.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery
import ru.yandex.yandexbus.inhouse.domain.route.ResolveRouteUriUseCase
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory
import ru.yandex.yandexbus.inhouse.extensions.nonBlankOr
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import rx.Observable
import rx.Single

class FavoriteRoutesResolveUseCase(
        dataSyncManager: DataSyncManager,
        private val resolveRouteUriUseCase: ResolveRouteUriUseCase,
        private val routeModelFactory: RouteModelFactory
) {

    /**
     * Synced store of favorite routes; its emissions drive favoriteRouteItems, and delete and
     * rename write to it.
     */
    internal val favoriteRoutes: SharedData<Route> = dataSyncManager.getSharedData(RouteQuery.create())

    /**
     * Cache keyed by route URI, filled by cacheResolved, read by the resolving closure and cleared
     * per URI by removeStale.
     */
    internal val resolvedItems = hashMapOf<String, FavoriteRouteItem>()

    internal val favoriteRouteItems: Observable<List<FavoriteRouteItem>> = favoriteRoutes
            .observe(true)
            .map { routes ->
                removeStale(routes)
                // Newest first, e.g. createdAt 300, 100, 200 becomes 300, 200, 100.
                routes
                        .map { toRouteItem(it) }
                        .sortedByDescending { it.route.createdAt }
            }

    /**
     * combineLatest re-emits when either the route list or the limit changes, and switchMap drops
     * any resolution still running for the previous list.
     */
    fun favoriteRoutes(limit: Observable<Int>): Observable<List<FavoriteRouteItem>> =
            Observable.combineLatest(favoriteRouteItems, limit, FavoriteRoutesResolveUseCaseFavoriteRoutesClosure)
                    .switchMap(FavoriteRoutesResolveUseCaseFavoriteRoutesClosure2(this))

    fun deleteRoute(route: Route) {
        favoriteRoutes.remove(route).subscribe(FavoriteRoutesResolveUseCaseDeleteRouteClosure,
                FavoriteRoutesResolveUseCaseSamRxFunctionsAction1Closure0(FavoriteRoutesResolveUseCaseDeleteRouteClosure2))
    }

    fun renameRoute(route: Route, title: String) {
        // Writes back a rebuilt copy of the route carrying the new title.
        favoriteRoutes.add(route.toBuilder().title(title).build()).subscribe(FavoriteRoutesResolveUseCaseRenameRouteClosure,
                FavoriteRoutesResolveUseCaseSamRxFunctionsAction1Closure0(FavoriteRoutesResolveUseCaseRenameRouteClosure2))
    }

    // Drops the cached resolutions of the given routes so they get resolved again
    internal fun removeStale(routes: Collection<Route>) {
        routes.forEach {
            val uri = it.uri
            resolvedItems.remove(uri)
        }
    }

    internal fun toRouteItem(route: Route): FavoriteRouteItem {
        // Builds an item from the stored route alone, without the URI-resolution step.
        val model = RouteModelFactory.createRouteFromFavourite(route)
        return FavoriteRouteItem(model, route, model.departure.address,
                model.destination.address)
    }


    internal fun cacheResolved(item: FavoriteRouteItem) {
        val uri = item.route.uri
        resolvedItems.put(uri, item)
    }

    internal fun resolveRouteItem(item: FavoriteRouteItem): Single<FavoriteRouteItem> {
        val uri = item.route.uri
        return resolveRouteUriUseCase
                .resolveRoute(uri, TimeLimitation.now())
                .map { model ->
                    val departureAddress = item.departureAddress.nonBlankOr(model.departure.address)
                    val destinationAddress = item.destinationAddress.nonBlankOr(model.destination.address)
                    FavoriteRouteItem(model, item.route, departureAddress, destinationAddress,
                            FavoriteRouteItem.Status.RESOLVE)
                }
                .onErrorReturn {
                    // A failed resolution becomes an ERROR item holding the original model, so the
                    // combined stream does not fail; the caller caches it like a success until the
                    // next sync emission.
                    FavoriteRouteItem(item.routeModel, item.route,
                            item.departureAddress, item.destinationAddress,
                            FavoriteRouteItem.Status.ERROR)
                }
    }
}
