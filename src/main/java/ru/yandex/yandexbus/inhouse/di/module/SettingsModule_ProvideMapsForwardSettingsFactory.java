/*
 * Produces MapsForwardSettings on request by passing the Context from its provider to
 * SettingsModule.provideMapsForwardSettings and rejecting a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings;

public final class SettingsModule_ProvideMapsForwardSettingsFactory implements Factory<MapsForwardSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideMapsForwardSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapsForwardSettings get() {
    // Each call re-reads the Context provider and re-runs the module method, because no instance
    // is kept here. A null return throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(SettingsModule.provideMapsForwardSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideMapsForwardSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideMapsForwardSettingsFactory(module, contextProvider);
  }
}
