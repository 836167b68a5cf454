/*
 * Declares injection for the route tab: Component extends the injector interfaces of each route
 * screen, so a single component can inject all of them, and Module supplies the MapProxy they
 * share, taken from MapController for the routes scope.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointInjector;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupInjector;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressInjector;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsFragment;

public interface RouteTabInjector {

    Component component();

    class Module {
        /**
         * Each call asks the controller for its proxy of MapScope.ROUTES, so route screens use the
         * proxy kept for that scope.
         */
        static MapProxy provideMapProxy(MapController mapController) {
            return mapController.getProxy(MapScope.ROUTES);
        }
    }

    interface Component extends
            RouteRootInjector,
            RouteVehicleFiltersInjector,
            SelectMapPointInjector,
            RouteSetupInjector,
            SearchAddressInjector,
            TimeSelectionInjector,
            RouteDetailsFragment.Injectors {
    }

}
