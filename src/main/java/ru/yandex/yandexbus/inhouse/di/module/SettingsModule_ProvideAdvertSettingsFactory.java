/*
 * Turns a Context into AdvertSettings for injection. get fetches the Context from its provider,
 * calls SettingsModule.provideAdvertSettings and rejects null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;

public final class SettingsModule_ProvideAdvertSettingsFactory implements Factory<AdvertSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores its arguments. A null contextProvider is not refused here and surfaces as
   * NullPointerException on the first get.
   */
  private SettingsModule_ProvideAdvertSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertSettings get() {
    // Re-runs the module method on every call with a freshly fetched Context. A null return throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(SettingsModule.provideAdvertSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideAdvertSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideAdvertSettingsFactory(module, contextProvider);
  }
}
