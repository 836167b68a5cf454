/*
 * A stateless Func2 object that packs a Place.Type and a User into a Kotlin Pair, type first and
 * user second, so both travel on as one value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.functions.Func2

internal object RouteSetupPresenterOnAttachClosure9 : Func2<Place.Type, User, Pair<Place.Type, User>> {
    override fun call(t1: Place.Type, t2: User): Pair<Place.Type, User> {
        return Pair(t1, t2)
    }
}
