/*
 * Dagger members injector for RouteRootFragment. It holds five providers, one per field to fill:
 * map proxy, road event route service, user placemark controller, transport map service and route
 * map service. injectMembers writes a freshly fetched value from each provider straight into the
 * fragment's fields. Those fields must be reachable from this package for the direct assignments
 * to compile, and injection has to run before the fragment uses any of them.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RoadEventRouteService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

public final class RouteRootFragment_MembersInjector implements MembersInjector<RouteRootFragment> {
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<RoadEventRouteService> roadEventRouteServiceProvider;
    private final Provider<UserPlacemarkController> userPlacemarkControllerProvider;
    private final Provider<TransportMapService> transportMapServiceProvider;
    private final Provider<RouteMapService> routeMapServiceProvider;

    public RouteRootFragment_MembersInjector(Provider<MapProxy> mapProxyProvider, Provider<RoadEventRouteService> roadEventRouteServiceProvider, Provider<UserPlacemarkController> userPlacemarkControllerProvider, Provider<TransportMapService> transportMapServiceProvider, Provider<RouteMapService> routeMapServiceProvider) {
        // The asserts guard against null providers only when assertions are enabled; with them
        // off, a null provider surfaces as a NullPointerException during injectMembers instead.
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
        assert roadEventRouteServiceProvider != null;
        this.roadEventRouteServiceProvider = roadEventRouteServiceProvider;
        assert userPlacemarkControllerProvider != null;
        this.userPlacemarkControllerProvider = userPlacemarkControllerProvider;
        assert transportMapServiceProvider != null;
        this.transportMapServiceProvider = transportMapServiceProvider;
        assert routeMapServiceProvider != null;
        this.routeMapServiceProvider = routeMapServiceProvider;
    }

    /**
     * Arguments go positionally to the constructor, but every provider has a distinct type
     * argument, so the compiler rejects swapped parameters.
     */
    public static MembersInjector<RouteRootFragment> create(Provider<MapProxy> mapProxyProvider, Provider<RoadEventRouteService> roadEventRouteServiceProvider, Provider<UserPlacemarkController> userPlacemarkControllerProvider, Provider<TransportMapService> transportMapServiceProvider, Provider<RouteMapService> routeMapServiceProvider) {
        return new RouteRootFragment_MembersInjector(mapProxyProvider, roadEventRouteServiceProvider, userPlacemarkControllerProvider, transportMapServiceProvider, routeMapServiceProvider);
    }

    @Override
    public void injectMembers(RouteRootFragment instance) {
        // A null target is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets its own get() call, made in declaration order; calling injectMembers
            // again replaces every field with whatever the providers return at that moment.
            instance.mapProxy = this.mapProxyProvider.get();
            instance.roadEventRouteService = this.roadEventRouteServiceProvider.get();
            instance.userPlacemarkController = this.userPlacemarkControllerProvider.get();
            instance.transportMapService = this.transportMapServiceProvider.get();
            instance.routeMapService = this.routeMapServiceProvider.get();
        }
    }
}
