/*
 * Records each process's private memory, in whole megabytes (truncated, so 1572864 bytes records
 * 1), into a lazily created histogram named baseName.PrivateMemoryFootprint with range 1 to 4000
 * and 100 buckets.
 */
package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;

import com.yandex.pulse.histogram.HistogramBase;
import com.yandex.pulse.histogram.Histograms;

/**
 * This class records process memory usage to histograms.
 */
class ProcessMemoryHistogramRecorder {
    // Per-process private memory histograms.
    final SimpleArrayMap<String, HistogramBase> histograms = new SimpleArrayMap<>();

    public void record(String baseName, long rawValueBytes) {
        String name = baseName + ".PrivateMemoryFootprint";
        HistogramBase histogram = histograms.get(name);
        if (histogram == null) {
            histogram = Histograms.customHistogram(name, 1, 4000, 100);
            histograms.put(name, histogram);
        }
        histogram.addSample((int) (rawValueBytes / (1024 * 1024)));
    }
}
