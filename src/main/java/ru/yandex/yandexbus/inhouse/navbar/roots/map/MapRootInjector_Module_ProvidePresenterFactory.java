/*
 * Dagger factory that supplies MapRootContract.Presenter. Each get() takes a MapRootPresenter from
 * its provider, passes it through the module's providePresenter method and returns that method's
 * result. Unlike the navigator factory, it constructs nothing itself: the concrete presenter comes
 * entirely from the provider.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapRootInjector_Module_ProvidePresenterFactory implements Factory {
    private final MapRootInjector.Module module;
    private final Provider<MapRootPresenter> presenterProvider;

    public MapRootInjector_Module_ProvidePresenterFactory(MapRootInjector.Module module, Provider<MapRootPresenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public MapRootContract.Presenter providePresenter() {
        // A null returned by the module becomes a NullPointerException carrying the given message,
        // rather than a null presenter.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapRootContract.Presenter> create(MapRootInjector.Module module, Provider<MapRootPresenter> presenterProvider) {
        return new MapRootInjector_Module_ProvidePresenterFactory(module, presenterProvider);
    }

    @Override
    public Object get() {
        return this.providePresenter();
    }
}
