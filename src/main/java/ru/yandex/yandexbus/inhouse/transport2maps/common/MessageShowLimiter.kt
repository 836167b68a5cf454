/*
 * Runs a caller's show action only when enough time has passed since the last recorded showing,
 * and keeps that time in Transport2MapsSettings.showMessageDateTime. The required interval comes
 * from an experiment value, read under one of two keys depending on whether the maps app is
 * installed. That value is parsed as a number and converted with TimeUtils.toMillis, with one day
 * as the fallback. The stored time changes only after the action has run.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common

import android.content.Context
import ru.yandex.yandexbus.experiments.ExperimentQuery
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.transport2maps.common.utils.TimeUtils
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MessageShowLimiter(
    private val context: Context,
    private val settings: Transport2MapsSettings,
    private val experimentsManager: ExperimentsManager
) {

    fun showIfIntervalPassed(showingTime: Long, showAction: () -> Unit) {
        if (isShowAllowed(showingTime)) {
            showAction()
            // The time is saved after the action, so if showAction throws, nothing is recorded and
            // the next call may try again.
            saveShowDateTime(showingTime)
        }
    }

    private fun isShowAllowed(showingTime: Long): Boolean {
        val lastShowTime = settings.showMessageDateTime.value
        // Strictly greater: with a one-day interval of 86_400_000, a last time of 0 and a showing
        // time of 86_400_000 gives no show, while 86_400_001 shows.
        return showingTime - lastShowTime > getInterval()
    }

    private fun saveShowDateTime(showingTime: Long) {
        settings.showMessageDateTime.value = showingTime
    }

    private fun getInterval(): Long {
        return if (isMapsAvailable()) {
            getIntervalFromExperiment(EXPERIMENT_KEY_WITH_MAPS)
        } else {
            getIntervalFromExperiment(EXPERIMENT_KEY_WITHOUT_MAPS)
        }
    }

    private fun getIntervalFromExperiment(key: String): Long {
        // A missing experiment group or a null value skips parsing and uses the default interval.
        val intervalValue = experimentsManager.getGroup(ExperimentQuery(key))?.value
        if (intervalValue != null) {
            try {
                val interval = intervalValue.toDouble()
                return TimeUtils.toMillis(interval)
            } catch (e: NumberFormatException) {
                // A value that isn't a number is only logged, and control falls through to the
                // default.
                Timber.i("Failed to parse interval in experiment '$key', was '$intervalValue'")
            }
        }
        return defaultInterval
    }

    private fun isMapsAvailable() = YMapsNavigatorHelper.isMapsInstalled(context)

    companion object {
        private val EXPERIMENT_KEY_WITH_MAPS = "maps_forward_screen_interval_with_maps"
        private val EXPERIMENT_KEY_WITHOUT_MAPS = "maps_forward_screen_interval_without_maps"

        // One day, 86_400_000 milliseconds.
        private val defaultInterval = TimeUnit.DAYS.toMillis(1)
    }
}
