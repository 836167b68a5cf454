/*
 * Supplies a LocationProxy by wrapping the LocationService binding through
 * MapKitModule.createLocationProxy. The service is resolved on every get(), and the proxy is
 * created anew each time because no instance is stored.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class MapKitModule_ProvideLocationProxyFactory implements Factory<LocationProxy> {
  private final MapKitModule module;

  private final Provider<LocationService> locationServiceProvider;

  private MapKitModule_ProvideLocationProxyFactory(MapKitModule module,
      Provider<LocationService> locationServiceProvider) {
    this.module = module;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationProxy get() {
    // If createLocationProxy returns null, checkNotNull throws a NullPointerException with the
    // message below rather than injecting null.
    return Preconditions.checkNotNull(
        MapKitModule.createLocationProxy(locationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideLocationProxyFactory create(MapKitModule module,
      Provider<LocationService> locationServiceProvider) {
    return new MapKitModule_ProvideLocationProxyFactory(module, locationServiceProvider);
  }
}
