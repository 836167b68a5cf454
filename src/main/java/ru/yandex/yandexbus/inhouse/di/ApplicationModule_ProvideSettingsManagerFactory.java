/*
 * Dagger factory that supplies a SettingsManager by calling the module's provider method on every
 * get(). A null result from the module fails at once instead of being injected.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class ApplicationModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final ApplicationModule module;

  @Override
  public SettingsManager get() {
    return provideSettingsManager();
  }

  public ApplicationModule_ProvideSettingsManagerFactory(ApplicationModule module) {
    // The assert runs only when Java assertions are enabled; otherwise a null module shows up
    // later, on the first get().
    assert module != null;
    this.module = module;
  }

  public SettingsManager provideSettingsManager() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSettingsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSettingsManagerFactory(module);
  }
}
