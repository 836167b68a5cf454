/*
 * Supplies the main map's MapProxy by asking a MapController, fetched from its provider, for its
 * MAIN-scope proxy and rejecting null.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class BusActivityInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
    private final BusActivityInjector.Module module;
    private final Provider<MapController> mapControllerProvider;

    private BusActivityInjector_Module_ProvideMapProxyFactory(BusActivityInjector.Module module,
                                                              Provider<MapController> provider) {
        this.module = module;
        this.mapControllerProvider = provider;
    }

    public static BusActivityInjector_Module_ProvideMapProxyFactory create(BusActivityInjector.Module module,
                                                                           Provider<MapController> provider) {
        return new BusActivityInjector_Module_ProvideMapProxyFactory(module, provider);
    }

    @Override
    public final MapProxy get() {
        // The provider is read on every call, so the proxy comes from whichever MapController the
        // provider yields at that moment.
        return provideMapProxy(mapControllerProvider.get());
    }

    /**
     * Static entry that works without a factory instance; it needs only a MapController and throws
     * a NullPointerException when the module helper returns null.
     */
    public static MapProxy provideMapProxy(MapController mapController) {
        return Preconditions.checkNotNull(BusActivityInjector.Module.getMainMapProxy(mapController),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
