/*
 * Holds one planned trip as a serializable model. It keeps the uri, bookmark flag, travel-time and
 * transfer text, the departure and destination addresses and coordinates, and an ordered list of
 * sections. Each section carries transports keyed by MapKit transit type, stops, a walk flag and
 * geometry. Callers append sections through addRouteSection, defineRouteSectionType classifies
 * each section, and getVehiclesThreadNames uses that classification to pick ground vehicles.
 * getStoredRoute copies the endpoints into a StoredRoute record for the db package.
 */
package ru.yandex.yandexbus.inhouse.model;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.masstransit.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.db.StoredRoute;

public class Route implements Serializable {
    /**
     * Uri value that marks a taxi route; isTaxiRoute compares the route's uri against it.
     */
    public static final String TAXI_ROUTE = "taxi_route";

    public static final String KEY_ROUTE = "KEY_ROUTE";
    public static final String KEY_POSITION = "KEY_POSITION";

    public static final String TAG_LIST = "routes";
    public static final String TAG_ELEMENT = "route";
    public static final String TAG_POS = "pos";

    /**
     * Codes returned by defineRouteSectionType; each section gets exactly one of them.
     */
    public static final int ROUTE_SECTION_TYPE_UNDERGROUND = 0;
    public static final int ROUTE_SECTION_TYPE_GROUND = 1;
    public static final int ROUTE_SECTION_TYPE_WALK = 2;
    public static final int ROUTE_SECTION_TYPE_TRAIN = 3;

    private String uri;
    private boolean isBookmarked;
    private String travelTime;
    private String transfers;

    /**
     * Sections in the order they were added; never null because both constructors create the list
     * before addRouteSection can be called.
     */
    private ArrayList<RouteSection> routeSections;

    private String departureAddress;
    private String destinationAddress;

    private double departureLatitude;
    private double departureLongitude;

    private double destinationLatitude;
    private double destinationLongitude;

    /**
     * Transient, so Java serialization does not write it and it is null after a route is read
     * back, until setBoundingBox is called again.
     */
    private transient BoundingBox boundingBox;

    public Route() {
        routeSections = new ArrayList<>();
    }

    public Route(String uri, boolean isBookmarked, String travelTime, String transfers) {
        this.uri = uri;
        this.routeSections = new ArrayList<>();
        this.isBookmarked = isBookmarked;
        this.travelTime = travelTime;
        this.transfers = transfers;
    }

    /**
     * One leg of the trip; transportHashMap groups the vehicles that can serve the leg by transit
     * type, and an empty map on a non-walk leg still classifies as ground.
     */
    public static class RouteSection implements Serializable {
        public HashMap<Type, ArrayList<Transport>> transportHashMap = new HashMap<>();
        public ArrayList<RouteStop> routeStops = new ArrayList<>();
        public boolean isWalk;
        /**
         * Transient like the route's bounding box, so a deserialized section has no polyline until
         * one is assigned, and both point getters read it directly.
         */
        public transient Polyline polyline;
        public String distance;
        public double distanceValue;
        public String time;

        /**
         * Returns the first polyline point, or null when the point list is null or empty.
         */
        public Point getBeginSectionPoint() {
            return polyline.getPoints() != null && polyline.getPoints().size() > 0 ? polyline.getPoints().get(0) : null;
        }

        /**
         * Returns the last polyline point, for example index 2 of a three-point list, or null when
         * the list is null or empty.
         */
        public Point getEndSectionPoint() {
            return polyline.getPoints() != null && polyline.getPoints().size() > 0 ? polyline.getPoints().get(polyline.getPoints().size()-1) : null;
        }
    }

    public static class Transport implements Serializable {
        public Type type;
        public String name;
        public String threadId;
        public Integer color;
    }

    public static class RouteStop implements Serializable{
        public String stopId;
        public String name;
        public String description;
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

    /**
     * Requires a non-null uri, since equals is called on it; true only for exactly TAXI_ROUTE.
     */
    public boolean isTaxiRoute() {
        if (uri.equals(TAXI_ROUTE)) {
            return true;
        }
        return false;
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
        this.routeSections.add(routeSection);
    }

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

    /**
     * Classifies by precedence: walk flag first, then underground, then railway or suburban, else
     * ground. A non-walk section holding an UNDERGROUND key alongside any other key yields
     * ROUTE_SECTION_TYPE_UNDERGROUND, and one holding only SUBURBAN yields
     * ROUTE_SECTION_TYPE_TRAIN.
     */
    public static int defineRouteSectionType(Route.RouteSection section) {
        int type;
        if (section.isWalk) {
            type = Route.ROUTE_SECTION_TYPE_WALK;
        }
        else {
            if (section.transportHashMap.containsKey(Type.UNDERGROUND)) {
                type = Route.ROUTE_SECTION_TYPE_UNDERGROUND;
            } else if (section.transportHashMap.containsKey(Type.RAILWAY) || section.transportHashMap.containsKey(Type.SUBURBAN)) {
                type = Route.ROUTE_SECTION_TYPE_TRAIN;
            } else {
                type = Route.ROUTE_SECTION_TYPE_GROUND;
            }
        }
        return type;
    }

    /**
     * Builds a fresh StoredRoute with the uri, both addresses and both coordinate pairs, stamping
     * dateCreate with the current time in epoch milliseconds. The bookmark flag, travel time,
     * transfers and sections are not carried over, and the id, username, bookmark id and
     * user-defined name stay unset.
     */
    public StoredRoute getStoredRoute() {
        StoredRoute storedRoute = new StoredRoute();
        storedRoute.uri = uri;

        storedRoute.dateCreate = new Date().getTime();

        storedRoute.departureAddress = departureAddress;
        storedRoute.destinationAddress = destinationAddress;

        storedRoute.departureLatitude = departureLatitude;
        storedRoute.departureLongitude = departureLongitude;

        storedRoute.destinationLatitude = destinationLatitude;
        storedRoute.destinationLongitude = destinationLongitude;

        return storedRoute;
    }

    /**
     * Collects the name of every transport in ground sections only, skipping walk, underground and
     * train sections. Duplicates are kept, and within a section the order follows HashMap
     * iteration over the types.
     */
    public List<String> getVehiclesThreadNames() {
        List<String> threadNames = new ArrayList<>();
        for(Route.RouteSection routeSection: routeSections) {
            int section_type = Route.defineRouteSectionType(routeSection);
            if ( section_type == Route.ROUTE_SECTION_TYPE_GROUND ) {
                Iterator iterator = routeSection.transportHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry)iterator.next();
                    // The raw Map.Entry needs this unchecked cast back to the list type stored in
                    // transportHashMap.
                    ArrayList<Route.Transport> transports = (ArrayList<Route.Transport>)pair.getValue();
                    for (Route.Transport transport: transports) {
                        threadNames.add(transport.name);
                    }
                }
            }
        }
        return threadNames;
    }
}
