/*
 * Configures the map banner experiment for search. Its counters persist under their own
 * preferences key, and its show and hide limits come from the experiment's params.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import android.content.SharedPreferences
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import ru.yandex.yandexbus.inhouse.ymaps.BaseYMapsBannerExperimentUseCase
import ru.yandex.yandexbus.inhouse.ymaps.YMapsBannerCounters

class YMapsSearchBannerExperimentUseCase(
    followToMapsFromSearchExperiment: FollowToMapsFromSearchExperiment,
    preferences: SharedPreferences,
    timeProvider: TimeProvider
) : BaseYMapsBannerExperimentUseCase(YMapsBannerCounters(preferences, "experiment_ymaps_banner_search"), timeProvider) {

    private val params: FollowToMapsFromSearchExperiment.Params? = followToMapsFromSearchExperiment.params
    /**
     * The params are read once at construction, and isEnabled reflects only that snapshot.
     */
    private val hasParams: Boolean = params != null

    override val isEnabled: Boolean get() {
        return hasParams
    }

    override val maxClosedTimes: Int get() {
        return 2
    }

    override val maxShownDays: Int get() {
        // This throws when params is null, which is the case isEnabled reports as false;
        // maxHiddenDays behaves the same.
        return params!!.numShows
    }

    override val maxHiddenDays: Int get() {
        return params!!.daysWithout
    }

    companion object
}
