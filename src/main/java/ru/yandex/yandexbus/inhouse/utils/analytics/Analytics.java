/*
 * Maps the old route screen's calls onto analytics events. Some forward to an inherited event
 * under another name, and the rest call reportEvent with a name and key/value pairs. Picking a
 * point and picking an address from history both end in the same route.select-point event. They
 * are told apart by the source value and by whether a name is sent.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;

/**
 * The analytics events of the oldest route screen, under the name that it calls them by; the
 * events that it shares with the newer screens are GenaAppAnalytics', which this class extends.
 */
public class Analytics extends GenaAppAnalytics {

    protected Analytics() {
    }

    public static void reportAuthClicked() {
        requestLogin();
    }

    public static void reportSwitchRoute() {
        logRouteSwitchRoutePoints();
    }

    public static void reportRoutePoint(Point point, AnalyticsConstants.PointSource source) {
        reportEvent("route.select-point", "lat", point.getLatitude(), "lon", point.getLongitude(), "source", source);
    }

    public static void logAddressSelected(SearchAddressHistory address, AnalyticsConstants.ClickSource source) {
        trackClick(address, source);
    }

    public static void trackClick(SearchAddressHistory address, AnalyticsConstants.ClickSource source) {
        reportEvent("route.select-point", "lat", address.latitude, "lon", address.longitude, "name", address.addressName,
                "source", source);
    }

    /**
     * The three skin.cosmonautics-day events carry no parameters, only the event name.
     */
    public static void reportRocketButtonClick() {
        reportEvent("skin.cosmonautics-day.tap-rocket");
    }

    public static void reportReadButtonClick() {
        reportEvent("skin.cosmonautics-day.tap-read");
    }

    public static void reportGoButtonClick() {
        reportEvent("skin.cosmonautics-day.tap-go");
    }
}
