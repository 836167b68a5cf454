/*
 * Supplies the picker's map proxy. On every get it takes a map controller from its provider and
 * passes it to the module's provider method. A null proxy returned by the module becomes
 * NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector.Module;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SelectMapPointInjector_Module_ProvideMapProxyFactory implements Factory<MapProxy> {  
  private final Module module;
  private final Provider<MapController> mapControllerProvider;

  @Override
  public MapProxy get() {  
    return provideMapProxy();
  }

  public SelectMapPointInjector_Module_ProvideMapProxyFactory(Module module, Provider<MapController> mapControllerProvider) {  
    assert module != null;
    this.module = module;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public MapProxy provideMapProxy() {  
    // Each call fetches a controller and runs the module method again, including that method's
    // vehicle-visibility side effect.
    return Preconditions.checkNotNull(module.provideMapProxy(mapControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapProxy> create(Module module, Provider<MapController> mapControllerProvider) {  
    // Static entry point, equivalent to calling the constructor.
    return new SelectMapPointInjector_Module_ProvideMapProxyFactory(module, mapControllerProvider);
  }
}
