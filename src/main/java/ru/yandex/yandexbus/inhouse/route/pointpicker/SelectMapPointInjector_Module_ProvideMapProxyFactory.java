/*
 * Dagger factory for the point picker's MapProxy. get() takes a MapController from its provider
 * and lets the module derive the POINT_SELECTION proxy, with its enabled option set to FALSE. A
 * null proxy is rejected with a NullPointerException. Instances come only from create.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SelectMapPointInjector_Module_ProvideMapProxyFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;
  private final Provider<MapController> providerProvider;

  private SelectMapPointInjector_Module_ProvideMapProxyFactory(SelectMapPointInjector.Module paramModule, Provider<MapController> paramProvider)
  {
    this.module = paramModule;
    this.providerProvider = paramProvider;
  }

  public static SelectMapPointInjector_Module_ProvideMapProxyFactory create(SelectMapPointInjector.Module paramModule, Provider<MapController> paramProvider)
  {
    return new SelectMapPointInjector_Module_ProvideMapProxyFactory(paramModule, paramProvider);
  }

  /**
   * The enabled option is set to FALSE inside provideMapProxy on every call, so each lookup
   * through this factory applies that setting again to the proxy that getProxy returns.
   */
  public final Object get()
  {
    MapProxy localMapProxy = SelectMapPointInjector.Module.provideMapProxy((MapController)this.providerProvider.get());
    return (MapProxy)Preconditions.checkNotNull(localMapProxy, "Cannot return null from a non-@Nullable @Provides method");
  }
}
