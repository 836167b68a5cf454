/*
 * Dagger factory that creates a new AwardService on each get from a context, a data-sync manager,
 * a settings service and a user manager, each taken from its provider at call time. The providers
 * are captured once by create, the only way to get an instance, and are never swapped afterwards.
 */
package ru.yandex.yandexbus.inhouse.service.award;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class AwardService_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private AwardService_Factory(
      Provider<Context> contextProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public final Object get() {
    // Arguments are fetched in constructor order; a provider that throws aborts the build before
    // AwardService is created.
    return new AwardService(
        contextProvider.get(),
        dataSyncManagerProvider.get(),
        settingsServiceProvider.get(),
        userManagerProvider.get());
  }

  public static AwardService_Factory create(
      Provider<Context> contextProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<UserManager> userManagerProvider) {
    // No dependency is resolved here; resolution waits until get.
    return new AwardService_Factory(
        contextProvider, dataSyncManagerProvider, settingsServiceProvider, userManagerProvider);
  }
}
