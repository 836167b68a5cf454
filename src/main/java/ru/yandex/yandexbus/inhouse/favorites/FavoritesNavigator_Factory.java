/*
 * Creates a new favorites navigator on each get by fetching the root navigator from its provider
 * and passing it to the constructor.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class FavoritesNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigatorProvider;

    @Override
    public Object get() {
        return createNavigator();
    }

    public FavoritesNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
        assert rootNavigatorProvider != null;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    public FavoritesNavigator createNavigator() {
        // The root navigator is fetched when each navigator is created, not when the factory is
        // built, so the provider is consulted once per navigator.
        return new FavoritesNavigator(this.rootNavigatorProvider.get());
    }

    public static Factory<FavoritesNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
        return new FavoritesNavigator_Factory(rootNavigatorProvider);
    }
}
