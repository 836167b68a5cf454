/*
 * Creates CallTaxiActionAnalyticsSender objects: create() stores a TaxiAppAvailabilityChecker
 * provider and each get() asks it for a checker and wraps it in a new sender.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker;

public final class CallTaxiActionAnalyticsSender_Factory implements Factory {
    private final Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider;

    private CallTaxiActionAnalyticsSender_Factory(Provider<TaxiAppAvailabilityChecker> provider) {
        this.taxiAppAvailabilityCheckerProvider = provider;
    }

    public static CallTaxiActionAnalyticsSender_Factory create(Provider<TaxiAppAvailabilityChecker> provider) {
        return new CallTaxiActionAnalyticsSender_Factory(provider);
    }

    @Override
    public final Object get() {
        // The checker is requested on every call, not cached by this factory.
        return new CallTaxiActionAnalyticsSender(this.taxiAppAvailabilityCheckerProvider.get());
    }
}
