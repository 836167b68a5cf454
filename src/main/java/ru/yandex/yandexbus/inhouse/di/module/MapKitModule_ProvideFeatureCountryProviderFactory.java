/*
 * Supplies a FeatureCountryProvider by pulling a Context and a CountryDetector from their
 * providers and passing both to the static MapKitModule.createFeatureCountryProvider. Each get()
 * call asks both providers again and builds a fresh result, since nothing is cached here.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;

public final class MapKitModule_ProvideFeatureCountryProviderFactory implements Factory<FeatureCountryProvider> {
  private final MapKitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CountryDetector> countryDetectorProvider;

  private MapKitModule_ProvideFeatureCountryProviderFactory(MapKitModule module,
      Provider<Context> contextProvider,
      Provider<CountryDetector> countryDetectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countryDetectorProvider = countryDetectorProvider;
  }

  @Override
  public FeatureCountryProvider get() {
    // The Context is fetched before the CountryDetector. A null result from the module method
    // makes checkNotNull throw a NullPointerException with the message below, instead of handing
    // null to the graph.
    return Preconditions.checkNotNull(
        MapKitModule.createFeatureCountryProvider(contextProvider.get(), countryDetectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideFeatureCountryProviderFactory create(MapKitModule module,
      Provider<Context> contextProvider,
      Provider<CountryDetector> countryDetectorProvider) {
    return new MapKitModule_ProvideFeatureCountryProviderFactory(module, contextProvider, countryDetectorProvider);
  }
}
