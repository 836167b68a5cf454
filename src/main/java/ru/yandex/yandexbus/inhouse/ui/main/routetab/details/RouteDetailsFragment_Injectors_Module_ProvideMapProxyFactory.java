/*
 * Dagger factory for the route details MapProxy binding. get() takes a MapProxy from the injected
 * provider, passes it through the static provideMapProxy and returns the result. Instances come
 * only from create, because the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RouteDetailsFragment_Injectors_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
    private final RouteDetailsFragment.Injectors.Module module;
    private final Provider<MapProxy> mapProxyProvider;

    private RouteDetailsFragment_Injectors_Module_ProvideMapProxyFactory(RouteDetailsFragment.Injectors.Module module2, Provider<MapProxy> mapProxyProvider2) {
        this.module = module2;
        this.mapProxyProvider = mapProxyProvider2;
    }

    @Override
    public final MapProxy get() {
        // If the module method returns null, checkNotNull throws NullPointerException instead of
        // returning.
        return (MapProxy) Preconditions.checkNotNull(RouteDetailsFragment.Injectors.Module.provideMapProxy(this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RouteDetailsFragment_Injectors_Module_ProvideMapProxyFactory create(RouteDetailsFragment.Injectors.Module module2, Provider<MapProxy> mapProxyProvider2) {
        return new RouteDetailsFragment_Injectors_Module_ProvideMapProxyFactory(module2, mapProxyProvider2);
    }
}
