/*
 * Measures one elapsed interval from a given start time. On stop, it logs the interval and adds it
 * in milliseconds to the wrapped histogram.
 */
package ru.yandex.yandexbus.inhouse.metrics

import android.os.SystemClock
import com.yandex.perftests.core.Reporter
import com.yandex.perftests.core.Units
import com.yandex.pulse.histogram.HistogramBase
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TimesHistogram(private val histogram: HistogramBase, private val report: Boolean, val startTime: Long) : Recording {

    override fun stop() {
        // A start of 1000 and a current time of 1250 record 250 ms, and each stop call adds
        // another sample.
        val duration = SystemClock.elapsedRealtime() - startTime
        Timber.d("%s duration: %s", histogram.name, duration)
        histogram.addTime(duration, TimeUnit.MILLISECONDS)
        if (report) {
            val reporter = Reporter.INSTANCE
            val units = Units.MILLISECONDS
        }
    }
}
