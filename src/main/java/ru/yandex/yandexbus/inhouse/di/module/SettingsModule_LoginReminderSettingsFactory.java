/*
 * Produces a LoginReminderSettings on request from two inputs, a Context and
 * ApplicationProperties. Both are held as providers and only queried inside get. create is the
 * sole entry point because the constructor is private, and it stores the providers without calling
 * them.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.LoginReminderSettings;

public final class SettingsModule_LoginReminderSettingsFactory implements Factory<LoginReminderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationProperties> applicationPropertiesProvider;

  private SettingsModule_LoginReminderSettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public LoginReminderSettings get() {
    // Java evaluates arguments left to right, so the Context provider runs before the
    // ApplicationProperties one. If either throws, provideLoginReminderSettings is never reached.
    // A null result throws NullPointerException, and each call re-runs the module method.
    return Preconditions.checkNotNull(SettingsModule.provideLoginReminderSettings(contextProvider.get(), applicationPropertiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_LoginReminderSettingsFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<ApplicationProperties> applicationPropertiesProvider) {
    return new SettingsModule_LoginReminderSettingsFactory(module, contextProvider, applicationPropertiesProvider);
  }
}
