/*
 * Dagger factory for the place layer. It keeps providers for Context and MapProxy. Each get pulls
 * both and calls the static Module.createPlaceLayer, which wraps the proxy's named places and
 * selected-place layers in a new PlaceLayer.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;

public final class MapTabInjector_Module_ProvidePlaceLayerFactory implements Factory<PlaceLayer> {
  private final MapTabInjector.Module module;

  private final Provider<Context> contextProvider;

  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvidePlaceLayerFactory(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  @Override
  public PlaceLayer get() {  
    // Context is pulled before the proxy; a null layer throws NullPointerException with this
    // message.
    return Preconditions.<PlaceLayer>checkNotNull(
        MapTabInjector.Module.createPlaceLayer(
            contextProvider.get(), 
            mapProxyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Private constructor, so callers build the factory through this method; the module is kept
   * alongside the two providers.
   */
  public static MapTabInjector_Module_ProvidePlaceLayerFactory create(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {  
    return new MapTabInjector_Module_ProvidePlaceLayerFactory(module, contextProvider, mapProxyProvider);
  }
}
