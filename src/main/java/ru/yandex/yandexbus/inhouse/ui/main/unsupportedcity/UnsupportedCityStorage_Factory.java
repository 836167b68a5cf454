/*
 * Supplies UnsupportedCityStorage for dependency injection. create keeps a SharedPreferences
 * provider, and each get call builds a new storage around the preferences that provider returns.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsupportedCityStorage_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private UnsupportedCityStorage_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A separate storage object results from each call.
   */
  @Override
  public final Object get() {
    return new UnsupportedCityStorage(sharedPreferencesProvider.get());
  }

  public static UnsupportedCityStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UnsupportedCityStorage_Factory(sharedPreferencesProvider);
  }
}
