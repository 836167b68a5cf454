/*
 * Stateless Dagger factory. create() always returns the one shared INSTANCE, yet each get() still
 * constructs a fresh RouteModelFactory.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import dagger.internal.Factory;

public final class RouteModelFactory_Factory implements Factory {
    private static final RouteModelFactory_Factory INSTANCE = new RouteModelFactory_Factory();

    public static RouteModelFactory_Factory create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new RouteModelFactory();
    }
}
