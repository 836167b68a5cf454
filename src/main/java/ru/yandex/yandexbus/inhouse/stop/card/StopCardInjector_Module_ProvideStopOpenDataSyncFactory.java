/*
 * Builds the card's StopCardDataSync through Module.createStopCardDataSync, using a
 * DataSyncManager and a StopModel taken from the two providers. Each get() calls both providers
 * again and creates a fresh StopCardDataSync, which in turn opens a new shared-data handle in its
 * own constructor.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopCardInjector_Module_ProvideStopOpenDataSyncFactory implements Factory<StopCardDataSync> {
  private final StopCardInjector.Module module;
  private final Provider<DataSyncManager> dataSyncManagerProvider;
  private final Provider<StopModel> stopModelProvider;

  public StopCardInjector_Module_ProvideStopOpenDataSyncFactory(StopCardInjector.Module module, Provider<DataSyncManager> dataSyncManagerProvider, Provider<StopModel> stopModelProvider) {  
    assert module != null;
    this.module = module;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert stopModelProvider != null;
    this.stopModelProvider = stopModelProvider;
  }

  @Override
  public StopCardDataSync get() {  
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null. The constructor asserts run only when JVM assertions are enabled.
    return Preconditions.checkNotNull(
        module.createStopCardDataSync(dataSyncManagerProvider.get(), stopModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopCardDataSync> create(StopCardInjector.Module module, Provider<DataSyncManager> dataSyncManagerProvider, Provider<StopModel> stopModelProvider) {  
    return new StopCardInjector_Module_ProvideStopOpenDataSyncFactory(module, dataSyncManagerProvider, stopModelProvider);
  }
}
