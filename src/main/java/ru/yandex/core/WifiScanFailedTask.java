/*
 * Runs a task that calls WifiScanRequest.signal with the request's native handle and three null
 * arrays, so the receiver can tell a failed scan from an empty one, which arrives as empty arrays.
 */
package ru.yandex.core;

/**
 * Reports a scan that could not start (Wi-Fi off or scan refused) as null arrays, unless the
 * request was cancelled.
 */
class WifiScanFailedTask implements Runnable {
    private final WifiScanRequest request;

    WifiScanFailedTask(WifiScanRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (!request.cancelled) {
            WifiScanRequest.signal(request.nativeHandle, null, null, null);
        }
    }
}
