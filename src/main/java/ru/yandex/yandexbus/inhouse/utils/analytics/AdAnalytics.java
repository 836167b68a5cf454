/*
 * Reports taps that build routes toward places and search results, and opened deep links. Each one
 * is a single event name followed by alternating key and value arguments to the inherited
 * reportEvent. Place taps send the place's type and address line, and search taps send the found
 * object's name. Routing hands the route's departure and destination points to the inherited
 * startRouting.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.Nullable;

import com.yandex.mapkit.GeoObject;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

/**
 * The analytics events of routes built to places and organizations, where the search's ads are,
 * and of the links that open the app.
 */
public class AdAnalytics extends GenaAppAnalytics {

    /**
     * The value that a parameter gets where the event has nothing to tell for it.
     */
    public static final String DEFAULT_VALUE = "default";

    protected AdAnalytics() {
    }

    public static void logPrimaryRouteClick(Place place) {
        reportEvent("place.tap-primary-route", "type", place.getType(), "name", place.getAddressLine());
    }

    public static void logAllRoutesClick(Place place) {
        reportEvent("place.tap-all-routes", "type", place.getType(), "name", place.getAddressLine());
    }

    public static void logStartRouting(RouteModel route, RouteStartRoutingSource source) {
        startRouting(source, route.getDeparture().getPoint(), route.getDestination().getPoint());
    }

    public static void logRouteStarted(RouteModel route, RouteStartRoutingSource source) {
        // Reports exactly what logStartRouting does, so calling both for one route logs it twice.
        logStartRouting(route, source);
    }

    public static void logRouteSelected(@Nullable GeoObject geoObject) {
        // A null GeoObject still logs the event, with null as the name.
        reportEvent("search.select-route", "name", geoObject == null ? null : geoObject.getName());
    }

    public static void logRoutesRequested(@Nullable GeoObject geoObject) {
        reportEvent("search.request-routes", "name", geoObject == null ? null : geoObject.getName());
    }

    public static void reportDeeplink(String link, String source) {
        reportEvent("application.open-deeplink", "link", link, "source", source);
    }
}
