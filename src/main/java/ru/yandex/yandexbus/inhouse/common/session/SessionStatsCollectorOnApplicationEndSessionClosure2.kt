/*
 * Takes a pair of the user's authorization flag and favorites info, splits it and passes both to
 * SessionStatsCollector.sendEndSessionAnalytics along with the collector and the state snapshot
 * captured at construction.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.FavoritesInfo
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.StateSnapshot

import rx.functions.Action1

internal class SessionStatsCollectorOnApplicationEndSessionClosure2(
    private val collector: SessionStatsCollector,
    private val snapshot: StateSnapshot
) : Action1<Pair<Boolean, FavoritesInfo>> {

    override fun call(pair: Pair<Boolean, FavoritesInfo>) {
        // The order is fixed: the first element is the authorization flag and the second is the
        // favorites info.
        val (userAuthorized, favoritesInfo) = pair
        SessionStatsCollector.sendEndSessionAnalytics(collector, snapshot, userAuthorized, favoritesInfo)
    }
}
