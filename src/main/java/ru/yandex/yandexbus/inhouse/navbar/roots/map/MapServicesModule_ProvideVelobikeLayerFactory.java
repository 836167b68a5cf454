/*
 * Supplies a VelobikeLayer from a Context and a MapProxy. create stores both providers. Each get
 * call resolves them and passes them to MapServicesModule.INSTANCE.createVelobikeLayer, refusing a
 * null result.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public final class MapServicesModule_ProvideVelobikeLayerFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;
  
  private MapServicesModule_ProvideVelobikeLayerFactory(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }
  
  public static MapServicesModule_ProvideVelobikeLayerFactory create(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    return new MapServicesModule_ProvideVelobikeLayerFactory(module, contextProvider, mapProxyProvider);
  }
  
  /**
   * The context is obtained before the map proxy, each exactly once per call. A null layer from
   * the module method surfaces as a NullPointerException here.
   */
  @Override
  public final Object get()
  {
    return (VelobikeLayer)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createVelobikeLayer(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
