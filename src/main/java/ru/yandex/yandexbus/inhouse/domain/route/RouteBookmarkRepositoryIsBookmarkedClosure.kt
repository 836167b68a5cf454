/*
 * Maps a list of bookmarked routes to whether any of them has exactly the given URI, so an empty
 * list yields false.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import rx.functions.Func1

class RouteBookmarkRepositoryIsBookmarkedClosure(private val uri: String) : Func1<List<Route>, Boolean> {
    override fun call(routes: List<Route>): Boolean = routes.any { it.uri == uri }
}
