/*
 * Supplies MapsAnalytics instances to the injector by calling MapModule.provideMapsAnalytics with
 * a Map and a LocationService taken from the two providers. The factory itself keeps no result, so
 * each get() asks both providers again and calls the module again; any sharing of instances comes
 * from how the providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.map.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;

public final class MapModule_ProvideMapsAnalyticsFactory implements Factory<MapsAnalytics> {
  private final MapModule module;

  private final Provider<Map> mapProvider;

  private final Provider<LocationService> locationProvider;

  public MapModule_ProvideMapsAnalyticsFactory(
      MapModule module,
      Provider<Map> mapProvider,
      Provider<LocationService> locationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public MapsAnalytics get() {
    // A null from the module is turned into an exception here with this message, so it never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideMapsAnalytics(mapProvider.get(), locationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsAnalytics> create(
      MapModule module,
      Provider<Map> mapProvider,
      Provider<LocationService> locationProvider) {
    return new MapModule_ProvideMapsAnalyticsFactory(module, mapProvider, locationProvider);
  }
}
