/*
 * Decides, from two experiment parameters, whether this search experiment is active, and packs the
 * values into Params. The base experiment class calls createParams, which passes the work to
 * buildParams. A result is produced only when hasGroup reports the show-count query's group and
 * both integer parameters are present.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.ymaps.BaseFollowToMapsExperiment

class FollowToMapsFromSearchExperiment(experimentsManager: ExperimentsManager) : BaseFollowToMapsExperiment<FollowToMapsFromSearchExperiment.Params?>(experimentsManager) {

    override fun createParams(): Params? {
        return buildParams()
    }

    private fun buildParams(): Params? {
        // Every check must pass. A missing group or a null value for either parameter falls
        // through to null, so a partial Params is never built.
        if (hasGroup(NUM_SHOWS_QUERY)) {
            val numShows = getIntParam(NUM_SHOWS_QUERY)
            if (numShows != null) {
                // Despite its name, this variable holds the days-without value, and it becomes
                // Params.daysWithout.
                val showsWithout = getIntParam(DAYS_WITHOUT_QUERY)
                if (showsWithout != null) {
                    return Params(numShows, showsWithout)

                }
            }
        }
        return null
    }

    class Params(val numShows: Int, val daysWithout: Int)

    companion object {
        private val NUM_SHOWS_QUERY = ExperimentQuery("transport_myak_banner_experiment_search_num_shows")
        private val DAYS_WITHOUT_QUERY = ExperimentQuery("transport_myak_banner_experiment_search_days_without")
    }

}
