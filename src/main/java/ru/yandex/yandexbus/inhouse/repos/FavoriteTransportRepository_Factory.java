/*
 * Supplies FavoriteTransportRepository instances for injection. Each get call builds a new
 * repository around the DataSyncManager the provider returns at that moment, and create wraps the
 * private constructor.
 */
package ru.yandex.yandexbus.inhouse.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class FavoriteTransportRepository_Factory implements Factory {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private FavoriteTransportRepository_Factory(Provider<DataSyncManager> dataSyncManagerProvider) {
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  @Override
  public final Object get() {
    return new FavoriteTransportRepository(dataSyncManagerProvider.get());
  }

  public static FavoriteTransportRepository_Factory create(
      Provider<DataSyncManager> dataSyncManagerProvider) {
    return new FavoriteTransportRepository_Factory(dataSyncManagerProvider);
  }
}
