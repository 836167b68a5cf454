/*
 * Dagger factory that builds a TransportLayer on each get() by passing the Context and MapProxy
 * from its providers to RouteRootInjector.Module.provideTransportLayer. It keeps no result, so
 * each call returns whatever the module returns for that call.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class RouteRootInjector_Module_ProvideTransportLayerFactory implements Factory<TransportLayer> {
  private final RouteRootInjector.Module module;

  private final Provider<Context> contextProvider;

  private final Provider<MapProxy> mapProxyProvider;

  public RouteRootInjector_Module_ProvideTransportLayerFactory(RouteRootInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  @Override
  public TransportLayer get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideTransportLayer(contextProvider.get(), mapProxyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransportLayer> create(RouteRootInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {
    return new RouteRootInjector_Module_ProvideTransportLayerFactory(module, contextProvider, mapProxyProvider);
  }
}
