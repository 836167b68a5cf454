/*
 * Pairs a transport item with a user, acting as the two-argument Rx function that merges both
 * values into one Pair.
 */
package ru.yandex.yandexbus.inhouse.favorites

import rx.functions.Func2
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem

internal object FavoritesPresenterBindClosure9 : Func2<TransportItem, User, Pair<TransportItem, User>> {
    override fun call(transportItem: TransportItem, user: User) = transportItem to user
}
