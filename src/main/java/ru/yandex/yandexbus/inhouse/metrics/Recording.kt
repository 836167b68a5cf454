/*
 * Starts timers over histograms: each helper captures a start time in a TimesHistogram whose stop
 * adds the elapsed time to that histogram.
 */
package ru.yandex.yandexbus.inhouse.metrics

import android.os.SystemClock
import com.yandex.pulse.histogram.HistogramBase
import com.yandex.pulse.histogram.Histograms

interface Recording {
    fun stop()
}

fun HistogramBase.start(report: Boolean): TimesHistogram {
    return TimesHistogram(this, report, SystemClock.elapsedRealtime())
}

/**
 * startTime must be on the elapsedRealtime clock that stop subtracts it from.
 */
fun HistogramBase.startAt(startTime: Long): TimesHistogram {
    return TimesHistogram(this, true, startTime)
}

fun getRecording(recordName: String): Recording {
    return getTimesRecording(recordName)
}

fun getTimesRecording(recordName: String): Recording {
    val histogram = Histograms.shortTimeHistogram(recordName)
    return histogram.start(false)
}
