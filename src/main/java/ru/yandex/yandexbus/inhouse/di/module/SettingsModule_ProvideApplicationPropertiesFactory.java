/*
 * Produces ApplicationProperties from a Context via SettingsModule.provideApplicationProperties.
 * The same type is taken as a provider input by the LoginReminderSettings, IntroSettings and
 * SettingsService factories in this package.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;

public final class SettingsModule_ProvideApplicationPropertiesFactory implements Factory<ApplicationProperties> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideApplicationPropertiesFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationProperties get() {
    // Each call fetches the Context anew and re-runs the module method. A null return is turned
    // into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(SettingsModule.provideApplicationProperties(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideApplicationPropertiesFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideApplicationPropertiesFactory(module, contextProvider);
  }
}
