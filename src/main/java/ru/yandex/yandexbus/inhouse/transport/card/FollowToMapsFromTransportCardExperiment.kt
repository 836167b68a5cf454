package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.ymaps.BaseFollowToMapsExperiment

class FollowToMapsFromTransportCardExperiment(experimentsManager: ExperimentsManager) : BaseFollowToMapsExperiment(experimentsManager) {

    override fun getParams(): Params? {
        return createParams()
    }

    private fun createParams(): Params? {
        // Without a shows count the experiment is treated as inactive, and no params are returned.
        if (!hasValue(numShowsQuery)) return null

        // Every parameter is required: if any single value is absent, null is returned, never a
        // partially filled Params.
        val numShowsValue = getIntValue(numShowsQuery) ?: return null
        val daysWithoutShowsValue = getIntValue(daysWithoutShowsQuery) ?: return null
        val isBusValue = getBooleanValue(busQuery) ?: return null
        val isTrolleybusValue = getBooleanValue(trolleybusQuery) ?: return null
        val isMinibusValue = getBooleanValue(minibusQuery) ?: return null
        val isTramwayValue = getBooleanValue(tramwayQuery) ?: return null

        return Params(numShowsValue, daysWithoutShowsValue, isBusValue, isTrolleybusValue, isMinibusValue, isTramwayValue)
    }

    companion object {

        private val numShowsQuery = ExperimentQuery<Int>("transport_myak_banner_experiment_buscard_num_shows")

        private val daysWithoutShowsQuery = ExperimentQuery<Int>("transport_myak_banner_experiment_buscard_days_without")

        private val busQuery = ExperimentQuery<Boolean>("transport_myak_banner_experiment_buscard_bus")

        private val trolleybusQuery = ExperimentQuery<Boolean>("transport_myak_banner_experiment_buscard_trolleybus")

        private val minibusQuery = ExperimentQuery<Boolean>("transport_myak_banner_experiment_buscard_minibus")

        private val tramwayQuery = ExperimentQuery<Boolean>("transport_myak_banner_experiment_buscard_tramway")
    }

    /**
     * The four flags choose which vehicle types the banner applies to; numShows and
     * daysWithoutShows come straight from the experiment values.
     */
    class Params(
            val numShows: Int,
            val daysWithoutShows: Int,
            val isBus: Boolean,
            val isTrolleybus: Boolean,
            val isMinibus: Boolean,
            val isTramway: Boolean
    )
}
