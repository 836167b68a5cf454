/*
 * Produces a SharedPreferences from a Context. The intro preferences factory in this package
 * yields the same SharedPreferences type through a different module method.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideGlobalSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideGlobalSharedPreferencesFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The module method called is provideAppSharedPreferences, fed with a freshly fetched Context
    // on each call. Nothing is cached between calls, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideAppSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideGlobalSharedPreferencesFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideGlobalSharedPreferencesFactory(module, contextProvider);
  }
}
