/*
 * Produces RoadEventsSettings on request by handing the provider's Context to
 * SettingsModule.provideRoadEventsSettings and refusing a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;

public final class SettingsModule_ProvideRoadEventSettingsFactory implements Factory<RoadEventsSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private SettingsModule_ProvideRoadEventSettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoadEventsSettings get() {
    // The Context is resolved only now, not in create. Every call re-invokes the module method,
    // and a null from it throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideRoadEventsSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideRoadEventSettingsFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideRoadEventSettingsFactory(module, contextProvider);
  }
}
