/*
 * Supplies a PedestrianRouteDistanceUseCase, which needs only the reactive pedestrian router;
 * unlike the pedestrian build use case, it takes no RouteModelFactory or SchedulerProvider. get()
 * resolves the router provider and hands the router to
 * RoutingDomainModule.createPedestrianRouteDistanceUseCase.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class RoutingDomainModule_ProvidePedestrianDistanceUseCase$transport_releaseFactory implements Factory<PedestrianRouteDistanceUseCase> {
  private final RoutingDomainModule module;

  private final Provider<RxPedestrianRouter> rxPedestrianRouterProvider;

  private RoutingDomainModule_ProvidePedestrianDistanceUseCase$transport_releaseFactory(RoutingDomainModule module,
      Provider<RxPedestrianRouter> rxPedestrianRouterProvider) {
    this.module = module;
    this.rxPedestrianRouterProvider = rxPedestrianRouterProvider;
  }


  public static RoutingDomainModule_ProvidePedestrianDistanceUseCase$transport_releaseFactory create(RoutingDomainModule module, Provider<RxPedestrianRouter> rxPedestrianRouterProvider) {
    return new RoutingDomainModule_ProvidePedestrianDistanceUseCase$transport_releaseFactory(module, rxPedestrianRouterProvider);
  }

  @Override
  public PedestrianRouteDistanceUseCase get() {
    // Nothing is cached: each call fetches the router again and builds through the module. A null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createPedestrianRouteDistanceUseCase(rxPedestrianRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
