/*
 * Dagger factory for the map tab's MapProxy. Each get asks the MapController provider for a
 * controller and passes it to the static Module.createMapProxy, which asks that controller for its
 * MAIN-scope proxy.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class MapTabInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final MapTabInjector.Module module;

  private final Provider<MapController> controllerProvider;

  private MapTabInjector_Module_ProvideMapProxyFactory(MapTabInjector.Module module, Provider<MapController> controllerProvider) {  
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MapProxy get() {  
    // A null proxy throws NullPointerException here; every layer factory depends on this value.
    return Preconditions.<MapProxy>checkNotNull(
        MapTabInjector.Module.createMapProxy(
            controllerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to build the factory; the module is stored but not needed for the static call.
   */
  public static MapTabInjector_Module_ProvideMapProxyFactory create(MapTabInjector.Module module, Provider<MapController> controllerProvider) {  
    return new MapTabInjector_Module_ProvideMapProxyFactory(module, controllerProvider);
  }
}
