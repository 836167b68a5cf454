/*
 * Supplies the map's VisibleRegion, read through MapModule.visibleRegionOf from the
 * MapController's wrapper and map at the moment get() runs. It has a public constructor and no
 * module or create() method.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;

public final class MapModule_ProvideVisibleRegionFactory implements Factory<VisibleRegion> {
  private Provider<MapController> mapControllerProvider;

  public MapModule_ProvideVisibleRegionFactory(Provider<MapController> mapControllerProvider) {
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public VisibleRegion get() {
    return provideVisibleRegion(mapControllerProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below if the map returns no visible region.
   */
  public static VisibleRegion provideVisibleRegion(MapController mapController) {
    return Preconditions.checkNotNull(
        MapModule.visibleRegionOf(mapController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
