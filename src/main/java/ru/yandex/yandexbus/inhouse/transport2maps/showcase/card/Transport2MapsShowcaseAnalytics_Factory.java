/*
 * Dagger factory that builds Transport2MapsShowcaseAnalytics from a Context supplied by a
 * provider.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transport2MapsShowcaseAnalytics_Factory implements Factory {
    private final Provider<Context> context;

    private Transport2MapsShowcaseAnalytics_Factory(Provider<Context> provider) {
        this.context = provider;
    }

    public static Transport2MapsShowcaseAnalytics_Factory create(Provider<Context> provider) {
        return new Transport2MapsShowcaseAnalytics_Factory(provider);
    }

    @Override
    public final Object get() {
        // The context is fetched from the provider on each call and a new analytics object is
        // built every time; the factory keeps no instance.
        return new Transport2MapsShowcaseAnalytics(this.context.get());
    }
}
