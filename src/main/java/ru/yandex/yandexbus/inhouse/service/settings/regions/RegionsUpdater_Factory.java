/*
 * Dagger factory for RegionsUpdater. Each get() asks its three stored providers for a
 * SharedPreferences, an OkHttpClient and the ApplicationProperties, then passes them to a newly
 * built RegionsUpdater. Instances come only from the static create(), which stores the providers
 * without calling them.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;

public final class RegionsUpdater_Factory implements Factory<RegionsUpdater> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationProperties> appPropertiesProvider;

  private RegionsUpdater_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationProperties> appPropertiesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public RegionsUpdater get() {
    // This factory caches nothing, so whether the updater or its dependencies are shared depends
    // on the providers and on any scoping applied around the factory.
    return new RegionsUpdater(sharedPreferencesProvider.get(), okHttpClientProvider.get(), appPropertiesProvider.get());
  }

  public static RegionsUpdater_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationProperties> appPropertiesProvider) {
    return new RegionsUpdater_Factory(sharedPreferencesProvider, okHttpClientProvider, appPropertiesProvider);
  }
}
