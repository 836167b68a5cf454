/*
 * Configures a SingleGroupExperiment over the given manager with query "longtap_on" and name
 * "exp_longtap_on", adding nothing else.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment

class LongTapExperiment(
    val experimentsManager: ExperimentsManager
) : SingleGroupExperiment(
        experimentsManager,
        ExperimentQuery("longtap_on"),
        "exp_longtap_on"
)
