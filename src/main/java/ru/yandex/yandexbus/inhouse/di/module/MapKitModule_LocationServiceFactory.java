/*
 * Supplies a LocationService built from a MapKit LocationManager and a MagneticCompass through the
 * static MapKitModule.createLocationService. Both inputs are Providers resolved inside get, and
 * each get constructs a new LocationServiceImpl.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass;

public final class MapKitModule_LocationServiceFactory implements Factory<LocationService> {
  private final MapKitModule module;

  /**
   * Held as a Provider, so the MapKit location manager is obtained only when a service is
   * requested.
   */
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MagneticCompass> magneticCompassProvider;

  private MapKitModule_LocationServiceFactory(MapKitModule module,
      Provider<LocationManager> locationManagerProvider,
      Provider<MagneticCompass> magneticCompassProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.magneticCompassProvider = magneticCompassProvider;
  }

  @Override
  public LocationService get() {
    // The location manager is resolved before the compass by left-to-right argument order, and two
    // gets yield two separate LocationServiceImpl objects.
    return Preconditions.checkNotNull(MapKitModule.createLocationService(locationManagerProvider.get(), magneticCompassProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_LocationServiceFactory create(MapKitModule module,
      Provider<LocationManager> locationManagerProvider,
      Provider<MagneticCompass> magneticCompassProvider) {
    return new MapKitModule_LocationServiceFactory(module, locationManagerProvider, magneticCompassProvider);
  }
}
