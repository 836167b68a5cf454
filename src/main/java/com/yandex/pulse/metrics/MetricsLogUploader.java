/*
 * uploadLog takes the log bytes and a signature; the outcome reaches the UploadCallback passed to
 * createUploader.
 */
package com.yandex.pulse.metrics;

/**
 * Sends one metrics log to the server, one upload at a time.
 */
public interface MetricsLogUploader {

    /** Told the HTTP status of an upload, or -1 when it failed before an answer. */
    interface UploadCallback {
        void onUploadComplete(int statusCode);
    }

    void uploadLog(byte[] data, String signature);
}
