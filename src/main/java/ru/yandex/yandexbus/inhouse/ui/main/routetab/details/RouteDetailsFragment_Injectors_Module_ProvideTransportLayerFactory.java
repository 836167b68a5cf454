/*
 * Dagger factory for the route details TransportLayer. get() takes a Context and a MapProxy from
 * their providers and builds the layer through the module's static provideTransportLayer. The
 * constructor is private, so create is the only way to get an instance.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class RouteDetailsFragment_Injectors_Module_ProvideTransportLayerFactory implements Factory<TransportLayer> {
    private final Provider<Context> contextProvider;
    private final RouteDetailsFragment.Injectors.Module module;
    private final Provider<MapProxy> mapProxyProvider;

    /**
     * Parameters come in the order module, context, map proxy. create uses the same order, which
     * differs from the order the fields are declared in.
     */
    private RouteDetailsFragment_Injectors_Module_ProvideTransportLayerFactory(RouteDetailsFragment.Injectors.Module module2, Provider<Context> contextProvider2, Provider<MapProxy> mapProxyProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
        this.mapProxyProvider = mapProxyProvider2;
    }

    @Override
    public final TransportLayer get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // MapProxy provider. A null layer makes checkNotNull throw NullPointerException.
        return (TransportLayer) Preconditions.checkNotNull(RouteDetailsFragment.Injectors.Module.provideTransportLayer(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RouteDetailsFragment_Injectors_Module_ProvideTransportLayerFactory create(RouteDetailsFragment.Injectors.Module module2, Provider<Context> contextProvider2, Provider<MapProxy> mapProxyProvider2) {
        return new RouteDetailsFragment_Injectors_Module_ProvideTransportLayerFactory(module2, contextProvider2, mapProxyProvider2);
    }
}
