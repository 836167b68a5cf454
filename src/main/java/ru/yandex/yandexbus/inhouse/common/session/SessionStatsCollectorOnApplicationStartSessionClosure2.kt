/*
 * Consumes the pair built by SessionStatsCollectorOnApplicationStartSessionClosure. It unpacks the
 * authorization flag and the synced data, then passes each field to
 * SessionStatsCollector.sendStartSessionAnalytics with the captured collector and snapshot.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.StartSessionSyncedData
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.StateSnapshot

import rx.functions.Action1

internal class SessionStatsCollectorOnApplicationStartSessionClosure2(
    private val collector: SessionStatsCollector,
    private val snapshot: StateSnapshot
) : Action1<Pair<Boolean, StartSessionSyncedData>> {

    override fun call(pair: Pair<Boolean, StartSessionSyncedData>) {
        // The synced data is spread into three separate arguments in the order favorites, places,
        // achievements.
        val (userAuthorized, data) = pair
        SessionStatsCollector.sendStartSessionAnalytics(
            collector,
            snapshot,
            userAuthorized,
            data.favoritesInfo,
            data.placesInfo,
            data.achievementsString
        )
    }
}
