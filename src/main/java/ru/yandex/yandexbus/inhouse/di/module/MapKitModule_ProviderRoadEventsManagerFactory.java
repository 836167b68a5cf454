/*
 * Supplies a RoadEventsManager from the MapKit binding through
 * MapKitModule.createRoadEventsManager. Unlike its neighbours, it holds no module and is created
 * with its public constructor rather than a create() method.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.road_events.RoadEventsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProviderRoadEventsManagerFactory implements Factory<RoadEventsManager> {
  private Provider<MapKit> mapKitProvider;

  public MapKitModule_ProviderRoadEventsManagerFactory(Provider<MapKit> mapKitProvider) {
    this.mapKitProvider = mapKitProvider;
  }

  @Override
  public RoadEventsManager get() {
    return provideRoadEventsManager(mapKitProvider.get());
  }

  /**
   * Null-checks the manager made from the given MapKit, and can be called without a factory
   * instance.
   */
  public static RoadEventsManager provideRoadEventsManager(MapKit mapKit) {
    return Preconditions.checkNotNull(
        MapKitModule.createRoadEventsManager(mapKit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
