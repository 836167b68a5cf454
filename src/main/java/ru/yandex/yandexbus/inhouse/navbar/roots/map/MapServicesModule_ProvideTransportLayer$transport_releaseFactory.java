/*
 * Supplies a TransportLayer from a Context and a MapProxy. The two providers are held from create
 * onward and resolved only inside get. get forwards them to
 * MapServicesModule.INSTANCE.createTransportLayer.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class MapServicesModule_ProvideTransportLayer$transport_releaseFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;
  
  private MapServicesModule_ProvideTransportLayer$transport_releaseFactory(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }
  
  public static MapServicesModule_ProvideTransportLayer$transport_releaseFactory create(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    return new MapServicesModule_ProvideTransportLayer$transport_releaseFactory(module, contextProvider, mapProxyProvider);
  }
  
  /**
   * Each call resolves both providers once, context first, and caches nothing. It throws a
   * NullPointerException rather than return a null layer.
   */
  @Override
  public final Object get()
  {
    return (TransportLayer)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createTransportLayer(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
