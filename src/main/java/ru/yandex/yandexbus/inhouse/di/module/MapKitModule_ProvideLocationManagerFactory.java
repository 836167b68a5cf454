/*
 * Supplies the MapKit LocationManager by handing the MapKit binding to
 * MapKitModule.createLocationManager; each get() repeats that call rather than keeping an
 * instance.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final MapKitModule module;

  private final Provider<MapKit> mapKitProvider;

  private MapKitModule_ProvideLocationManagerFactory(MapKitModule module,
      Provider<MapKit> mapKitProvider) {
    this.module = module;
    this.mapKitProvider = mapKitProvider;
  }

  @Override
  public LocationManager get() {
    // checkNotNull rejects a null manager with a NullPointerException, so consumers of this
    // binding always receive a non-null LocationManager or an exception.
    return Preconditions.checkNotNull(
        MapKitModule.createLocationManager(mapKitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideLocationManagerFactory create(MapKitModule module,
      Provider<MapKit> mapKitProvider) {
    return new MapKitModule_ProvideLocationManagerFactory(module, mapKitProvider);
  }
}
