/*
 * Supplies RegionSettings from SettingsModule.provideRegionSettings, fed with an Android Context
 * and a SettingsManager from their providers. Every get() fetches both, calls the module, and
 * throws NullPointerException with the quoted message if the result is null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class SettingsModule_ProvideRegionSettingsFactory implements Factory<RegionSettings> {
  private final SettingsModule module;

  /**
   * Context handed to the module each time a RegionSettings is requested.
   */
  private final Provider<Context> contextProvider;

  /**
   * Read after the context on each call, since arguments are evaluated left to right.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * The asserts check the arguments only when assertions are enabled.
   */
  public SettingsModule_ProvideRegionSettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public RegionSettings get() {
    return getRegionSettings();
  }

  public RegionSettings getRegionSettings() {
    return Preconditions.checkNotNull(
        module.provideRegionSettings(contextProvider.get(), settingsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<RegionSettings> create(SettingsModule module, Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new SettingsModule_ProvideRegionSettingsFactory(module, contextProvider, settingsManagerProvider);
  }
}
