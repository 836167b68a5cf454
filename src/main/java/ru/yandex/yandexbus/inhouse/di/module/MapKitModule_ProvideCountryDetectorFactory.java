/*
 * Supplies a CountryDetector by resolving the Android context, the location service and the search
 * manager and passing them to the static MapKitModule.createCountryDetector. The detector is the
 * input that MapKitModule.createFeatureCountryProvider takes, which in turn feeds
 * createFeatureManager.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import com.yandex.mapkit.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;

public final class MapKitModule_ProvideCountryDetectorFactory implements Factory<CountryDetector> {
  private final MapKitModule module;

  /**
   * All three inputs are Providers, read only inside get, so constructing the factory resolves
   * none of them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private MapKitModule_ProvideCountryDetectorFactory(MapKitModule module,
      Provider<Context> contextProvider, Provider<LocationService> locationServiceProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public CountryDetector get() {
    // Arguments resolve in the order context, location service, search manager. Every get
    // constructs a new detector, and a null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(MapKitModule.createCountryDetector(contextProvider.get(), locationServiceProvider.get(), searchManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideCountryDetectorFactory create(MapKitModule module,
      Provider<Context> contextProvider, Provider<LocationService> locationServiceProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new MapKitModule_ProvideCountryDetectorFactory(module, contextProvider, locationServiceProvider, searchManagerProvider);
  }
}
