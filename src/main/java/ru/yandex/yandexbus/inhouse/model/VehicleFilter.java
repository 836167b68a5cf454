/*
 * Mutable holder describing which vehicles to show. Name and type are fixed at construction, and
 * the search flag stays false unless the three-argument constructor sets it. Route id, thread id
 * and the location service are optional and remain null until their setters are called. It has no
 * logic of its own: each getter returns exactly what was last set.
 */
package ru.yandex.yandexbus.inhouse.model;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public class VehicleFilter {
    private String name;
    private String type;
    private boolean isSearch;
    private LocationService locationService;
    private String routeId;
    private String threadId;

    public VehicleFilter(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public VehicleFilter(String name, String type, boolean isSearch) {
        this(name, type);
        this.isSearch = isSearch;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    public LocationService getLocationService() {
        return locationService;
    }
}
