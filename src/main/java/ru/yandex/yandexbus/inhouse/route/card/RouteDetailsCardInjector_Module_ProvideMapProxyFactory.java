/*
 * Supplies MapProxy to the card's graph through the Module. On each get, it takes a MapProxy from
 * the injected provider and passes it through Module.provideMapProxy. It then rejects a null
 * result with NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RouteDetailsCardInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final RouteDetailsCardInjector.Module module;
  private final Provider<MapProxy> mapProxyProvider;

  @Override
  public MapProxy get() {  
    return provideMapProxy();  
  }

  public RouteDetailsCardInjector_Module_ProvideMapProxyFactory(RouteDetailsCardInjector.Module module, Provider<MapProxy> mapProxyProvider) {  
    // These asserts take effect only with -ea; otherwise null arguments are stored and fail on the
    // first get.
    assert module != null;
    this.module = module;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  public MapProxy provideMapProxy() {  
    // The argument is fetched fresh from mapProxyProvider on every call, so whether callers share
    // one MapProxy depends on that provider's scoping.
    return Preconditions.checkNotNull(
        module.provideMapProxy(mapProxyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<MapProxy> create(RouteDetailsCardInjector.Module module, Provider<MapProxy> mapProxyProvider) {  
      return new RouteDetailsCardInjector_Module_ProvideMapProxyFactory(module, mapProxyProvider);  
  }
}
