/*
 * Supplies a MapProxy for the route variants graph by taking one from an upstream provider and
 * passing it through the module's provideMapProxy, which returns the object that is injected. Each
 * get() repeats both calls, since this factory keeps no cached instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RouteVariantsInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final RouteVariantsInjector.Module module;

  private final Provider<MapProxy> mapProxyProvider;

  public RouteVariantsInjector_Module_ProvideMapProxyFactory(RouteVariantsInjector.Module module, Provider<MapProxy> mapProxyProvider) {  
    assert module != null;
    this.module = module;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  @Override
  public MapProxy get() {  
    // A null result from the module throws NullPointerException with this message, so null never
    // reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideMapProxy(mapProxyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapProxy> create(RouteVariantsInjector.Module module, Provider<MapProxy> mapProxyProvider) {  
    return new RouteVariantsInjector_Module_ProvideMapProxyFactory(module, mapProxyProvider);
  }
}
