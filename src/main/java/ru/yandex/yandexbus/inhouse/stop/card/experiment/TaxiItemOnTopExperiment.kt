/*
 * Declares the multi-group "taxi_on_top" experiment, whose possible groups are the constants of
 * the nested `Group` enum.
 */
package ru.yandex.yandexbus.inhouse.stop.card.experiment

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.MultiGroupExperiment

class TaxiItemOnTopExperiment(experimentsManager: ExperimentsManager) :
    MultiGroupExperiment<TaxiItemOnTopExperiment.Group>(
        experimentsManager,
        ExperimentQuery("taxi_on_top"),
        Group::class
    ) {

    /**
     * Each constant pairs the "taxi_on_top" query name with its own group id.
     */
    enum class Group(private val groupId: String) : MultiGroupExperiment.ExperimentGroupProvider {
        TAXI_ON_TOP("group_1"),
        TAXI_ON_TOP_NEW_DESIGN("group_2");

        /**
         * Built once per constant, so `getGroup` returns the same instance on every call.
         */
        private val experimentGroup = ExperimentGroup("taxi_on_top", groupId)

        override fun getGroup(): ExperimentGroup {
            return experimentGroup
        }
    }

    companion object
}
