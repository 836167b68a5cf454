package com.yandex.mapkit.offline_cache;

/**
 * The error means that download manager was disabled by user.
 */
public interface DownloadManagerDisabledError extends com.yandex.runtime.Error {

}
