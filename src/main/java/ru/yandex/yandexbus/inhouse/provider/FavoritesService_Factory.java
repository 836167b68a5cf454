/*
 * Dagger factory that builds a FavoritesService from a data sync manager, a user manager and a
 * file storage, asking each provider again on every get().
 */
package ru.yandex.yandexbus.inhouse.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.storage.FileStorage;

public final class FavoritesService_Factory implements Factory<FavoritesService> {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private FavoritesService_Factory(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public FavoritesService get() {
    // Nothing is cached here, so two calls construct two separate services.
    return new FavoritesService(
        dataSyncManagerProvider.get(), userManagerProvider.get(), fileStorageProvider.get());
  }

  /**
   * Static creation point matching the private constructor; the three providers are stored
   * unchanged and are only read in get().
   */
  public static FavoritesService_Factory create(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new FavoritesService_Factory(dataSyncManagerProvider, userManagerProvider, fileStorageProvider);
  }
}
