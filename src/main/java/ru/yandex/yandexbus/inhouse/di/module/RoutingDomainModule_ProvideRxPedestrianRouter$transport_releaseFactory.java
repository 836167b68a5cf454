/*
 * Wraps a PedestrianRouter into an RxPedestrianRouter through
 * RoutingDomainModule.createRxPedestrianRouter. RxPedestrianRouter is the input type of both the
 * pedestrian build factory and the pedestrian distance factory.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.masstransit.PedestrianRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class RoutingDomainModule_ProvideRxPedestrianRouter$transport_releaseFactory implements Factory<RxPedestrianRouter> {
  private final RoutingDomainModule module;

  private final Provider<PedestrianRouter> pedestrianRouterProvider;

  private RoutingDomainModule_ProvideRxPedestrianRouter$transport_releaseFactory(RoutingDomainModule module,
      Provider<PedestrianRouter> pedestrianRouterProvider) {
    this.module = module;
    this.pedestrianRouterProvider = pedestrianRouterProvider;
  }


  public static RoutingDomainModule_ProvideRxPedestrianRouter$transport_releaseFactory create(RoutingDomainModule module, Provider<PedestrianRouter> pedestrianRouterProvider) {
    return new RoutingDomainModule_ProvideRxPedestrianRouter$transport_releaseFactory(module, pedestrianRouterProvider);
  }

  @Override
  public RxPedestrianRouter get() {
    // Each get() resolves the pedestrian router first and then builds. checkNotNull rejects a null
    // wrapper with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createRxPedestrianRouter(pedestrianRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
