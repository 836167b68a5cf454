/*
 * Builds navigation requests that open screens on the route tab. createRouteRequest hands the
 * endpoints to RouteTabNavigationRequestCreator. createGuidanceRequest places route setup at the
 * tab root and stacks the guidance screen matching the route's type on top of it.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsArgs;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupArgs;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navbar.TransactionArgsFactoryMethod;
import ru.yandex.yandexbus.inhouse.navigation.NavRequest;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteTabNavigationRequestCreator;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

public class CommonRequestCreator {
    /**
     * Opens the route tab's route setup with the given endpoints; route setup shows the variants
     * itself once both are known.
     */
    public static NavRequest createRouteRequest(@Nullable RoutePoint from, @Nullable RoutePoint to, @NonNull GenaAppAnalytics.RouteStartRoutingSource source) {
        return RouteTabNavigationRequestCreator.INSTANCE.createRouteRequestForPoints(from, to, source, false);
    }

    public static NavRequest createGuidanceRequest(@NonNull RouteModel route) {
        // PEDESTRIAN routes get the pedestrian guidance screen; every other RouteType gets
        // mass-transit guidance.
        Screen guidanceScreen;
        if (route.getRouteType() == RouteType.PEDESTRIAN) {
            guidanceScreen = Screen.PEDESTRIAN_GUIDANCE;
        } else {
            guidanceScreen = Screen.MASSTRANSIT_GUIDANCE;
        }
        // Route setup is given the route's own departure and destination, so the screen beneath
        // guidance has the same endpoints; GuidanceArgs carries the whole route.
        return NavRequest.create().withTab(Tab.ROUTE).withScreen(Screen.ROUTE_SETUP, new RouteSetupArgs(route.getDeparture(), route.getDestination()), TransactionArgsFactoryMethod.TAB_ROOT).withScreen(guidanceScreen, new GuidanceArgs(route));
    }
}
