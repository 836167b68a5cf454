/*
 * Supplies a DrivingRouter by resolving Directions and calling the static
 * MapKitModule.createDrivingRouter, which asks Directions for a router.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.directions.Directions;
import com.yandex.mapkit.directions.driving.DrivingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideDrivingRouterFactory implements Factory<DrivingRouter> {
  private final MapKitModule module;

  /**
   * Directions is resolved only inside get, not at construction.
   */
  private final Provider<Directions> directionsProvider;

  private MapKitModule_ProvideDrivingRouterFactory(MapKitModule module,
      Provider<Directions> directionsProvider) {
    this.module = module;
    this.directionsProvider = directionsProvider;
  }

  @Override
  public DrivingRouter get() {
    // Each get requests a new router from Directions, and the driving serializer factory reads its
    // serializer from a router of this type.
    return Preconditions.checkNotNull(MapKitModule.createDrivingRouter(directionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideDrivingRouterFactory create(MapKitModule module,
      Provider<Directions> directionsProvider) {
    return new MapKitModule_ProvideDrivingRouterFactory(module, directionsProvider);
  }
}
