/*
 * Produces AlarmSettings for the route graph by getting a SystemSettingsHelper from its provider
 * and letting the module wrap it in a new AlarmSettings on each get().
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class RouteModule_ProvidesSettingsUseCaseFactory implements Factory<AlarmSettings> {
  private final RouteModule module;
  private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;

  /**
   * Arguments are asserted non-null, which has effect only when JVM assertions are enabled.
   */
  public RouteModule_ProvidesSettingsUseCaseFactory(RouteModule module, Provider<SystemSettingsHelper> systemSettingsHelperProvider) {
    assert module != null;
    this.module = module;
    assert systemSettingsHelperProvider != null;
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
  }

  @Override
  public AlarmSettings get() {  
    // Getting the helper may itself build a new helper, depending on the provider passed in. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesSettingsUseCase(systemSettingsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSettings> create(RouteModule module, Provider<SystemSettingsHelper> systemSettingsHelperProvider) {  
    return new RouteModule_ProvidesSettingsUseCaseFactory(module, systemSettingsHelperProvider);
  }
}
