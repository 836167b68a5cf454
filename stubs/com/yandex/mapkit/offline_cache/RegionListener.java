// Stand-in of the map SDK (MapKit): told of a region's download.
package com.yandex.mapkit.offline_cache;

public interface RegionListener {
    void onRegionStateChanged(Region region);
    void onRegionProgress(Region region);
    void onRegionError(Region region, com.yandex.runtime.Error error);
}
