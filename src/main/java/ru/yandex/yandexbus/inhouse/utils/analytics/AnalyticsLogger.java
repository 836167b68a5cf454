/*
 * Gives the route details card its own names for route events: swapping the waypoints, bookmarking
 * and rating a route, and answering the add-bookmark alert. Most methods forward to an inherited
 * event, while logRouteBookmarked and logRouteRated call reportEvent directly.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate;

/**
 * The analytics events of the route details card, under the name that it calls them by.
 */
public class AnalyticsLogger extends GenaAppAnalytics {

    protected AnalyticsLogger() {
    }

    public static void logSwapWaypoints() {
        logRouteSwitchRoutePoints();
    }

    public static void logBookmarkClick(boolean state, boolean authorized, @Nullable String uri) {
        addRouteBookmark(state, authorized, uri);
    }

    public static void logRouteBookmarked(RouteModel route, int position) {
        // state is always true, because this path reports only additions. pos is the route's
        // position as the caller passes it.
        reportEvent("route.add-bookmark", "state", true, "uri", route.getUri(), "pos", position);
    }

    public static void logRouteRated(RouteRate rate, @Nullable String uri) {
        reportEvent("route.rate", "rate", rate, "uri", uri);
    }

    public static void reportAddBookmarkAlertAccepted() {
        reportBookmarkAlertAccepted();
    }

    public static void reportRouteCloseAddBookmarkAlert(RouteCloseAddBookmarkAlertReason reason) {
        reportBookmarkAlertClosed(reason);
    }
}
