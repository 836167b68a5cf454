/*
 * Builds RouteDetailsFragment instances through RouteDetailsFragmentBuilder, always passing
 * ROUTE_VARIANTS as the screen. The RouteModel overload goes straight to the builder. The older
 * Route overload first rebuilds a mass transit RouteModel field by field, regrouping each
 * section's lines by vehicle type and counting transfers, then calls the first overload.
 */
package ru.yandex.yandexbus.inhouse.fragment.factory;

import androidx.fragment.app.Fragment;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragmentBuilder;
import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Makes the details screen of one of the route variants (fragment.route.RouteDetailsFragment).
 * The screen shows that one route; its place among the variants is not shown there.
 */
public final class RouteDetailsFragmentFactory {

    /**
     * The class has only static factory methods; no instances are made.
     */
    private RouteDetailsFragmentFactory() {
    }

    public static Fragment newInstance(RouteModel route, int position) {
        // ROUTE_VARIANTS is passed for every caller, including the older route pages that come
        // through the second overload.
        return new RouteDetailsFragmentBuilder(Screen.ROUTE_VARIANTS, route).build();
    }

    /**
     * The same screen for a route of the older model that the older route pages show
     * (view.RouteLayout): a mass transit route made from its ends, time and sections.
     */
    public static Fragment newInstance(Route route, int position) {
        // The type is always MASSTRANSIT; walking sections are told apart by their isWalk flag
        // below.
        final RouteModel model = new RouteModel(RouteType.MASSTRANSIT);
        model.setUri(route.getUri());
        model.setBookmarked(route.isBookmarked());
        model.setTravelTimeText(route.getTravelTime());
        // Each end is a Point built from the stored latitude and then longitude, paired with the
        // stored address.
        model.setDeparture(new RoutePoint(new Point(route.getDepartureLatitude(), route.getDepartureLongitude()), route.getDepartureAddress()));
        model.setDestination(new RoutePoint(new Point(route.getDestinationLatitude(), route.getDestinationLongitude()), route.getDestinationAddress()));
        // A null box is skipped, leaving the model's own default in place.
        if (route.getBoundingBox() != null) {
            model.setBoundingBox(route.getBoundingBox());
        }
        // rides counts the non-walk sections. For example, walk, bus, walk, metro gives 2 rides
        // and so 1 transfer. A walk-only route gives 0 rides, and the max keeps the count at 0
        // rather than -1.
        int rides = 0;
        for (Route.RouteSection section : route.getRouteSections()) {
            final RouteModel.RouteSection routeSection = new RouteModel.RouteSection();
            routeSection.setWalk(section.isWalk);
            routeSection.setDistance(section.distance);
            routeSection.setDistanceValue(section.distanceValue);
            routeSection.setTime(section.time);
            // The polyline and the line colour are set only when present, so a missing one leaves
            // the new object's default instead of a null.
            if (section.polyline != null) {
                routeSection.setPolyline(section.polyline);
            }
            // Lines from the older model are regrouped by the parsed VehicleType. Only the old
            // map's values are used, never its keys.
            for (List<Route.Transport> transports : section.transportHashMap.values()) {
                for (Route.Transport transport : transports) {
                    final RouteModel.Transport line = new RouteModel.Transport();
                    line.setLineId(transport.threadId);
                    line.setName(transport.name);
                    if (transport.color != null) {
                        line.setColor(transport.color);
                    }
                    // Lower-casing with Locale.US keeps the raw name independent of the device
                    // locale, which could otherwise change letters such as I. fromRaw receives the
                    // lowercase enum name.
                    line.setType(VehicleType.Companion.fromRaw(transport.type.name().toLowerCase(Locale.US)));
                    // The list for a type is created the first time that type is seen, so all
                    // lines of one type share one list, in the order they are met.
                    if (!routeSection.transportHashMap.containsKey(line.getType())) {
                        routeSection.transportHashMap.put(line.getType(), new ArrayList<>());
                    }
                    routeSection.transportHashMap.get(line.getType()).add(line);
                }
            }
            // Stops are copied in the section's order, carrying only their id and name.
            for (Route.RouteStop stop : section.routeStops) {
                final RouteModel.RouteStop routeStop = new RouteModel.RouteStop();
                routeStop.setStopId(stop.stopId);
                routeStop.setName(stop.name);
                routeSection.getRouteStops().add(routeStop);
            }
            if (!section.isWalk) {
                rides++;
            }
            model.addRouteSection(routeSection);
        }
        // A transfer is a change from one ride to the next.
        model.setTransfersCount(Math.max(rides - 1, 0));
        // Hands over to the first overload, so both paths build the screen the same way.
        return newInstance(model, position);
    }
}
