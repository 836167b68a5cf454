/*
 * Reads the transport-card banner experiment's settings from the experiments manager into a Params
 * object: a show count, a days-without-shows count, and one on/off flag each for bus, trolleybus,
 * minibus and tramway. createParams builds the object, and the nullable Params type lets it signal
 * that no usable settings exist.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.ymaps.BaseFollowToMapsExperiment

class FollowToMapsFromTransportCardExperiment(experimentsManager: ExperimentsManager) : BaseFollowToMapsExperiment<FollowToMapsFromTransportCardExperiment.Params?>(experimentsManager) {

    /**
     * Returns null when there is no group for the show-count query, and also when any one of the
     * six parameters is missing. Params is built only when all six are present; for example, a
     * group with every flag but no days value still yields null.
     */
    override fun createParams(): Params? {
        if (!hasGroup(numShowsQuery)) return null

        val numShowsValue = getIntParam(numShowsQuery) ?: return null
        val daysWithoutShowsValue = getIntParam(daysWithoutShowsQuery) ?: return null
        val isBusValue = getBooleanParam(busQuery) ?: return null
        val isTrolleybusValue = getBooleanParam(trolleybusQuery) ?: return null
        val isMinibusValue = getBooleanParam(minibusQuery) ?: return null
        val isTramwayValue = getBooleanParam(tramwayQuery) ?: return null

        return Params(numShowsValue, daysWithoutShowsValue, isBusValue, isTrolleybusValue, isMinibusValue, isTramwayValue)
    }

    companion object {

        private val numShowsQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_num_shows")

        private val daysWithoutShowsQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_days_without")

        private val busQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_bus")

        private val trolleybusQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_trolleybus")

        private val minibusQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_minibus")

        private val tramwayQuery = ExperimentQuery("transport_myak_banner_experiment_buscard_tramway")
    }

    /**
     * The values are kept exactly as the experiment supplies them, with no range checks.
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
