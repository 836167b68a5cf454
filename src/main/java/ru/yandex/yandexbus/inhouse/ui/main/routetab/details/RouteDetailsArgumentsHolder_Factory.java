/*
 * Builds a RouteDetailsArgumentsHolder on each get call from the RouteDetailsStorage provider
 * captured by create; RouteDetailsStorage_Factory in this package is one such provider.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsArgumentsHolder_Factory implements Factory<RouteDetailsArgumentsHolder> {
    private final Provider<RouteDetailsStorage> storage;

    private RouteDetailsArgumentsHolder_Factory(Provider<RouteDetailsStorage> provider) {
        this.storage = provider;
    }

    @Override
    public final RouteDetailsArgumentsHolder get() {
        // A new holder is made on every call, each given whatever storage the provider returns.
        return new RouteDetailsArgumentsHolder(this.storage.get());
    }

    public static RouteDetailsArgumentsHolder_Factory create(Provider<RouteDetailsStorage> provider) {
        return new RouteDetailsArgumentsHolder_Factory(provider);
    }
}
