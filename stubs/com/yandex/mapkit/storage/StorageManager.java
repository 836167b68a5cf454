// Stand-in of the map SDK (MapKit): the map data kept on the device; the stand-in keeps none.
package com.yandex.mapkit.storage;

import com.yandex.runtime.Error;

public class StorageManager {
    /**
     * This stub always reports 0 and clear deletes nothing, unlike MapKit, which measures and
     * clears its cached map data.
     */
    public void computeSize(SizeListener listener) { listener.onSizeComputed(0L); }
    public void clear(ClearListener listener) { listener.onClearCompleted(); }

    public interface SizeListener {
        void onSizeComputed(Long size);
        void onSizeError(Error error);
    }

    public interface ClearListener {
        void onClearCompleted();
    }
}
