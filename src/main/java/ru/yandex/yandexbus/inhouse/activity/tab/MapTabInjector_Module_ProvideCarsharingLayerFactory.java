/*
 * Dagger factory for the carsharing layer. It holds providers for Context and MapProxy. Each get
 * pulls both and calls the static Module.createCarsharingLayer, so every call creates a new
 * carsharing layer with its own freshly created map layer.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class MapTabInjector_Module_ProvideCarsharingLayerFactory implements Factory<CarsharingLayer> {
  private final MapTabInjector.Module module;

  private final Provider<Context> contextProvider;

  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvideCarsharingLayerFactory(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  @Override
  public CarsharingLayer get() {  
    // Context is fetched before the proxy, in parameter order; a null return throws
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.<CarsharingLayer>checkNotNull(
        MapTabInjector.Module.createCarsharingLayer(
            contextProvider.get(), 
            mapProxyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the module is
   * stored, but get calls the static provider.
   */
  public static MapTabInjector_Module_ProvideCarsharingLayerFactory create(MapTabInjector.Module module, Provider<Context> contextProvider, Provider<MapProxy> mapProxyProvider) {  
    return new MapTabInjector_Module_ProvideCarsharingLayerFactory(module, contextProvider, mapProxyProvider);
  }
}
