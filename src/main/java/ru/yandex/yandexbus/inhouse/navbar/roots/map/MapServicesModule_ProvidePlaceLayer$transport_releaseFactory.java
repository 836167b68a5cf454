/*
 * Supplies a PlaceLayer built from an Android Context and a MapProxy. create captures the two
 * providers. Each get call resolves both, passes them to
 * MapServicesModule.INSTANCE.createPlaceLayer and fails on a null result.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;

public final class MapServicesModule_ProvidePlaceLayer$transport_releaseFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;
  
  private MapServicesModule_ProvidePlaceLayer$transport_releaseFactory(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }
  
  public static MapServicesModule_ProvidePlaceLayer$transport_releaseFactory create(MapServicesModule module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider)
  {
    return new MapServicesModule_ProvidePlaceLayer$transport_releaseFactory(module, contextProvider, mapProxyProvider);
  }
  
  /**
   * The context is resolved before the map proxy. A null layer from the module method throws a
   * NullPointerException rather than reaching callers.
   */
  @Override
  public final Object get()
  {
    return (PlaceLayer)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createPlaceLayer(this.contextProvider.get(), this.mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
