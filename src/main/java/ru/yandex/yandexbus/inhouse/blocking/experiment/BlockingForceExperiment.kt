/*
 * Declares the single-group experiment queried as "force-update", with "18989" passed to
 * SingleGroupExperiment. BlockingService uses its group for both isBlocked and isForceBlocked.
 */
package ru.yandex.yandexbus.inhouse.blocking.experiment

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment

class BlockingForceExperiment(experimentsManager: ExperimentsManager) : SingleGroupExperiment(experimentsManager,
        ExperimentQuery("force-update"),
        "18989") {

    companion object
}
