// Stand-in of the map SDK (MapKit): a region whose maps can be downloaded.
package com.yandex.mapkit.offline_cache;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.Point;
import java.util.List;

public interface Region {
    void addListener(RegionListener listener);
    void drop();
    Point getCenter();
    List<String> getCities();
    String getCountry();
    LocalizedValue getDownloadSize();
    String getName();
    float getProgress();
    int getRegionId();
    long getReleaseTime();
    RegionState getState();
    boolean isValid();
    boolean mayBeOutOfAvailableSpace();
    void pause();
    void removeListener(RegionListener listener);
    void start();
    void stop();
}
