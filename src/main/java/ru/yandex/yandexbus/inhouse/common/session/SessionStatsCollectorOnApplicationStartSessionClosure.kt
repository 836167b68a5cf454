/*
 * Combines four values into one result. The authorization flag stays first in a Pair, and
 * favorites, places and the achievements string are grouped into a StartSessionSyncedData.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.FavoritesInfo
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.PlacesInfo
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.StartSessionSyncedData

import rx.functions.Func4

internal object SessionStatsCollectorOnApplicationStartSessionClosure :
    Func4<Boolean, FavoritesInfo, PlacesInfo, String, Pair<Boolean, StartSessionSyncedData>> {

    override fun call(
        isAuthorized: Boolean,
        favoritesInfo: FavoritesInfo,
        placesInfo: PlacesInfo,
        achievementsString: String
    ): Pair<Boolean, StartSessionSyncedData> {
        // Keeping the flag apart gives the Pair<Boolean, StartSessionSyncedData> shape that
        // SessionStatsCollectorOnApplicationStartSessionClosure2 destructures.
        return isAuthorized to StartSessionSyncedData(favoritesInfo, placesInfo, achievementsString)
    }
}
