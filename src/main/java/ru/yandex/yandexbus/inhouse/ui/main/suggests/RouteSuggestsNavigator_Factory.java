/*
 * Supplies RouteSuggestsNavigator objects that wrap a RootNavigator. create() keeps the
 * RootNavigator provider, and each get() call builds a navigator around the value the provider
 * yields.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RouteSuggestsNavigator_Factory
        implements Factory<RouteSuggestsNavigator> {
    private final Provider<RootNavigator> rootNavigatorProvider;

    private RouteSuggestsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    @Override
    public RouteSuggestsNavigator get() {
        // A new navigator is made on each call, whatever the provider returns for RootNavigator.
        return new RouteSuggestsNavigator(rootNavigatorProvider.get());
    }

    public static RouteSuggestsNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
        return new RouteSuggestsNavigator_Factory(rootNavigatorProvider);
    }
}
