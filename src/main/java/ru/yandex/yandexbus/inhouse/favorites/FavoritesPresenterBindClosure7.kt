/*
 * Logs a tap on a favourite stop card for a stop item paired with the current user. The stop's
 * title falls back to its hotspot name when null, and the last flag is true only for an authorized
 * user.
 */
package ru.yandex.yandexbus.inhouse.favorites

import rx.functions.Action1
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

internal object FavoritesPresenterBindClosure7: Action1<Pair<StopItem, User>> {
    override fun call(stopZipper: Pair<StopItem, User>) {
        with(stopZipper) {
            AnalyticsEvents.logFavoriteTapStopCard(
                    first.stop.stopId,
                    first.stop.title ?: first.hotspot.name,
                    GenaAppAnalytics.FavoriteTapStopCardType.URBAN,
                    second is User.Authorized)
        }
    }
}
