/*
 * Declares the "taxi_segmentation" experiment and its possible groups. The experiment name and the
 * Group enum class are handed to MultiGroupExperiment. Each enum constant carries a label that
 * becomes an ExperimentGroup under the same experiment name, so the query name and the group names
 * stay consistent.
 */
package ru.yandex.yandexbus.inhouse.taxi.experiment

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.MultiGroupExperiment

class TaxiFeaturesExperiment(experimentsManager: ExperimentsManager) :
        MultiGroupExperiment<TaxiFeaturesExperiment.Group>(experimentsManager,
                ExperimentQuery("taxi_segmentation"), Group::class) {

    /**
     * Each constant's label must be unique for the groups to stay distinct.
     */
    enum class Group(private val label: String) : MultiGroupExperiment.ExperimentGroupProvider {
        NO_FEATURES("taxi_segmentation_no_features"),
        BUTTON_AT_NIGHT("taxi_segmentation_button_at_nights"),
        BUTTON_AT_WEEKEND("taxi_segmentation_button_on_weekend"),
        TAXI_ON_TOP("taxi_segmentation_taxi_on_top"),
        TAXI_NEW_DESIGN("taxi_segmentation_new_design"),
        TAXI_CAROUSEL("taxi_segmentation_carousel"),
        JUMP_TO_TAXI_FROM_ROUTES("taxi_segmentation_switch_to_taxi"),
        SWITCH_TO_TAXI_BY_BUTTON("taxi_segmentation_switch_to_taxi_by_button");

        /**
         * Built once per constant and returned by getGroup, so each call yields the same instance.
         */
        private val experimentGroup: ExperimentGroup = ExperimentGroup("taxi_segmentation", label)

        override fun getGroup(): ExperimentGroup = experimentGroup
    }

    companion object
}
