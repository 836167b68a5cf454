/*
 * Carries out one bookmark toggle: given the current status and the user, it logs analytics, then
 * deletes the stored bookmark or saves a newly built favourite, and emits the resulting status as
 * a Single.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper
import ru.yandex.yandexbus.inhouse.domain.route.RouteBookmarkRepositoryRemoveBookmarkClosure
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.Single
import rx.functions.Func1

// Removes the bookmark when the route is bookmarked, otherwise adds it; emits the new status.
internal class RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure2(
        private val presenter: RouteCardPresenter,
        private val model: ExtendedRouteModel
) : Func1<Pair<Boolean, User>, Single<Boolean>> {

    override fun call(pair: Pair<Boolean, User>): Single<Boolean> = with(pair) {
        // Logs the intended status, the inverse of the current one, plus whether the user is
        // authorized.
        M.addRouteBookmark(!first, second is User.Authorized, model.routeModel.uri)
        if (first) {
            with(presenter.bookmarkRepository) {
                // Uses the first emitted bookmark lookup for this uri, removes it, then yields
                // false; a null uri throws here.
                getBookmarks(listOf(model.routeModel.uri!!))
                        .first().toSingle()
                        .flatMapCompletable(RouteBookmarkRepositoryRemoveBookmarkClosure(this))
                        .andThen(Single.just(false))
            }
        } else {
            M.favoriteRoute(model.routeModel)
            val route = FavouriteRouteHelper.buildRoute(model.routeModel, model.statusText)
            with(presenter.bookmarkRepository) {
                // Whatever the add emits is mapped to true.
                favoriteRoutesQuery.add(route)
                        .map(AlwaysTrue)
            }
        }
    }
}
