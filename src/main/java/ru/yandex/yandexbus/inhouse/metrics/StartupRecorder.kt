/*
 * Times app startup in two phases, activity created and activity drawn, recording each into a cold
 * or warm histogram. Each begin call starts both timers from one shared start time. The end calls
 * stop the timers and null the fields, so a begin must come first.
 */
package ru.yandex.yandexbus.inhouse.metrics

import com.yandex.pulse.histogram.HistogramBase
import com.yandex.pulse.histogram.Histograms

object StartupRecorder{
    private var createdTimes: TimesHistogram? = null
    private var drawnTimes: TimesHistogram? = null

    fun markColdStartupBegin2() {
        val reportedCreatedTimes = ActivityCreatedCold.histogram.start(true)
        drawnTimes = ActivityDrawnCold.histogram.startAt(reportedCreatedTimes.startTime)
        createdTimes = reportedCreatedTimes
    }

    /**
     * Skipped while createdTimes is set, so a warm begin after an unfinished cold begin keeps the
     * cold timers.
     */
    fun markWarmStartupBegin2() {
        if (createdTimes == null) {
            val reportedCreatedTimes = ActivityCreatedWarm.histogram.start(true)
            drawnTimes = ActivityDrawnWarm.histogram.startAt(reportedCreatedTimes.startTime)
            createdTimes = reportedCreatedTimes
        }
    }

    fun endCreatedStartup() {
        // Throws if no begin call came first or if this already ran, because the field is nulled
        // after stopping.
        createdTimes?.stop() ?: throw IllegalArgumentException("markColdStartupBegin() or markWarmStartupBegin() have to be called first")
        createdTimes = null
    }

    fun endDrawnStartup() {
        // Unlike endCreatedStartup, this does nothing when no drawn timer is pending.
        drawnTimes?.stop()
        drawnTimes = null
    }

    private object ActivityCreatedCold {
        val histogram: HistogramBase = Histograms.shortTimeHistogram("Activity.Created.Cold")
    }

    private object ActivityDrawnCold {
        val histogram: HistogramBase = Histograms.shortTimeHistogram("Activity.Drawn.Cold")
    }

    private object ActivityCreatedWarm {
        val histogram: HistogramBase = Histograms.shortTimeHistogram("Activity.Created.Warm")
    }

    private object ActivityDrawnWarm {
        val histogram: HistogramBase = Histograms.shortTimeHistogram("Activity.Drawn.Warm")
    }
}
