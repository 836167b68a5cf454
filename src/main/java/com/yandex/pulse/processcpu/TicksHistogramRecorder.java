package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;

import com.yandex.pulse.histogram.HistogramBase;
import com.yandex.pulse.histogram.Histograms;
import com.yandex.pulse.metrics.SysUtils;

import java.util.concurrent.TimeUnit;

/**
 * This class records process ticks to histograms.
 */
class TicksHistogramRecorder {
    // Per-process "ticks per quantum" histograms.
    final SimpleArrayMap<String, HistogramBase> histograms = new SimpleArrayMap<>();

    // Cached number of clock ticks per second.
    final long clockTicks;

    public TicksHistogramRecorder() {
        // Read once here because every ticks-to-milliseconds conversion divides by it.
        this.clockTicks = SysUtils.getClockTicksPerSecond();
    }

    public void record(String name, long valueMillis) {
        HistogramBase histogram = histograms.get(name);
        if (histogram == null) {
            // One times histogram per distinct name, created on first use, so each mode and
            // charging combination gets its own.
            histogram = Histograms.timeHistogram(name, TimeUnit.MILLISECONDS);
            histograms.put(name, histogram);
        }
        histogram.addTime(valueMillis, TimeUnit.MILLISECONDS);
    }
}
