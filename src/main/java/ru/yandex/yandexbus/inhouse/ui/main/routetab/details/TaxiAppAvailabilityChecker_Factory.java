/*
 * Builds a TaxiAppAvailabilityChecker from a Context and a TaxiManager, each fetched from its
 * provider only when get() is called; create() is the only way to obtain the factory, since its
 * constructor is private.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class TaxiAppAvailabilityChecker_Factory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<TaxiManager> taxiManagerProvider;

    private TaxiAppAvailabilityChecker_Factory(Provider<Context> provider, Provider<TaxiManager> provider2) {
        this.contextProvider = provider;
        this.taxiManagerProvider = provider2;
    }

    public static TaxiAppAvailabilityChecker_Factory create(Provider<Context> provider, Provider<TaxiManager> provider2) {
        return new TaxiAppAvailabilityChecker_Factory(provider, provider2);
    }

    @Override
    public final Object get() {
        // A fresh checker on each call; whether its context and manager are shared between calls
        // depends on the providers.
        return new TaxiAppAvailabilityChecker(contextProvider.get(), taxiManagerProvider.get());
    }
}
