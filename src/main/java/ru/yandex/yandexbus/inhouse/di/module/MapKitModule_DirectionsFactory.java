/*
 * Supplies Directions from DirectionsFactory's singleton through the static
 * MapKitModule.getDirections, and needs no other dependency.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.directions.Directions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapKitModule_DirectionsFactory implements Factory<Directions> {
  private final MapKitModule module;

  private MapKitModule_DirectionsFactory(MapKitModule module) {
    this.module = module;
  }

  @Override
  public Directions get() {
    // The source is DirectionsFactory.getInstance, so repeated gets hand back that shared instance
    // after the null check.
    return Preconditions.checkNotNull(MapKitModule.getDirections(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_DirectionsFactory create(MapKitModule module) {
    return new MapKitModule_DirectionsFactory(module);
  }
}
