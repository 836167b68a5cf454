/*
 * Serializable model of a found transit route, holding its uri, travel-time and transfer text,
 * departure and destination addresses and coordinates, and an ordered list of sections. Each
 * RouteSection groups its Transport entries by MapKit transport Type and lists its RouteStops.
 * defineRouteSectionType maps a section to one of the ROUTE_SECTION_TYPE codes, and
 * getVehiclesThreadNames uses that to gather names from ground sections only. getStoredRoute
 * copies the endpoint data into a database record. The transient map objects, the bounding box and
 * the section polylines, are not kept by Java serialization.
 */
package ru.yandex.yandexbus.model;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.masstransit.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.model.db.StoredRoute;

public class Route implements Serializable{
    public static final String TAG_ELEMENT = "route";
    public static final String TAG_LIST = "routes";
    public static final String TAG_POS = "pos";
    public static final String KEY_ROUTE = "KEY_ROUTE";

    /**
     * Section kind codes returned by defineRouteSectionType.
     */
    public static final int ROUTE_SECTION_TYPE_UNDERGROUND = 0;
    public static final int ROUTE_SECTION_TYPE_GROUND = 1;
    public static final int ROUTE_SECTION_TYPE_WALK = 2;
    public static final int ROUTE_SECTION_TYPE_TRAIN = 3;

    private String uri;
    private ArrayList<RouteSection> routeSections;

    private boolean isBookmarked;
    private String travelTime;
    private String transfers;

    private String departureAddress;
    private String destinationAddress;
    private double departureLongitude;
    private double departureLatitude;
    private double destinationLongitude;
    private double destinationLatitude;

    /**
     * Transient, so it is null after Java deserialization and must be set again before use.
     */
    private transient BoundingBox boundingBox;

    public Route() {
        routeSections = new ArrayList<>();
    }

    public Route(String uri, boolean isBookmarked, String travelTime, String transfers) {
        this.uri = uri;
        routeSections = new ArrayList<>();
        this.isBookmarked = isBookmarked;
        this.travelTime = travelTime;
        this.transfers = transfers;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getTransfers() {
        return transfers;
    }

    public void setTransfers(String transfers) {
        this.transfers = transfers;
    }

    public void addRouteSection(RouteSection routeSection) {
        routeSections.add(routeSection);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this route.
     */
    public ArrayList<RouteSection> getRouteSections() {
        return routeSections;
    }

    public String getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public double getDepartureLatitude() {
        return departureLatitude;
    }

    public void setDepartureLatitude(double departureLatitude) {
        this.departureLatitude = departureLatitude;
    }

    public double getDepartureLongitude() {
        return departureLongitude;
    }

    public void setDepartureLongitude(double departureLongitude) {
        this.departureLongitude = departureLongitude;
    }

    public double getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public double getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public static class RouteSection implements Serializable {

        /**
         * Transient, and Java deserialization does not run the field initializers of a
         * Serializable class, so after deserialization this is null rather than empty.
         */
        public transient ArrayList<Polyline> polylines = new ArrayList<>();
        /**
         * The section's transports, keyed by their type; defineRouteSectionType decides the
         * section kind from these keys alone.
         */
        public HashMap<Type, ArrayList<Transport>> transportHashMap = new HashMap<>();
        public ArrayList<RouteStop> routeStops = new ArrayList<>();
        public boolean isWalk;
        public String distance;
        public String time;

        public RouteSection() {
        }

        /**
         * Throws if there are no polylines or the first one has no points.
         */
        public Point getBeginSectionPoint() {
            return polylines.get(0).getPoints().get(0);
        }
    }
    public static class Transport implements Serializable {
        public String name;
        public Type type;
        public String threadId;
        public Integer color;
    }
    public static class RouteStop implements Serializable {
        public String name;
        public String description;
        public String stopId;
    }

    /**
     * Checks in a fixed priority: isWalk first, then underground, then railway or suburban, else
     * ground. A section with both UNDERGROUND and RAILWAY keys is therefore underground, and an
     * empty non-walk section is ground.
     */
    public static int defineRouteSectionType(RouteSection routeSection) {
        int routeSectionType;
        if (routeSection.isWalk) {
            routeSectionType = ROUTE_SECTION_TYPE_WALK;
        } else if (routeSection.transportHashMap.containsKey(Type.UNDERGROUND)) {
            routeSectionType = ROUTE_SECTION_TYPE_UNDERGROUND;
        } else if (routeSection.transportHashMap.containsKey(Type.RAILWAY)
                || routeSection.transportHashMap.containsKey(Type.SUBURBAN)) {
            routeSectionType = ROUTE_SECTION_TYPE_TRAIN;
        } else {
            routeSectionType = ROUTE_SECTION_TYPE_GROUND;
        }
        return routeSectionType;
    }

    /**
     * Copies only the uri and endpoint data, not the sections; dateCreate is the current time in
     * milliseconds since the epoch.
     */
    public StoredRoute getStoredRoute() {
        StoredRoute storedRoute = new StoredRoute();
        storedRoute.uri = uri;
        storedRoute.dateCreate = (new Date()).getTime();
        storedRoute.departureAddress = departureAddress;
        storedRoute.destinationAddress = destinationAddress;
        storedRoute.departureLatitude = departureLatitude;
        storedRoute.departureLongitude = departureLongitude;
        storedRoute.destinationLatitude = destinationLatitude;
        storedRoute.destinationLongitude = destinationLongitude;
        return storedRoute;
    }

    /**
     * Collects transport names from ground sections only, so a section that also has an
     * underground, railway or suburban key is skipped. In a ground section, names under every type
     * key are added, duplicates kept, in HashMap iteration order.
     */
    public List<String> getVehiclesThreadNames() {
        List<String> vehiclesThreadNames = new ArrayList<>();
        for (RouteSection routeSection : routeSections) {
            int sectionType = defineRouteSectionType(routeSection);
            if (sectionType == ROUTE_SECTION_TYPE_GROUND) {
                for (Map.Entry<Type, ArrayList<Transport>> pair : routeSection.transportHashMap.entrySet()) {
                    ArrayList<Transport> transportList = pair.getValue();
                    for (Transport transport : transportList) {
                        vehiclesThreadNames.add(transport.name);
                    }
                }
            }
        }
        return vehiclesThreadNames;
    }
}
