package com.yandex.mapkit.map;

import android.support.annotation.NonNull;

/**
 * Indoor state listener.
 * An interface that allows to receive notifications about indoor buildings state changes.
 */
public interface IndoorStateListener {
    /**
     * Called when active building changed.
     *
     * @param indoor New active indoor building.
     */
    void onActiveBuildingChanged(@NonNull IndoorBuilding indoor);
}
