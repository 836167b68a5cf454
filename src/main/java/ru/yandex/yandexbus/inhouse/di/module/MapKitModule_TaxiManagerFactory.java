/*
 * Supplies a TaxiManager made by MapKitModule.createTaxiManager from the Transport binding; each
 * get() resolves Transport and asks the module for a manager again.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.taxi.TaxiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_TaxiManagerFactory implements Factory<TaxiManager> {
  private final MapKitModule module;

  private final Provider<Transport> transportProvider;

  private MapKitModule_TaxiManagerFactory(MapKitModule module,
      Provider<Transport> transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public TaxiManager get() {
    // checkNotNull turns a null manager into a NullPointerException carrying the message below, so
    // a TaxiManager injected from this binding is never null.
    return Preconditions.checkNotNull(
        MapKitModule.createTaxiManager(transportProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_TaxiManagerFactory create(MapKitModule module,
      Provider<Transport> transportProvider) {
    return new MapKitModule_TaxiManagerFactory(module, transportProvider);
  }
}
