/*
 * Supplies an EdadealLayer for dependency injection by calling the module's provideEdadealLayer
 * with a context and a map proxy taken from their providers. Nothing is cached here: each get()
 * asks both providers and the module again. A null result becomes a NullPointerException carrying
 * the message shown.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class MapTabInjector_Module_ProvideEdadealLayerFactory implements Factory<EdadealLayer> {
    private final MapTabInjector.Module module;
    private final Provider<Context> contextProvider;
    private final Provider<MapProxy> mapProxyProvider;

    public MapTabInjector_Module_ProvideEdadealLayerFactory(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored as given and fail later in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
    }

    @Override
    public EdadealLayer get() {
        return Preconditions.checkNotNull(module.provideEdadealLayer(contextProvider.get(), mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the same factory as the constructor, for callers that want the Factory type.
     */
    public static Factory<EdadealLayer> create(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {
        return new MapTabInjector_Module_ProvideEdadealLayerFactory(module, contextProvider, mapProxyProvider);
    }
}
