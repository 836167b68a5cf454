/*
 * Callbacks a download job uses to create, start and finish requests.
 */
package ru.yandex.yandexmapkit.net;

public interface DownloadHandler {
    DownloadJob onCreateDownloadJob(int kind);

    boolean onFinishDownload(DownloadJob downloadJob, boolean lastAttempt);

    void onStartDownload(int jobId);
}
