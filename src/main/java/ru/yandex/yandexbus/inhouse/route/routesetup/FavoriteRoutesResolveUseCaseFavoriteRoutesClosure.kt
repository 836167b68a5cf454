/*
 * Combiner for favoriteRoutes(limit) that keeps the first currentLimit items of the newest-first
 * list, e.g. 5 items with limit 3 give the newest 3. A limit larger than the list keeps it all, 0
 * gives an empty list and a negative limit makes take throw.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem

import rx.functions.Func2

internal object FavoriteRoutesResolveUseCaseFavoriteRoutesClosure :
        Func2<List<FavoriteRouteItem>, Int, List<FavoriteRouteItem>> {

    override fun call(routeItems: List<FavoriteRouteItem>, currentLimit: Int): List<FavoriteRouteItem> {
        return routeItems.take(currentLimit)
    }

}
