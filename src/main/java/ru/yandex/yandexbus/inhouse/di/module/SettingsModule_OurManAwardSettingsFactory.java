/*
 * Produces OurManAwardSettings on request by passing the provider's Context to
 * SettingsModule.provideOurManAwardSettings. The result is returned only if it is non-null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings;

public final class SettingsModule_OurManAwardSettingsFactory implements Factory<OurManAwardSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_OurManAwardSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OurManAwardSettings get() {
    // Context is resolved here rather than in create, so building the factory does no provider
    // work. Each call re-runs the module method, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideOurManAwardSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_OurManAwardSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_OurManAwardSettingsFactory(module, contextProvider);
  }
}
