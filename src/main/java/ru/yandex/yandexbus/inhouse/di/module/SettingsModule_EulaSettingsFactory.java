/*
 * Produces an EulaSettings for the dependency graph. get takes the current Context from its
 * provider, passes it to the static SettingsModule.provideEulaSettings and refuses a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;

public final class SettingsModule_EulaSettingsFactory implements Factory<EulaSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_EulaSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EulaSettings get() {
    // Nothing is cached here, so every call reads the Context provider again and re-runs the
    // module method. A null return throws NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(SettingsModule.provideEulaSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_EulaSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_EulaSettingsFactory(module, contextProvider);
  }
}
