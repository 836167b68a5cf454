/*
 * Describes the taxi-at-night experiment as a single-group experiment. It is queried under
 * "taxi_at_night" and matched against "group_1", and it carries a local and a server time provider
 * plus a fixed night window.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.SingleGroupExperiment
import ru.yandex.yandexbus.inhouse.utils.DaytimeRange
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.TimeProvider

class CallTaxiActionExperiment(
        experimentsManager: ExperimentsManager,
        internal val timeProvider: TimeProvider,
        private val serverTimeProvider: ServerTimeProvider
) : SingleGroupExperiment(experimentsManager, ExperimentQuery("taxi_at_night"), "group_1") {

    /**
     * The window's start (23, 0) is later than its end (5, 10), so it runs across midnight; it is
     * shared by all instances.
     */
    companion object {
        // From 23:00 to 05:10
        internal val nightRange = DaytimeRange(23, 0, 5, 10)
    }

}
