/*
 * Produces MapSettings from a Context and a Storage, both pulled from providers inside get and
 * handed to SettingsModule.provideMapSettings. Among these factories, only the
 * RoadBridgingSettings one also takes Storage.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public final class SettingsModule_ProvideMapSettingsFactory implements Factory<MapSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Storage> storageProvider;

  private SettingsModule_ProvideMapSettingsFactory(SettingsModule module, Provider<Context> contextProvider, Provider<Storage> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MapSettings get() {
    // Context is fetched before Storage by left-to-right argument evaluation. If the Storage
    // provider throws, the Context has already been requested but the module method is not called.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.provideMapSettings(contextProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideMapSettingsFactory create(SettingsModule module, Provider<Context> contextProvider, Provider<Storage> storageProvider) {
    return new SettingsModule_ProvideMapSettingsFactory(module, contextProvider, storageProvider);
  }
}
