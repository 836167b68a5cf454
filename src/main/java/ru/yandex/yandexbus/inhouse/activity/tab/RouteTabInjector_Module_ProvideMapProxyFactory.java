/*
 * Supplies the route tab's MapProxy for injection: each get() takes a MapController from its
 * provider and passes it to RouteTabInjector.Module.provideMapProxy, which returns the proxy for
 * the routes scope.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RouteTabInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final RouteTabInjector.Module module;
  private final Provider<MapController> mapControllerProvider;

  private RouteTabInjector_Module_ProvideMapProxyFactory(
      RouteTabInjector.Module module,
      Provider<MapController> mapControllerProvider) {
    this.module = module;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static RouteTabInjector_Module_ProvideMapProxyFactory create(
      RouteTabInjector.Module module,
      Provider<MapController> mapControllerProvider) {
    return new RouteTabInjector_Module_ProvideMapProxyFactory(module, mapControllerProvider);
  }

  /**
   * A null proxy from the controller ends in a NullPointerException with the message below, so
   * injected code never receives null from this factory.
   */
  @Override
  public MapProxy get() {
    return Preconditions.checkNotNull(
        RouteTabInjector.Module.provideMapProxy(mapControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
