/*
 * Supplies a MasstransitRouter built by MapKitModule.createMasstransitRouter from the Transport
 * binding; each get() resolves Transport and creates a router again.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideMasstransitRouterFactory implements Factory<MasstransitRouter> {
  private final MapKitModule module;

  private final Provider<Transport> transportProvider;

  private MapKitModule_ProvideMasstransitRouterFactory(MapKitModule module,
      Provider<Transport> transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public MasstransitRouter get() {
    // A null router is rejected here with a NullPointerException carrying the message below, so
    // dependants receive either a router or an exception, never null.
    return Preconditions.checkNotNull(
        MapKitModule.createMasstransitRouter(transportProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideMasstransitRouterFactory create(MapKitModule module,
      Provider<Transport> transportProvider) {
    return new MapKitModule_ProvideMasstransitRouterFactory(module, transportProvider);
  }
}
