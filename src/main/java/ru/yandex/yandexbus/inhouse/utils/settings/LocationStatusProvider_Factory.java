/*
 * Dagger factory that builds a new LocationStatusProvider on every get call. It resolves the
 * Context from its provider only when get runs, not when create stores it.
 */
package ru.yandex.yandexbus.inhouse.utils.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStatusProvider_Factory implements Factory<LocationStatusProvider> {
    private final Provider<Context> contextProvider;

    private LocationStatusProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LocationStatusProvider_Factory create(Provider<Context> context) {
        return new LocationStatusProvider_Factory(context);
    }

    @Override
    public final LocationStatusProvider get() {
        return new LocationStatusProvider(contextProvider.get());
    }
}
