/*
 * Turns the older route start calls into a switch to the main screen's route setup. Both start
 * overloads end in opening Screen.ROUTE_SETUP with RouteSetupArgs through BusActivity's root
 * navigator. SourceScreen carries the analytics source passed along with the two ends. The context
 * must be a BusActivity, as it is cast to one, and any other context throws ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.content.Context;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource;

/**
 * The route screen that the older search handler and favourite routes list open: routes are set
 * up on the main screen now (Screen.ROUTE_SETUP), so start opens that screen of the given main
 * screen with the route's two ends.
 */
public final class RouteActivity {

    /**
     * Where the route was started from, mapped to the analytics source that the route setup gets.
     */
    public enum SourceScreen {
        SEARCH(RouteStartRoutingSource.SEARCH),
        FAVORITES(RouteStartRoutingSource.FAVORITES);

        /**
         * Read by start when it builds the setup arguments.
         */
        final RouteStartRoutingSource source;

        SourceScreen(RouteStartRoutingSource source) {
            this.source = source;
        }
    }

    private RouteActivity() {
    }

    /**
     * The visible region is the older screen's map frame; the route setup frames the route itself.
     */
    public static void start(Context context, RoutePoint departure, RoutePoint destination,
                             @Nullable VisibleRegion visibleRegion, SourceScreen sourceScreen) {
        ((BusActivity) context).getRootNavigator().openScreenWithArgs(Screen.ROUTE_SETUP,
                new RouteSetupArgs(departure, destination, sourceScreen.source, false));
    }

    public static void start(Context context, RouteModel route, SourceScreen sourceScreen) {
        // Passes the stored route's two ends with no visible region.
        start(context, route.getDeparture(), route.getDestination(), null, sourceScreen);
    }
}
