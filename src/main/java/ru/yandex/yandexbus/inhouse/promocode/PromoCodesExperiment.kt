/*
 * Defines the promo-codes experiment, queried by name through the experiments manager, with three
 * groups that each map to a label.
 */
package ru.yandex.yandexbus.inhouse.promocode

import ru.yandex.yandexbus.experiments.ExperimentGroup
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.MultiGroupExperiment

class PromoCodesExperiment(
    experimentsManager: ExperimentsManager
) : MultiGroupExperiment<PromoCodesExperiment.Group>(
    experimentsManager,
    ExperimentQuery("promocodes_experiment"),
    PromoCodesExperiment.Group::class
) {

    enum class Group(private val label: String) : MultiGroupExperiment.ExperimentGroupProvider {
        TITLE_IMAGE_ORDER("switch_title_and_picture"),
        TITLE_SUBTITLE("change_title"),
        BUTTON("gift_button_in_lk");

        /**
         * Built once per constant, from the same experiment name as the ExperimentQuery above and
         * this constant's label.
         */
        private val experimentGroup = ExperimentGroup("promocodes_experiment", label)

        override fun getGroup(): ExperimentGroup = experimentGroup
    }

    companion object
}
