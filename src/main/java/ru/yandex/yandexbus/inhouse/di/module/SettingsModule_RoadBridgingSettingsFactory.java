/*
 * Produces RoadBridgingSettings from a Storage alone by fetching it from its provider in get and
 * passing it to SettingsModule.provideRoadBridgingSettings. Together with the IntroSettings
 * factory, it is one of two factories here with no Context input.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.RoadBridgingSettings;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public final class SettingsModule_RoadBridgingSettingsFactory implements Factory<RoadBridgingSettings> {
  private final SettingsModule module;

  private final Provider<Storage> storageProvider;

  private SettingsModule_RoadBridgingSettingsFactory(SettingsModule module, Provider<Storage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public RoadBridgingSettings get() {
    // Storage is fetched on each call and the module method re-run. A null result throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(SettingsModule.provideRoadBridgingSettings(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_RoadBridgingSettingsFactory create(SettingsModule module, Provider<Storage> storageProvider) {
    return new SettingsModule_RoadBridgingSettingsFactory(module, storageProvider);
  }
}
