/*
 * Builds a RouteDetailsSettingsStorage around the SharedPreferences returned by the provider
 * captured in create, once per get call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsSettingsStorage_Factory implements Factory<RouteDetailsSettingsStorage> {
    private final Provider<SharedPreferences> sharedPreferences;

    private RouteDetailsSettingsStorage_Factory(Provider<SharedPreferences> provider) {
        this.sharedPreferences = provider;
    }

    @Override
    public final RouteDetailsSettingsStorage get() {
        // Each storage wraps whatever preferences the provider returns at that moment; whether two
        // storages share one preferences instance depends on that provider.
        return new RouteDetailsSettingsStorage(this.sharedPreferences.get());
    }

    public static RouteDetailsSettingsStorage_Factory create(Provider<SharedPreferences> provider) {
        return new RouteDetailsSettingsStorage_Factory(provider);
    }
}
