/*
 * Dagger factory that builds a RegionSettings from four providers. create stores the providers.
 * Each get call asks every provider for a value and passes the context, preferences, regions
 * updater and regions storage to a new RegionSettings, so this factory caches nothing.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsStorage;
import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsUpdater;

public final class RegionSettings_Factory implements Factory<RegionSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RegionsUpdater> regionsUpdaterProvider;

  private final Provider<RegionsStorage> regionsStorageProvider;

  /**
   * Private, so instances are made only through create.
   */
  private RegionSettings_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RegionsUpdater> regionsUpdaterProvider,
      Provider<RegionsStorage> regionsStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.regionsUpdaterProvider = regionsUpdaterProvider;
    this.regionsStorageProvider = regionsStorageProvider;
  }

  @Override
  public RegionSettings get() {
    // Each call builds a fresh RegionSettings and pulls new values from all four providers, in
    // constructor order.
    return new RegionSettings(
        contextProvider.get(), preferencesProvider.get(), regionsUpdaterProvider.get(), regionsStorageProvider.get());
  }

  public static RegionSettings_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RegionsUpdater> regionsUpdaterProvider,
      Provider<RegionsStorage> regionsStorageProvider) {
    return new RegionSettings_Factory(
        contextProvider, preferencesProvider, regionsUpdaterProvider, regionsStorageProvider);
  }
}
