/*
 * Supplies UnsupportedCityDetector instances for dependency injection, built from a
 * LocationService provider and a RegionSettings provider. The constructor is private, so the
 * providers are fixed through create. Each get call reads both providers and constructs a new
 * detector.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class UnsupportedCityDetector_Factory implements Factory {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RegionSettings> regionSettingsProvider;

  private UnsupportedCityDetector_Factory(Provider<LocationService> locationServiceProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.regionSettingsProvider = regionSettingsProvider;
  }

  /**
   * Arguments go to the constructor with the location service first, then the region settings.
   */
  @Override
  public final Object get() {
    return new UnsupportedCityDetector(locationServiceProvider.get(), regionSettingsProvider.get());
  }

  public static UnsupportedCityDetector_Factory create(
      Provider<LocationService> locationServiceProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    return new UnsupportedCityDetector_Factory(locationServiceProvider, regionSettingsProvider);
  }
}
