/*
 * Creates StopMapNavigator objects, each built around the RootNavigator the stored provider
 * returns when get() is called.
 */
package ru.yandex.yandexbus.inhouse.stop.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class StopMapNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigatorProvider;

    private StopMapNavigator_Factory(Provider<RootNavigator> provider) {
        this.rootNavigatorProvider = provider;
    }

    public static StopMapNavigator_Factory create(Provider<RootNavigator> provider) {
        return new StopMapNavigator_Factory(provider);
    }

    @Override
    public final Object get() {
        // A new navigator per call.
        return new StopMapNavigator(this.rootNavigatorProvider.get());
    }
}
