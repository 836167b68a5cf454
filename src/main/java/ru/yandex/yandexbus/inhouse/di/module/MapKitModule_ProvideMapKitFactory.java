/*
 * Supplies MapKit by calling the static MapKitModule.getMapKit, with no other binding as input.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.MapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapKitModule_ProvideMapKitFactory implements Factory<MapKit> {
  private final MapKitModule module;

  private MapKitModule_ProvideMapKitFactory(MapKitModule module) {
    this.module = module;
  }

  @Override
  public MapKit get() {
    // A null from getMapKit fails here with a NullPointerException, so anything injected with
    // MapKit never receives null from this binding.
    return Preconditions.checkNotNull(
        MapKitModule.getMapKit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideMapKitFactory create(MapKitModule module) {
    return new MapKitModule_ProvideMapKitFactory(module);
  }
}
