// Stand-in of the map SDK (MapKit): the map services.
package com.yandex.mapkit;

import com.yandex.mapkit.experiments.UiExperimentsManager;
import com.yandex.mapkit.internal.RouteRequests;
import com.yandex.mapkit.internal.SearchHistory;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;
import com.yandex.mapkit.suggest.HistoryManager;
import com.yandex.mapkit.traffic.TrafficLayer;
import com.yandex.runtime.auth.Account;

public class MapKit {
    private final UiExperimentsManager uiExperimentsManager = new UiExperimentsManager();
    private final OfflineCacheManager offlineCacheManager = new OfflineCacheManager();
    private final com.yandex.mapkit.storage.StorageManager storageManager = new com.yandex.mapkit.storage.StorageManager();
    private Account account;
    private String uuid, deviceId;

    MapKit() {}
    public void initialize(String uuid, String deviceId) { this.uuid = uuid; this.deviceId = deviceId; }
    public void setMetricaIds(String uuid, String deviceId) { initialize(uuid, deviceId); }
    public void setAccount(Account account) { this.account = account; }
    /**
     * onStart, onStop, onResume and onPause do nothing here, while MapKit's own resume and suspend
     * its services, such as location updates.
     */
    public void onStart() {}
    public void onStop() {}
    public void onResume() {}
    public void onPause() {}
    public LocationManager createLocationManager() { return new LocationManager(); }
    /**
     * mapWindow is ignored here, while MapKit ties the traffic layer it makes to that window's
     * map.
     */
    public TrafficLayer createTrafficLayer(MapWindow mapWindow) { return new TrafficLayer(); }
    public RoadEventsManager createRoadEventsManager() { return new RoadEventsManager(() -> account); }
    public UiExperimentsManager getUiExperimentsManager() { return uiExperimentsManager; }
    public OfflineCacheManager getOfflineCacheManager() { return offlineCacheManager; }
    public com.yandex.mapkit.storage.StorageManager getStorageManager() { return storageManager; }
    public com.yandex.mapkit.masstransit.MasstransitRouter createMasstransitRouter() { return new com.yandex.mapkit.masstransit.MasstransitRouter(); }
    public com.yandex.mapkit.masstransit.PedestrianRouter createPedestrianRouter() { return new com.yandex.mapkit.masstransit.PedestrianRouter(); }
    public RoutingManager createRoutingManager() { return new RouteRequests(); }
    public HistoryManager createHistoryManager(int size) { return new SearchHistory(size); }
    public SearchManager createSearchManager() { return createSearchManager(SearchManagerType.ONLINE); }
    public SearchManager createSearchManager(SearchManagerType type) { return SearchFactory.getInstance().createSearchManager(type); }
}
