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
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

public class CommonRequestCreator {
    /**
     * Always opens the route tab with route setup as tab root; variants are added only when both
     * endpoints are known.
     */
    public static NavRequest createRouteRequest(@Nullable RoutePoint from, @Nullable RoutePoint to, @NonNull GenaAppAnalytics.RouteStartRoutingSource source) {
        RouteSetupArgs routeSetupArgs = new RouteSetupArgs(from, to);
        NavRequest request = NavRequest.create().withTab(Tab.ROUTE).addScreenWithTransaction(Screen.ROUTE_SETUP, routeSetupArgs, TransactionArgsFactoryMethod.TAB_ROOT);
        // True only when both from and to are non-null; with either missing, the user stays on
        // route setup.
        if (!(from == null || to == null)) {
            // The routing type is always recorded as AUTOMATIC here.
            request.addScreen(Screen.ROUTE_VARIANTS, new RouteVariantsArgs(source, GenaAppAnalytics.RouteMakeRouteType.AUTOMATIC, from, to));
        }
        return request;
    }

    public static NavRequest createGuidanceRequest(@NonNull RouteModel route) {
        Screen guidanceScreen;
        // Pedestrian routes get their own guidance screen; every other route type uses the
        // mass-transit one.
        if (route.getRouteType() == RouteType.PEDESTRIAN) {
            guidanceScreen = Screen.PEDESTRIAN_GUIDANCE;
        } else {
            guidanceScreen = Screen.MASSTRANSIT_GUIDANCE;
        }
        // Route setup is placed under guidance so going back lands on setup with the same
        // endpoints.
        return NavRequest.create().withTab(Tab.ROUTE).addScreenWithTransaction(Screen.ROUTE_SETUP, new RouteSetupArgs(route.getDeparture(), route.getDestination()), TransactionArgsFactoryMethod.TAB_ROOT).addScreen(guidanceScreen, new GuidanceArgs(route));
    }
}
