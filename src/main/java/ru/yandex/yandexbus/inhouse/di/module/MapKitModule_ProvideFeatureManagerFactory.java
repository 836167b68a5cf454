/*
 * Supplies a FeatureManager built by the static MapKitModule.createFeatureManager from the
 * FeatureCountryProvider binding. A call to get() resolves that provider first, so any failure
 * there surfaces before the manager is made, and the manager is rebuilt on each call.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;

public final class MapKitModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final MapKitModule module;

  private final Provider<FeatureCountryProvider> featureCountryProviderProvider;

  private MapKitModule_ProvideFeatureManagerFactory(MapKitModule module,
      Provider<FeatureCountryProvider> featureCountryProviderProvider) {
    this.module = module;
    this.featureCountryProviderProvider = featureCountryProviderProvider;
  }

  @Override
  public FeatureManager get() {
    // A null from createFeatureManager is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        MapKitModule.createFeatureManager(featureCountryProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideFeatureManagerFactory create(MapKitModule module,
      Provider<FeatureCountryProvider> featureCountryProviderProvider) {
    return new MapKitModule_ProvideFeatureManagerFactory(module, featureCountryProviderProvider);
  }
}
