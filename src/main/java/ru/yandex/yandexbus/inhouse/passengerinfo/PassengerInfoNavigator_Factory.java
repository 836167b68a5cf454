/*
 * Dagger factory for PassengerInfoNavigator. Each get() call pulls a RootNavigator and a
 * ResourceProvider from their providers and builds a new navigator, and create() builds one from
 * instances already at hand. No instance is cached here, so every call yields a separate object.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider;

public final class PassengerInfoNavigator_Factory implements Factory {

    private Provider<RootNavigator> navigatorProvider;

    private Provider<ResourceProvider> resourceProviderProvider;

    public PassengerInfoNavigator_Factory(Provider<RootNavigator> navigatorProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override public final Object get() {
        return new PassengerInfoNavigator(navigatorProvider.get(), resourceProviderProvider.get());
    }

    public static PassengerInfoNavigator create(RootNavigator navigator, ResourceProvider resourceProvider) {
        return new PassengerInfoNavigator(navigator, resourceProvider);
    }
}
