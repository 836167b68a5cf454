/*
 * Declares the maps_forward multi-group experiment. Each Group constant supplies an
 * ExperimentGroup built from the same experiment name and its own string value, and
 * MultiGroupExperiment receives these through the enum class.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.experiment

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.MultiGroupExperiment

class MapsForwardExperiment(experimentsManager: ExperimentsManager) :
        MultiGroupExperiment<MapsForwardExperiment.Group>(
                experimentsManager,
                ExperimentQuery("maps_forward"),
                MapsForwardExperiment.Group::class) {
    
    enum class Group constructor(private val value: String) : MultiGroupExperiment.ExperimentGroupProvider {
        PROMO("promo"),
        NATIVE("native"),
        BLOCK_MESSAGE("block_message"),
        EMERGENCY_MESSAGE("emergency_message"),
        ROTATION_MESSAGE("rotation_message");
        
        /**
         * Built once per constant; the name here is kept equal to the query name given to the
         * superclass.
         */
        private val group: ExperimentGroup = ExperimentGroup("maps_forward", value)

        override fun getGroup(): ExperimentGroup {
            return group
        }
    }
}
