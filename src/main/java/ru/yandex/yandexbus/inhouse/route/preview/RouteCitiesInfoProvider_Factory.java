/*
 * Dagger factory that builds a RouteCitiesInfoProvider from the region settings supplied by its
 * provider.
 */
package ru.yandex.yandexbus.inhouse.route.preview;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class RouteCitiesInfoProvider_Factory implements Factory {
  private final Provider<RegionSettings> regionSettingsProvider;

  private RouteCitiesInfoProvider_Factory(Provider<RegionSettings> regionSettingsProvider) {  
    this.regionSettingsProvider = regionSettingsProvider;
  }

  @Override
  public final Object get() {  
    // Each call pulls the current RegionSettings from the provider and returns a new provider
    // object, so no instance is cached here.
    return new RouteCitiesInfoProvider(regionSettingsProvider.get());
  }

  public static RouteCitiesInfoProvider_Factory create(Provider<RegionSettings> regionSettingsProvider) {  
    return new RouteCitiesInfoProvider_Factory(regionSettingsProvider);
  }
}
