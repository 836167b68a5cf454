/*
 * Creates SavedPlaceRepository instances for injection from a DataSyncManager and a UserManager.
 * Both are resolved from their providers only when get runs, and create is the public entry point
 * around the private constructor.
 */
package ru.yandex.yandexbus.inhouse.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class SavedPlaceRepository_Factory implements Factory {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private SavedPlaceRepository_Factory(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the repository constructor's order, sync manager first and user manager
    // second; each call yields a new repository.
    return new SavedPlaceRepository(dataSyncManagerProvider.get(), userManagerProvider.get());
  }

  public static SavedPlaceRepository_Factory create(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new SavedPlaceRepository_Factory(dataSyncManagerProvider, userManagerProvider);
  }
}
