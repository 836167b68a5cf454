/*
 * Adapts the module's provideMapProxyWrapper method into a Factory: each get call pulls a MapProxy
 * from the captured provider, passes it to the module and returns the result.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RouteDetailsFragment_Injectors_Module_ProvideMapProxyWrapperFactory implements Factory<MapProxyWrapper> {
    private final RouteDetailsFragment.Injectors.Module module;
    private final Provider<MapProxy> mapProxyProvider;

    private RouteDetailsFragment_Injectors_Module_ProvideMapProxyWrapperFactory(RouteDetailsFragment.Injectors.Module module, Provider<MapProxy> provider) {
        this.module = module;
        this.mapProxyProvider = provider;
    }

    @Override
    public final MapProxyWrapper get() {
        // A null return from the module is rejected with a NullPointerException carrying this
        // message, since the provider method is not marked nullable.
        return (MapProxyWrapper) Preconditions.checkNotNull(this.module.provideMapProxyWrapper(this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module passed here is the instance whose method runs on every get.
     */
    public static RouteDetailsFragment_Injectors_Module_ProvideMapProxyWrapperFactory create(RouteDetailsFragment.Injectors.Module module, Provider<MapProxy> provider) {
        return new RouteDetailsFragment_Injectors_Module_ProvideMapProxyWrapperFactory(module, provider);
    }
}
