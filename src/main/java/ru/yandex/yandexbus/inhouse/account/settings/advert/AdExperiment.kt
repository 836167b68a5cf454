/*
 * Declares a multi-group experiment whose possible groups are the enum below; it hands its query
 * and the enum class to MultiGroupExperiment, which uses them through the experiments manager.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert

import android.content.Context

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.MultiGroupExperiment
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils

/**
 * The query uses the "pron" experiment only under a Russian locale; under any other there is no
 * group.
 */
class AdExperiment(private val context: Context, experimentsManager: ExperimentsManager) : MultiGroupExperiment<AdExperiment.Group>(experimentsManager, ExperimentQuery("pron") { LocalisationUtils.isRussian(context) }, AdExperiment.Group::class) {
    enum class Group(private val code: String) : MultiGroupExperiment.ExperimentGroupProvider {
        POI_ADVERT_1("map_pin_1"), POI_ADVERT_2("map_pin_2"), POI_ADVERT_5("map_pin_5");

        /**
         * Each group maps to an ExperimentGroup under the same experiment name as the query, with
         * its code as the group value, so the two names must stay the same.
         */
        override fun getGroup() = ExperimentGroup("pron", code)
    }

    companion object
}
