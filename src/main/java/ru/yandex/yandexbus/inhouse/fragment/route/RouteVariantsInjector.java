/*
 * Declares the dependency wiring for the route variants screen. The fragment builds a Module from
 * its four argument fields, createComponent turns the module into a Component, and the Component
 * injects the fragment. The Module hands out those four values and binds RouteVariantsPresenter
 * and RouteVariantsNavigator to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public interface RouteVariantsInjector {

    interface Component {
        void inject(RouteVariantsFragment fragment);
    }

    class Module {
        @NonNull
        private final RoutePoint departurePoint;
        @NonNull
        private final RoutePoint destinationPoint;
        @NonNull
        private final GenaAppAnalytics.RouteMakeRouteType buildType;
        @NonNull
        private final GenaAppAnalytics.RouteStartRoutingSource buildSource;

        public Module(@NonNull RoutePoint departutePoint,
                      @NonNull RoutePoint destinationPoint,
                      @NonNull GenaAppAnalytics.RouteMakeRouteType buildType,
                      @NonNull GenaAppAnalytics.RouteStartRoutingSource buildSource) {
            this.departurePoint = departutePoint;
            this.destinationPoint = destinationPoint;
            this.buildType = buildType;
            this.buildSource = buildSource;
        }

        /**
         * Supplies the build type from the fragment's arguments; it is matched by its return type.
         */
        GenaAppAnalytics.RouteMakeRouteType provideMetricsAutomatic() {
            return buildType;
        }

        GenaAppAnalytics.RouteStartRoutingSource provideBuildSource() {
            return buildSource;
        }

        RoutePoint providesDeparturePoint() {
            return departurePoint;
        }

        RoutePoint providesDestinationPoint() {
            return destinationPoint;
        }

        /**
         * Binds the concrete presenter to the contract interface so consumers can depend on
         * RouteVariantsContract.Presenter only.
         */
        RouteVariantsContract.Presenter providePresenter(RouteVariantsPresenter presenter) {
            return presenter;
        }

        RouteVariantsContract.Navigator provideNavigator(RouteVariantsNavigator navigator) {
            return navigator;
        }

        /**
         * Returns its argument unchanged.
         */
        MapProxy provideMapProxy(MapProxy mapProxy) {
            return mapProxy;
        }
    }

    Component createComponent(Module module);
}
