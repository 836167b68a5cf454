/*
 * Dagger factory that builds a new RegionsStorage on each get() call, using a Context and a
 * SharedPreferences taken from its two providers. The constructor is private, so create() is the
 * only way to get an instance.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionsStorage_Factory implements Factory<RegionsStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private RegionsStorage_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegionsStorage get() {
    // Each provider is asked once per call, in constructor-argument order.
    return new RegionsStorage(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static RegionsStorage_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegionsStorage_Factory(contextProvider, sharedPreferencesProvider);
  }
}
