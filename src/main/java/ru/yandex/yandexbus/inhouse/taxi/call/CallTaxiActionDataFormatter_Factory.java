/*
 * Builds CallTaxiActionDataFormatter objects around Android Resources taken from the stored
 * provider at each get() call.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallTaxiActionDataFormatter_Factory implements Factory {
    private final Provider<Resources> resourcesProvider;

    private CallTaxiActionDataFormatter_Factory(Provider<Resources> provider) {
        this.resourcesProvider = provider;
    }

    public static CallTaxiActionDataFormatter_Factory create(Provider<Resources> provider) {
        return new CallTaxiActionDataFormatter_Factory(provider);
    }

    @Override
    public final Object get() {
        // Resources are fetched at call time, so the formatter gets whatever the provider returns
        // then.
        return new CallTaxiActionDataFormatter(this.resourcesProvider.get());
    }
}
