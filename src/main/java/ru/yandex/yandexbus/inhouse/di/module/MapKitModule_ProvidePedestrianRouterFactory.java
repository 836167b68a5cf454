/*
 * Supplies a PedestrianRouter created by MapKitModule.createPedestrianRouter from the Transport
 * binding, in the same shape as the mass-transit router factory. The router is built anew on each
 * get().
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.masstransit.PedestrianRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvidePedestrianRouterFactory implements Factory<PedestrianRouter> {
  private final MapKitModule module;

  private final Provider<Transport> transportProvider;

  private MapKitModule_ProvidePedestrianRouterFactory(MapKitModule module,
      Provider<Transport> transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public PedestrianRouter get() {
    // Transport is resolved first. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        MapKitModule.createPedestrianRouter(transportProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvidePedestrianRouterFactory create(MapKitModule module,
      Provider<Transport> transportProvider) {
    return new MapKitModule_ProvidePedestrianRouterFactory(module, transportProvider);
  }
}
