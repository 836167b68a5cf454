/*
 * Dagger factory that exposes FavoritesPresenter as FavoritesContract.Presenter. Each get() passes
 * whatever the provider returns through Module.providePresenter.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesInjector_Module_ProvideFavoritesPresenterFactory implements Factory {
    private Provider<FavoritesPresenter> presenterProvider;

    public FavoritesInjector_Module_ProvideFavoritesPresenterFactory(Provider<FavoritesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final Object get() {
        return provideFavoritesPresenter(this.presenterProvider.get());
    }

    public static FavoritesContract.Presenter provideFavoritesPresenter(FavoritesPresenter favoritesPresenter) {
        // A null from the module method becomes a NullPointerException carrying this message,
        // rather than a null binding.
        return Preconditions.checkNotNull(FavoritesInjector.Module.providePresenter(favoritesPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
