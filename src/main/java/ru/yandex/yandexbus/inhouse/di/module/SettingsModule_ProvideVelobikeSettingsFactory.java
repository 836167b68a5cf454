/*
 * Produces VelobikeSettings on request by passing the Context from its provider to
 * SettingsModule.provideVelobikeSettings and refusing a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;

public final class SettingsModule_ProvideVelobikeSettingsFactory implements Factory<VelobikeSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideVelobikeSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VelobikeSettings get() {
    // Every call fetches the Context again and re-runs the module method, because this class keeps
    // no instance. A null return throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideVelobikeSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideVelobikeSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideVelobikeSettingsFactory(module, contextProvider);
  }
}
