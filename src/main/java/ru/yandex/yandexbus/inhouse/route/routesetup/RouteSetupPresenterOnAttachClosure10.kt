/*
 * Unpacks a place type and user pair and forwards both to the presenter's addPlaceClickHandler.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure10(private val presenter: RouteSetupPresenter) : Action1<Pair<Place.Type, User>> {

    override fun call(pair: Pair<Place.Type, User>) {
        val (type, user) = pair
        presenter.addPlaceClickHandler(type, user)
    }
}
