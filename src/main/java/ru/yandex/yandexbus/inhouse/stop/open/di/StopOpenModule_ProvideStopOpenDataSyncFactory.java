/*
 * Dagger factory for StopOpenDataSync. On every get() it asks both providers for their current
 * values and hands them to StopOpenModule.provideStopOpenDataSync, which builds a new instance. A
 * null result is turned into an exception instead of being injected.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenDataSync;

public final class StopOpenModule_ProvideStopOpenDataSyncFactory implements Factory<StopOpenDataSync> {
  private final StopOpenModule module;
  private final Provider<DataSyncManager> dataSyncManagerProvider;
  private final Provider<StopModel> stopModelProvider;

  public StopOpenModule_ProvideStopOpenDataSyncFactory(StopOpenModule module, Provider<DataSyncManager> dataSyncManagerProvider, Provider<StopModel> stopModelProvider) {
    // Each null check runs only when assertions are enabled; otherwise a null provider fails first
    // inside get().
    assert module != null;
    this.module = module;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert stopModelProvider != null;
    this.stopModelProvider = stopModelProvider;
  }

  @Override
  public StopOpenDataSync get() {
    return Preconditions.checkNotNull(
        module.provideStopOpenDataSync(dataSyncManagerProvider.get(), stopModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopOpenDataSync> create(StopOpenModule module, Provider<DataSyncManager> dataSyncManagerProvider, Provider<StopModel> stopModelProvider) {
    return new StopOpenModule_ProvideStopOpenDataSyncFactory(module, dataSyncManagerProvider, stopModelProvider);
  }
}
