/*
 * Success callback for the add-place flow. It reports the emitted authorized user to analytics,
 * but only when the user captured at construction was Unauthorized, so a user who was already
 * signed in is not reported.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Action1

internal class RouteSetupPresenterAddPlaceClickHandlerClosure(private val presenter: RouteSetupPresenter, private val user: User) : Action1<Pair<User.Authorized, Any?>> {

    override fun call(pair: Pair<User.Authorized, Any?>) {
        // The second element of the pair is ignored.
        val (authorized, _) = pair
        if (user is User.Unauthorized) {
            presenter.analyticsSender.reportAuthorization(authorized)
        }
    }
}
