/*
 * Declares the single-group maps_forward_showcase experiment, group enable; the panel stays hidden
 * for its control group.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.experiment

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment

class MapsForwardShowcaseExperiment(experimentsManager: ExperimentsManager) : SingleGroupExperiment(
        experimentsManager,
        ExperimentQuery("maps_forward_showcase"),
        "enable")
