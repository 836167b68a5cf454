/*
 * Samples the received and transmitted byte counters for this app's uid and records traffic per
 * minute into two histograms. Static fields hold the previous reading. The first call only stores
 * a baseline, and later calls at least 59 s apart record the delta scaled to 60 s.
 */
package com.yandex.pulse.processcpu;

import android.net.TrafficStats;

import com.yandex.pulse.histogram.HistogramBase;
import com.yandex.pulse.histogram.Histograms;

class TrafficStatsHistogramRecorder {
    static long lastTimestamp;
    static long lastRxBytes;
    static long lastTxBytes;
    static HistogramBase rxHistogram =
            Histograms.customHistogram("ApplicationReceivedBytes", 0, 10 * 1024 * 1024, 99);
    static HistogramBase txHistogram =
            Histograms.customHistogram("ApplicationTransmittedBytes", 0, 10 * 1024 * 1024, 99);
    static int uid = android.os.Process.myUid();

    static void recordTraffic(long sysUpTime) {
        // TrafficStats reports -1 when per-uid statistics are unsupported.
        if (lastRxBytes == -1 || lastTxBytes == -1) return;

        if (lastTimestamp == 0) {
            lastRxBytes = TrafficStats.getUidRxBytes(uid);
            lastTxBytes = TrafficStats.getUidTxBytes(uid);
            lastTimestamp = sysUpTime;
            return;
        }

        long sysUpTimeDiff = sysUpTime - lastTimestamp;
        // Earlier calls leave the baseline untouched, so the measured interval keeps growing until
        // it is long enough.
        if (sysUpTimeDiff < 59_000) {
            return;
        }

        long rxBytes = TrafficStats.getUidRxBytes(uid);
        long txBytes = TrafficStats.getUidTxBytes(uid);
        // Example: 3000000 bytes over 120000 ms gives 3000000 * 60000 / 120000 = 1500000 bytes per
        // minute.
        long netDiff = (rxBytes - lastRxBytes) * 60_000 / sysUpTimeDiff;
        long txDiff = (txBytes - lastTxBytes) * 60_000 / sysUpTimeDiff;

        rxHistogram.addSample((int) netDiff);
        txHistogram.addSample((int) txDiff);
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
        lastTimestamp = sysUpTime;
    }
}
