/*
 * Dagger factory that builds a SearchMapNavigator on every get(), passing it the RootNavigator
 * obtained from the stored provider.
 */
package ru.yandex.yandexbus.inhouse.search.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class SearchMapNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigatorProvider;

    private SearchMapNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    public static SearchMapNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
        return new SearchMapNavigator_Factory(rootNavigatorProvider);
    }

    /**
     * There is no caching here: each call asks the provider again and returns a new navigator.
     */
    @Override
    public final Object get() {
        return new SearchMapNavigator(
                this.rootNavigatorProvider.get());
    }
}
