// Stand-in of the map SDK (MapKit): the maps kept on the device. The stand-in keeps none: no regions, an empty cache.
package com.yandex.mapkit.offline_cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineCacheManager {
    /**
     * These listeners are kept but never called here; the real manager calls them when its region
     * list changes.
     */
    private final List<OfflineCacheManagerListener> listeners = new ArrayList<>();

    public List<Region> regions() { return Collections.emptyList(); }
    public void addListener(OfflineCacheManagerListener listener) { listeners.add(listener); }
    public void calcSize(SizeListener listener) { listener.onSizeCalculated(0); }
    public void clear(ClearListener listener) { listener.onClearCompleted(); }

    public interface SizeListener {
        void onSizeCalculated(long size);
    }

    public interface ClearListener {
        void onClearCompleted();
    }
}
