/*
 * Wraps ApplicationModule.provideBadgeStorage as a Factory, so each get call asks the module for
 * the SharedPreferencesStorage and rejects a null result; create builds the factory around one
 * module.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.storage.SharedPreferencesStorage;

public final class ApplicationModule_ProvideBadgeStorageFactory implements Factory<SharedPreferencesStorage> {
  private final ApplicationModule module;

  @Override
  public SharedPreferencesStorage get() {
    return provideInstance();
  }

  public ApplicationModule_ProvideBadgeStorageFactory(ApplicationModule module) {
    // The assert runs only when Java assertions are enabled; without them a null module surfaces
    // later as a NullPointerException in provideInstance.
    assert module != null;
    this.module = module;
  }

  public SharedPreferencesStorage provideInstance() {
    return Preconditions.checkNotNull(
        module.provideBadgeStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesStorage> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBadgeStorageFactory(module);
  }
}
