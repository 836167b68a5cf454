package com.yandex.mapkit.offline_cache;

import android.support.annotation.NonNull;

/**
 * OfflineCacheManagerListener
 */
public interface OfflineCacheManagerListener {
    /**
     * Called when the state of the some region was updated
     */
    void onRegionStateUpdated(@NonNull Region region);

    /**
     * Called when the list of the regions is updated.
     */
    void onListUpdated();

}
