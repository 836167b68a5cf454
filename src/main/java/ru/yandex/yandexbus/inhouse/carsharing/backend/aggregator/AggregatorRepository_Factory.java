/*
 * Dagger factory that builds an AggregatorRepository from four providers: the aggregator service,
 * location service, car-share settings and region settings. create() keeps the providers without
 * resolving them. Each get() resolves all four and constructs a new repository, so whether
 * instances are shared is decided by each provider's scope, not here.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class AggregatorRepository_Factory implements Factory<AggregatorRepository> {
  private final Provider<AggregatorService> aggregatorServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<CarshareSettings> carshareSettingsProvider;

  private final Provider<RegionSettings> regionSettingsProvider;

  /**
   * The constructor is private, so create() is the only way in, which keeps the factory's
   * construction in one place.
   */
  private AggregatorRepository_Factory(
      Provider<AggregatorService> aggregatorServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CarshareSettings> carshareSettingsProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    this.aggregatorServiceProvider = aggregatorServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.carshareSettingsProvider = carshareSettingsProvider;
    this.regionSettingsProvider = regionSettingsProvider;
  }

  @Override
  public AggregatorRepository get() {
    // Arguments are passed in the repository constructor's order. A provider that fails at this
    // point makes get() fail without producing a repository.
    return new AggregatorRepository(aggregatorServiceProvider.get(), locationServiceProvider.get(), carshareSettingsProvider.get(), regionSettingsProvider.get());
  }

  /**
   * No dependency is touched here, so building the factory graph has no side effects.
   */
  public static AggregatorRepository_Factory create(
      Provider<AggregatorService> aggregatorServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CarshareSettings> carshareSettingsProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    return new AggregatorRepository_Factory(aggregatorServiceProvider, locationServiceProvider, carshareSettingsProvider, regionSettingsProvider);
  }
}
