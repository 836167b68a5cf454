/*
 * Builds a YDriveBadge by taking a SharedPreferencesStorage from the injected provider and passing
 * it to ApplicationModule.provideYDriveBadge on every get call. The factory keeps no instance of
 * its own, so whether the badge or the storage is shared depends on the module and on the provider
 * it is given.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.coachmark.YDriveBadge;
import ru.yandex.yandexbus.inhouse.storage.SharedPreferencesStorage;

public final class ApplicationModule_ProvideYDriveBadgeFactory implements Factory<YDriveBadge> {
  private final ApplicationModule module;
  private final Provider<SharedPreferencesStorage> storageProvider;

  @Override
  public YDriveBadge get() {
    return provideInstance();
  }

  public ApplicationModule_ProvideYDriveBadgeFactory(
      ApplicationModule module, Provider<SharedPreferencesStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public YDriveBadge provideInstance() {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(
        module.provideYDriveBadge(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YDriveBadge> create(
      ApplicationModule module, Provider<SharedPreferencesStorage> storageProvider) {
    return new ApplicationModule_ProvideYDriveBadgeFactory(module, storageProvider);
  }
}
