/*
 * Dagger factory for AlarmSettings: each get() resolves a SystemSettingsHelper and, through
 * GuidanceModule.providesSettingsUseCase, wraps it in a new AlarmSettings.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory implements Factory<AlarmSettings> {
  private final GuidanceModule module;
  /**
   * Source of the helper that the settings object wraps; it is queried once per get().
   */
  private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;

  public GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory(
      GuidanceModule module,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider) {
    assert module != null;
    this.module = module;
    assert systemSettingsHelperProvider != null;
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
  }

  @Override
  public AlarmSettings get() {
    // Because providesSettingsUseCase always uses new, two get() calls give two AlarmSettings
    // objects, each wrapping whatever helper the provider returned on that call. A null result is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesSettingsUseCase(systemSettingsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSettings> create(
      GuidanceModule module,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider) {
    return new GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory(
        module, systemSettingsHelperProvider);
  }
}
