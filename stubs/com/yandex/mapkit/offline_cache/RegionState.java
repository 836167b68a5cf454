// Stand-in of the map SDK (MapKit): where the download of a region's maps stands.
package com.yandex.mapkit.offline_cache;

public enum RegionState { AVAILABLE, DOWNLOADING, PAUSED, COMPLETED, OUTDATED, UNSUPPORTED }
