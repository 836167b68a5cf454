/*
 * Produces IntroSettings from a SharedPreferences and ApplicationProperties, both taken from
 * providers at get time and passed to SettingsModule.provideIntroSettings. Unlike most sibling
 * factories, it needs no Context directly, only inputs that are already built.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;

public final class SettingsModule_ProvideIntroSettingsFactory implements Factory<IntroSettings> {
  private final SettingsModule module;

  /**
   * Which SharedPreferences binding backs this provider is decided by whoever calls create, not by
   * this class. The type alone matches both the global and the intro preferences factories.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationProperties> applicationPropertiesProvider;

  private SettingsModule_ProvideIntroSettingsFactory(SettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public IntroSettings get() {
    // The preferences provider is read before ApplicationProperties because arguments are
    // evaluated left to right. A throw from either provider skips the module call, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideIntroSettings(sharedPreferencesProvider.get(), applicationPropertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideIntroSettingsFactory create(SettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApplicationProperties> applicationPropertiesProvider) {
    return new SettingsModule_ProvideIntroSettingsFactory(module, sharedPreferencesProvider, applicationPropertiesProvider);
  }
}
