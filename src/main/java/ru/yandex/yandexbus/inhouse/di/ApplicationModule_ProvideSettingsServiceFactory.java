/*
 * Supplies SettingsService by calling ApplicationModule.provideSettingsService on each get call,
 * with no caching here and a NullPointerException if the module returns null.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class ApplicationModule_ProvideSettingsServiceFactory
    implements Factory<SettingsService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSettingsServiceFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsService get() {
    return Preconditions.checkNotNull(
        module.provideSettingsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as calling the constructor with the same module.
   */
  public static Factory<SettingsService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSettingsServiceFactory(module);
  }
}
