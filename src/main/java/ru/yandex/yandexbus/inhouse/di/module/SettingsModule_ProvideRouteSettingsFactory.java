/*
 * Produces RouteSettings on request by passing the Context from its provider to
 * SettingsModule.provideRouteSettings and checking the result for null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;

public final class SettingsModule_ProvideRouteSettingsFactory implements Factory<RouteSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideRouteSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteSettings get() {
    // No caching: the Context provider and the module method run again on every call. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideRouteSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideRouteSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideRouteSettingsFactory(module, contextProvider);
  }
}
