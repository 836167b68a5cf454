/*
 * Supplies the SettingsManager from SettingsModule.provideSettingsManager, which takes no
 * arguments, and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class SettingsModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final SettingsModule module;

  /**
   * Stores the module; the assert applies only when assertions are enabled.
   */
  public SettingsModule_ProvideSettingsManagerFactory(SettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsManager get() {
    return getSettingsManager();
  }

  public SettingsManager getSettingsManager() {
    // The module method runs on every get(); this factory holds no instance, so reuse of one
    // manager depends on the module.
    return Preconditions.checkNotNull(
        module.provideSettingsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsManagerFactory(module);
  }
}
