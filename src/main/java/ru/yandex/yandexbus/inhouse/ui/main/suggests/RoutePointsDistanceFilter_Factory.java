/*
 * Creates RoutePointsDistanceFilter objects backed by a DistanceProvider. create() stores the
 * provider, and each get() call resolves it and returns a new filter.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.DistanceProvider;

public final class RoutePointsDistanceFilter_Factory
        implements Factory<RoutePointsDistanceFilter> {
    private final Provider<DistanceProvider> distanceProvider;

    private RoutePointsDistanceFilter_Factory(Provider<DistanceProvider> distanceProvider) {
        this.distanceProvider = distanceProvider;
    }

    @Override
    public RoutePointsDistanceFilter get() {
        // Nothing is cached here, so two get() calls give two distinct filters.
        return new RoutePointsDistanceFilter(distanceProvider.get());
    }

    public static RoutePointsDistanceFilter_Factory create(Provider<DistanceProvider> distanceProvider) {
        return new RoutePointsDistanceFilter_Factory(distanceProvider);
    }
}
