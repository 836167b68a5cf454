/*
 * Dagger factory that exposes FavoritesNavigator as FavoritesContract.Navigator. get() takes a
 * navigator from the provider and routes it through Module.provideNavigator, which returns it
 * unchanged.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesInjector_Module_ProvideFavoritesNavigatorFactory implements Factory {
    private Provider<FavoritesNavigator> navigatorProvider;

    public FavoritesInjector_Module_ProvideFavoritesNavigatorFactory(Provider<FavoritesNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static FavoritesInjector_Module_ProvideFavoritesNavigatorFactory create(Provider<FavoritesNavigator> navigatorProvider) {
        return new FavoritesInjector_Module_ProvideFavoritesNavigatorFactory(navigatorProvider);
    }

    @Override
    public final Object get() {
        return provideFavoritesNavigator(this.navigatorProvider.get());
    }

    public static FavoritesContract.Navigator provideFavoritesNavigator(FavoritesNavigator favoritesNavigator) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // yields null. A broken binding therefore fails here, at provision time, rather than where
        // the navigator is later used.
        return Preconditions.checkNotNull(FavoritesInjector.Module.provideNavigator(favoritesNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
