/*
 * Declares the taxi carousel experiment as a single-group experiment under query "taxi_carousel"
 * and group "experiment_group", and keeps the region settings it was given.
 */
package ru.yandex.yandexbus.inhouse.stop.card.experiment

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

class TaxiCarouselExperiment(
    experimentsManager: ExperimentsManager,
    val regionSettings: RegionSettings
) : SingleGroupExperiment(experimentsManager, ExperimentQuery("taxi_carousel"), "experiment_group")
