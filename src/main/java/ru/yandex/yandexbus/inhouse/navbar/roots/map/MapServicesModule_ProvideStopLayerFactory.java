/*
 * Supplies the StopLayers object from a Context and a MapProxy. create stores the two providers.
 * get resolves them in that order, passes them to MapServicesModule.INSTANCE.createStopLayers and
 * casts the non-null result to StopLayers.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public final class MapServicesModule_ProvideStopLayerFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;
  
  private MapServicesModule_ProvideStopLayerFactory(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }
  
  public static MapServicesModule_ProvideStopLayerFactory create(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    return new MapServicesModule_ProvideStopLayerFactory(module, contextProvider, mapProxyProvider);
  }
  
  @Override
  public final Object get()
  {
    return (StopLayers)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createStopLayers(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
