/*
 * Dagger factory that builds a new GpsEventsRepo on each get call. It pulls the Context and
 * LocationStatusProvider from their providers at that moment, not when the factory is made.
 * Because the constructor is private, instances come only from the static create method.
 */
package ru.yandex.yandexbus.inhouse.service.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;

public final class GpsEventsRepo_Factory implements Factory<GpsEventsRepo> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationStatusProvider> locationStatusProvider;

    private GpsEventsRepo_Factory(Provider<Context> contextProvider, Provider<LocationStatusProvider> locationStatusProvider) {
        this.contextProvider = contextProvider;
        this.locationStatusProvider = locationStatusProvider;
    }

    public static GpsEventsRepo_Factory create(Provider<Context> contextProvider, Provider<LocationStatusProvider> locationStatusProvider) {
        return new GpsEventsRepo_Factory(contextProvider, locationStatusProvider);
    }

    @Override
    public final GpsEventsRepo get() {
        return new GpsEventsRepo(this.contextProvider.get(), this.locationStatusProvider.get());
    }
}
