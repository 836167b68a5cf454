/*
 * Dagger factory for TransportSettingsNavigator. Each get call asks the RootNavigator provider for
 * a navigator and wraps it in a new TransportSettingsNavigator.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class TransportSettingsNavigator_Factory implements Factory<TransportSettingsNavigator> {
    private final Provider<RootNavigator> rootNavigatorProvider;

    public TransportSettingsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
        assert rootNavigatorProvider != null;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    @Override
    public TransportSettingsNavigator get() {
        // Nothing is cached here, so every call constructs a new navigator.
        return new TransportSettingsNavigator(this.rootNavigatorProvider.get());
    }

    public static Factory<TransportSettingsNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
        return new TransportSettingsNavigator_Factory(rootNavigatorProvider);
    }
}
