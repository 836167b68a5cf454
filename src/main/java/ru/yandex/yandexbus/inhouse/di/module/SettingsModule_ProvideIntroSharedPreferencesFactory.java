/*
 * Produces a SharedPreferences from a Context through SettingsModule.provideIntroSharedPreferences
 * and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideIntroSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; the Context is not read until get runs.
   */
  private SettingsModule_ProvideIntroSharedPreferencesFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Fetches the Context on each call and re-runs the module method, so this class shares nothing
    // between calls. A null return throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideIntroSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideIntroSharedPreferencesFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideIntroSharedPreferencesFactory(module, contextProvider);
  }
}
