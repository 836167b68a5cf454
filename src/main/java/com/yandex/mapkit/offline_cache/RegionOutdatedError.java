package com.yandex.mapkit.offline_cache;

/**
 * The error means that region data is outdated and cannot be downloaded.
 */
public interface RegionOutdatedError extends com.yandex.runtime.Error {

}
