/*
 * Resolves one trimmed list, taking each item from the use case's cache by route URI or resolving
 * and caching it. All results are then collected and sorted again newest first, because
 * flatMapSingle can finish items out of order.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.utils.MathU

import rx.Observable
import rx.Single
import rx.functions.Func1

internal class FavoriteRoutesResolveUseCaseFavoriteRoutesClosure2(private val useCase: FavoriteRoutesResolveUseCase) : Func1<List<FavoriteRouteItem>, Observable<List<FavoriteRouteItem>>> {

    override fun call(list: List<FavoriteRouteItem>): Observable<List<FavoriteRouteItem>> {
        return Observable.from(list)
                .flatMapSingle { item ->
                    val resolved = useCase.resolvedItems[item.route.uri]
                    if (resolved != null) {
                        Single.just(resolved)
                    } else {
                        // ERROR items also arrive through success, so they are cached as well.
                        useCase.resolveRouteItem(item).doOnSuccess { resolvedRouteItem ->
                            useCase.cacheResolved(resolvedRouteItem)
                        }
                    }
                }
                .toSortedList { left, right -> MathU.compareLongs(right.route.createdAt, left.route.createdAt) }
    }
}
