/*
 * Declares the single-group experiment queried as "not-force-update", with "18989" passed to
 * SingleGroupExperiment. BlockingService compares its group value against a numeric threshold.
 */
package ru.yandex.yandexbus.inhouse.blocking.experiment

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment

class BlockingExperiment(experimentsManager: ExperimentsManager) : SingleGroupExperiment(experimentsManager,
        ExperimentQuery("not-force-update"),
        "18989") {

    companion object
}
