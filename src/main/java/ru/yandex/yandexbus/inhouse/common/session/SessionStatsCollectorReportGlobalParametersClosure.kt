/*
 * Unpacks a cache model and a profile-badge visibility flag and reports them through
 * M.sendGlobalParameters, together with the collector's context and settings service.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.account.settings.CacheModel
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.functions.Action1

internal class SessionStatsCollectorReportGlobalParametersClosure(
    private val collector: SessionStatsCollector
) : Action1<Pair<CacheModel, Boolean>> {

    override fun call(pair: Pair<CacheModel, Boolean>) {
        val (cacheModel, isProfileBadgeVisible) = pair
        // Context and settingsService are read from the collector each time call runs, not stored
        // here.
        M.sendGlobalParameters(collector.context, collector.settingsService, cacheModel, isProfileBadgeVisible)
    }
}
