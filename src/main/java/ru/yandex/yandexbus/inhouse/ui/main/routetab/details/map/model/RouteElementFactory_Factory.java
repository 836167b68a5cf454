/*
 * Supplies a new RouteElementFactory on every get() call. Since this factory has no dependencies
 * or state, create() hands out one shared instance.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model;

import dagger.internal.Factory;

public final class RouteElementFactory_Factory
        implements Factory<RouteElementFactory> {
    private static final RouteElementFactory_Factory INSTANCE = new RouteElementFactory_Factory();

    @Override
    public RouteElementFactory get() {
        return new RouteElementFactory();
    }

    public static RouteElementFactory_Factory create() {
        return INSTANCE;
    }
}
