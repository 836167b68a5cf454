/*
 * Produces AlarmSettings on request by handing the Context from its provider to
 * SettingsModule.provideAlarmSettings and refusing a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;

public final class SettingsModule_ProvideAlarmSettingsFactory implements Factory<AlarmSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideAlarmSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmSettings get() {
    // No caching: each call asks the Context provider again and re-invokes the module method, so
    // reuse of one AlarmSettings can only come from the module side. Null throws
    // NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideAlarmSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideAlarmSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideAlarmSettingsFactory(module, contextProvider);
  }
}
