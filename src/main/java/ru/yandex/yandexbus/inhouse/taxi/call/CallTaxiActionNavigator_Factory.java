/*
 * Creates CallTaxiActionNavigator objects bound to a FragmentActivity and a TaxiManager, both read
 * at get() time from providers stored by create().
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class CallTaxiActionNavigator_Factory implements Factory {
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<TaxiManager> taxiManagerProvider;

    private CallTaxiActionNavigator_Factory(Provider<FragmentActivity> provider, Provider<TaxiManager> provider2) {
        this.fragmentActivityProvider = provider;
        this.taxiManagerProvider = provider2;
    }

    public static CallTaxiActionNavigator_Factory create(Provider<FragmentActivity> provider, Provider<TaxiManager> provider2) {
        return new CallTaxiActionNavigator_Factory(provider, provider2);
    }

    @Override
    public final Object get() {
        // The activity is fetched per call, so each navigator holds whichever activity the
        // provider returned when it was built.
        return new CallTaxiActionNavigator(this.fragmentActivityProvider.get(), this.taxiManagerProvider.get());
    }
}
