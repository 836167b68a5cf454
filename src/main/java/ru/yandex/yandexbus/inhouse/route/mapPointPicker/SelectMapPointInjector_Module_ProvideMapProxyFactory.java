/*
 * Factory that produces the picker's MapProxy. It takes a MapController from its provider, passes
 * it to Module.provideMapProxy and rejects a null result. Each get repeats both steps, so the
 * vehicle-hiding setup in provideMapProxy runs on every call.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SelectMapPointInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final SelectMapPointInjector.Module module;
  private final Provider<MapController> mapControllerProvider;

  public SelectMapPointInjector_Module_ProvideMapProxyFactory(
      SelectMapPointInjector.Module module, Provider<MapController> mapControllerProvider) {  
    assert module != null;
    this.module = module;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public MapProxy get() {  
    // The controller is fetched inside get rather than in the constructor, so its provider is
    // consulted only when a proxy is requested.
    return Preconditions.checkNotNull(
        module.provideMapProxy(mapControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapProxy> create(
      SelectMapPointInjector.Module module, Provider<MapController> mapControllerProvider) {  
    return new SelectMapPointInjector_Module_ProvideMapProxyFactory(module, mapControllerProvider);
  }
}
