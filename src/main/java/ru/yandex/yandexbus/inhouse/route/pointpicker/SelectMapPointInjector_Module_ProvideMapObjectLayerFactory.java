/*
 * Dagger factory for the pin layer of the point picker. get() fetches a MapProxy from its provider
 * and asks the module for the SELECT_MAP_POINT_PIN layer of that proxy. A null layer is rejected.
 * Instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SelectMapPointInjector_Module_ProvideMapObjectLayerFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;
  private final Provider<MapProxy> proxyProvider;

  private SelectMapPointInjector_Module_ProvideMapObjectLayerFactory(SelectMapPointInjector.Module paramModule, Provider<MapProxy> paramProvider)
  {
    this.module = paramModule;
    this.proxyProvider = paramProvider;
  }

  public static SelectMapPointInjector_Module_ProvideMapObjectLayerFactory create(SelectMapPointInjector.Module paramModule, Provider<MapProxy> paramProvider)
  {
    return new SelectMapPointInjector_Module_ProvideMapObjectLayerFactory(paramModule, paramProvider);
  }

  /**
   * Each call first obtains a proxy, which may run provideMapProxy again and reset its enabled
   * option, depending on how the proxy provider is scoped.
   */
  public final Object get()
  {
    MapObjectLayer localMapObjectLayer = SelectMapPointInjector.Module.provideSelectMapPointLayer((MapProxy)this.proxyProvider.get());
    return (MapObjectLayer)Preconditions.checkNotNull(localMapObjectLayer, "Cannot return null from a non-@Nullable @Provides method");
  }
}
