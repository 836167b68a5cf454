/*
 * A Dagger factory that produces CarshareSettings on demand. create stores the two providers, and
 * get() pulls a Context and a UserManager from them and passes both to the static module method.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;

/**
 * Supplies CarshareSettings from a Context and the UserManager through the static
 * SettingsModule.provideCarshareSettings. The module field is unused, and each get() calls through
 * again without caching.
 */
public final class SettingsModule_ProvideCarshareSettingsFactory implements Factory<CarshareSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private SettingsModule_ProvideCarshareSettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CarshareSettings get() {
    // Both providers are asked for a value again on every call. If provideCarshareSettings returns
    // null, checkNotNull throws with the given message instead of returning.
    return Preconditions.checkNotNull(SettingsModule.provideCarshareSettings(contextProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers themselves rather than their values, so nothing is resolved until get() is
   * called.
   */
  public static SettingsModule_ProvideCarshareSettingsFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    return new SettingsModule_ProvideCarshareSettingsFactory(module, contextProvider, userManagerProvider);
  }
}
