/*
 * Converts MapKit mass-transit routes into Route objects and collects them in a static map keyed
 * by each route's first URI. For each route it records travel time, a transfers label, a bounding
 * box and whether a stored copy exists. Each section becomes a walking section if its metadata has
 * walk data, otherwise a transport section. Transport sections group their lines by vehicle type.
 * The stops of each section are appended to the section just added.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.content.Context;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.masstransit.Line;
import com.yandex.mapkit.masstransit.MasstransitRoute;
import com.yandex.mapkit.masstransit.MasstransitRouteStop;
import com.yandex.mapkit.masstransit.MasstransitSection;
import com.yandex.mapkit.masstransit.Transport;
import com.yandex.mapkit.masstransit.Type;
import com.yandex.mapkit.masstransit.Weight;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.utils.map.BoundingBoxBuilder;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

public class RouteScanUtil {
    /**
     * This map is shared by every call and is not cleared in this code. Results therefore
     * accumulate across calls, and a route whose URI is already present replaces the earlier
     * entry. LinkedHashMap keeps the insertion order.
     */
    private static LinkedHashMap<String, Route> routeObjectHashMap = new LinkedHashMap<String, Route>();

    /**
     * Returns the shared map itself, so it holds routes from earlier calls as well.
     */
    public static Map<String, Route> getRouteMap(List<MasstransitRoute> geoObjectItems, String mRouteUri) {
        createRouteObjectHashMap(geoObjectItems);
        return routeObjectHashMap;
    }

    public static void createRouteObjectHashMap(List<MasstransitRoute> geoObjectItems) {
        // Null routes in the list are skipped.
        for (MasstransitRoute geoObjectItem : geoObjectItems) {
            if (geoObjectItem != null) {
                scanMasstransitRoute(geoObjectItem);
            }
        }
    }

    private static void scanMasstransitRoute(MasstransitRoute masstransitRoute) {
        getCurrentUri(masstransitRoute.getUriMetadata());
        Route currentRoute = createRoute(masstransitRoute);
        List<MasstransitSection> sections = masstransitRoute.getSections();
        ArrayList<Route.RouteSection> routeSections = currentRoute.getRouteSections();
        for (MasstransitSection masstransitSection : sections) {
            // Walk is tried first. Any non-null section that is not a walk becomes a transport
            // section, so each non-null section gets added.
            Route.RouteSection routeSection = getWalkMasstransitRouteSection(masstransitSection);
            if (routeSection == null) {
                routeSection = getTransportMasstransitSection(masstransitSection);
            }
            if (routeSection != null) {
                currentRoute.addRouteSection(routeSection);
                // Every section is given the geometry of the whole route, not of its own part.
                routeSection.polyline = masstransitRoute.getGeometry();
                List<MasstransitRouteStop> masstransitRouteStops = masstransitSection.getStops();
                for (MasstransitRouteStop masstransitRouteStop : masstransitRouteStops) {
                    Route.RouteStop routeStop = getRouteStop(masstransitRouteStop);
                    if (routeStop != null) {
                        // The last element is the section added just above, because
                        // addRouteSection appends to this same list.
                        routeSections.get(routeSections.size() - 1).routeStops.add(routeStop);
                    }
                }
            }
        }
    }

    private static Route.RouteSection getWalkMasstransitRouteSection(MasstransitSection masstransitSection) {
        Route.RouteSection routeSection = null;
        if (masstransitSection != null) {
            // A non-null walk metadata is what marks a walking section. Its distance and time are
            // taken as display text from the weight.
            if (masstransitSection.getMetadata().getWalk() != null) {
                routeSection = new Route.RouteSection();
                routeSection.isWalk = true;
                routeSection.distance = masstransitSection.getMetadata().getWeight().getWalkingDistance().getText();
                routeSection.time = masstransitSection.getMetadata().getWeight().getTime().getText();
            }
        }
        return routeSection;
    }

    private static Route.RouteStop getRouteStop(MasstransitRouteStop masstransitRouteStop) {
        Route.RouteStop routeStop = null;
        if (masstransitRouteStop != null) {
            routeStop = new Route.RouteStop();
            routeStop.name = masstransitRouteStop.getStop().getName();
            routeStop.stopId = masstransitRouteStop.getStop().getId();
        }
        return routeStop;
    }

    private static Route createRoute(MasstransitRoute masstransitRoute) {
        // The URI is null when the route has no URI metadata, and the route is then stored under a
        // null key.
        String uri = getCurrentUri(masstransitRoute.getUriMetadata());
        List<Point> points = masstransitRoute.getGeometry().getPoints();
        // The bounding box spans all points of the route geometry.
        BoundingBoxBuilder boundingBoxBuilder = new BoundingBoxBuilder();
        boundingBoxBuilder.addPoints(points);
        return createMassTransitRoute(boundingBoxBuilder.getBoundingBox(), masstransitRoute, uri);
    }

    private static String getCurrentUri(UriObjectMetadata uriObjectMetadata) {
        String result = null;
        // Only the first URI is used, so at least one URI is expected when metadata is present.
        if (uriObjectMetadata != null) result = uriObjectMetadata.getUris().get(0).getUri();
        return result;
    }

    private static Route createMassTransitRoute(BoundingBox boundingBox, MasstransitRoute masstransitRoute, String uri) {
        Route route = null;
        if (masstransitRoute != null) {
            route = new Route();
            // The route is put into the shared map before its fields are filled, and it is filled
            // in place.
            routeObjectHashMap.put(uri, route);
            Weight weight = masstransitRoute.getMetadata().getWeight();
            LocalizedValue weightTime = weight.getTime();
            route.setUri(uri);
            Route storedRoute = SQLUtil.findStoredRoute(uri);
            // A route counts as bookmarked when SQLUtil finds a stored route with the same URI.
            route.setIsBookmarked(storedRoute != null);

            route.setTravelTime(weightTime.getText());
            Context application = BusApplication.getContext();
            int transfersCount = weight.getTransfersCount();
            // Zero transfers get a dedicated string. Otherwise the plural resource is chosen by
            // count and formatted with it; for example, 2 selects the form for 2 and inserts "2".
            if (transfersCount == 0) {
                String transferCount = application.getString(R.string.zero_route_transfer);
                route.setTransfers(transferCount);
            } else {
                String transferCount = String.format(application.getResources()
                        .getQuantityString(R.plurals.router_transfer_count, transfersCount), transfersCount);
                route.setTransfers(transferCount);
            }
            route.setBoundingBox(boundingBox);
        }

        return route;
    }

    private static Route.RouteSection getTransportMasstransitSection(MasstransitSection masstransitSection) {
        Route.RouteSection routeSection = null;
        if (masstransitSection != null) {
            routeSection = new Route.RouteSection();
            List<Transport> transports = masstransitSection.getMetadata().getTransports();
            for (Transport masstransitTransport : transports) {
                Line line = masstransitTransport.getLine();
                Route.Transport transport = new Route.Transport();
                transport.name = line.getName();
                // Only the line's first vehicle type is used, and it decides the group the
                // transport goes into.
                transport.type = line.getVehicleTypes().get(0);
                transport.threadId = line.getId();
                if (line.getStyle() != null) {
                    transport.color = line.getStyle().getColor();
                }
                // Lines of the same type share one list. For example, two bus lines end up in a
                // single list under the bus type.
                if (routeSection.transportHashMap.containsKey(transport.type)) {
                    routeSection.transportHashMap.get(transport.type).add(transport);
                } else {
                    ArrayList<Route.Transport> arrayList = new ArrayList<Route.Transport>();
                    arrayList.add(transport);
                    routeSection.transportHashMap.put(transport.type, arrayList);
                }
            }
            Weight weight = masstransitSection.getMetadata().getWeight();
            // The time is set only when the section has a weight; otherwise it stays unset.
            if (weight != null) {
                routeSection.time = weight.getTime().getText();
            }
        }
        return routeSection;
    }
}
