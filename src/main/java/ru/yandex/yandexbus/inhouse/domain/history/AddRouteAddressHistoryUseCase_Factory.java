/*
 * Dagger factory that creates a new AddRouteAddressHistoryUseCase on each get call. It asks the
 * injected provider for a DataSyncManager at that moment, not when the factory is built.
 */
package ru.yandex.yandexbus.inhouse.domain.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class AddRouteAddressHistoryUseCase_Factory implements Factory<AddRouteAddressHistoryUseCase> {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  public AddRouteAddressHistoryUseCase_Factory(Provider<DataSyncManager> dataSyncManagerProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first get.
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  @Override
  public AddRouteAddressHistoryUseCase get() {
    return new AddRouteAddressHistoryUseCase(dataSyncManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor; it returns a new factory each time it is called.
   */
  public static Factory<AddRouteAddressHistoryUseCase> create(
      Provider<DataSyncManager> dataSyncManagerProvider) {
    return new AddRouteAddressHistoryUseCase_Factory(dataSyncManagerProvider);
  }
}
