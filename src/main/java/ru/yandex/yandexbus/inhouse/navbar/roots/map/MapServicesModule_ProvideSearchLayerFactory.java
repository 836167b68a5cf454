/*
 * Supplies a SearchLayer from a Context and a MapProxy. The factory holds one provider for each.
 * get resolves both on every call and forwards them to
 * MapServicesModule.INSTANCE.createSearchLayer.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;

public final class MapServicesModule_ProvideSearchLayerFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;
  
  private MapServicesModule_ProvideSearchLayerFactory(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }
  
  public static MapServicesModule_ProvideSearchLayerFactory create(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    return new MapServicesModule_ProvideSearchLayerFactory(module, contextProvider, mapProxyProvider);
  }
  
  @Override
  public final Object get()
  {
    return (SearchLayer)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createSearchLayer(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
