/*
 * Produces TransportSettings from a Context and a RegionSettings, both fetched from providers when
 * get runs and passed to SettingsModule.provideTransportSettings. TransportSettings is itself an
 * input of the SettingsService factory, which also asks for RegionSettings separately.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;

public final class SettingsModule_ProvideTransportSettingsFactory implements Factory<TransportSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RegionSettings> regionSettingsProvider;

  private SettingsModule_ProvideTransportSettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<RegionSettings> regionSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.regionSettingsProvider = regionSettingsProvider;
  }

  @Override
  public TransportSettings get() {
    // Context is requested before RegionSettings by left-to-right evaluation. A throw from either
    // provider skips the module call, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideTransportSettings(contextProvider.get(), regionSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideTransportSettingsFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<RegionSettings> regionSettingsProvider) {
    return new SettingsModule_ProvideTransportSettingsFactory(module, contextProvider, regionSettingsProvider);
  }
}
