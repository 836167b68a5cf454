/*
 * Runs a task that copies a list of Wi-Fi scan results into three index-aligned arrays and passes
 * them, with the request's native handle, to WifiScanRequest.signal.
 */
package ru.yandex.core;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Reports the scanned networks as parallel arrays of SSID, BSSID and signal level (dBm), unless
 * the request was cancelled. No results give empty arrays.
 */
class WifiScanResultsTask implements Runnable {
    private final WifiScanRequest request;
    private final List<ScanResult> results;

    WifiScanResultsTask(WifiScanRequest request, List<ScanResult> results) {
        this.request = request;
        this.results = results;
    }

    @Override
    public void run() {
        // A cancelled request gets no callback at all, not even empty arrays.
        if (request.cancelled) {
            return;
        }
        // A null list counts as empty, so signal gets zero-length arrays and never nulls; nulls
        // are left to WifiScanFailedTask to mean failure.
        int n = results != null ? results.size() : 0;
        String[] ssids = new String[n];
        String[] bssids = new String[n];
        int[] levels = new int[n];
        // Index i means the same network in all three arrays; for example, levels[2] is the level
        // of ssids[2].
        for (int i = 0; i < n; i++) {
            ScanResult result = results.get(i);
            ssids[i] = result.SSID;
            bssids[i] = result.BSSID;
            levels[i] = result.level;
        }
        WifiScanRequest.signal(request.nativeHandle, ssids, bssids, levels);
    }
}
