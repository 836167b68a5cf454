/*
 * Supplies SettingsBadge instances for injection by calling ApplicationModule.provideSettingsBadge
 * with a SettingsService taken from the given Provider. Nothing is cached here, so every get call
 * makes a fresh provider lookup and a new module call.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.coachmark.SettingsBadge;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class ApplicationModule_ProvideSettingsBadgeFactory implements Factory<SettingsBadge> {
  private final ApplicationModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  public ApplicationModule_ProvideSettingsBadgeFactory(
      ApplicationModule module, Provider<SettingsService> settingsServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert module != null;
    this.module = module;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public SettingsBadge get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideSettingsBadge(settingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsBadge> create(
      ApplicationModule module, Provider<SettingsService> settingsServiceProvider) {
    return new ApplicationModule_ProvideSettingsBadgeFactory(module, settingsServiceProvider);
  }
}
