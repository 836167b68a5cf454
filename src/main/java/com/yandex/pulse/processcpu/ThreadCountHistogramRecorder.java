/*
 * Records thread counts into one histogram per process, named baseName.ThreadCount. Each histogram
 * is created on first use with range 1 to 300 in 50 buckets, then reused from the map.
 */
package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;

import com.yandex.pulse.histogram.HistogramBase;
import com.yandex.pulse.histogram.Histograms;

/**
 * This class records thread counts to histograms.
 */
class ThreadCountHistogramRecorder {
    // Per-process thread count.
    final SimpleArrayMap<String, HistogramBase> histograms = new SimpleArrayMap<>();

    public void record(final String baseName, final int rawValue) {
        String name = baseName + ".ThreadCount";
        HistogramBase h = histograms.get(name);
        if (h == null) {
            h = Histograms.customHistogram(name, 1, 300, 50);
            histograms.put(name, h);
        }
        h.addSample(rawValue);
    }
}
