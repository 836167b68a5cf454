/*
 * Supplies a TaxiRouteDistanceUseCase, which needs only the reactive driving router, against the
 * five inputs of the taxi build use case. get() resolves that router and passes it to
 * RoutingDomainModule.createTaxiRouteDistanceUseCase.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;

public final class RoutingDomainModule_ProvideTaxiDistanceUseCase$transport_releaseFactory implements Factory<TaxiRouteDistanceUseCase> {
  private final RoutingDomainModule module;

  private final Provider<RxDrivingRouter> rxDrivingRouterProvider;

  private RoutingDomainModule_ProvideTaxiDistanceUseCase$transport_releaseFactory(RoutingDomainModule module,
      Provider<RxDrivingRouter> rxDrivingRouterProvider) {
    this.module = module;
    this.rxDrivingRouterProvider = rxDrivingRouterProvider;
  }


  public static RoutingDomainModule_ProvideTaxiDistanceUseCase$transport_releaseFactory create(RoutingDomainModule module, Provider<RxDrivingRouter> rxDrivingRouterProvider) {
    return new RoutingDomainModule_ProvideTaxiDistanceUseCase$transport_releaseFactory(module, rxDrivingRouterProvider);
  }

  @Override
  public TaxiRouteDistanceUseCase get() {
    // Nothing is cached: each call fetches the router again and rebuilds. A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createTaxiRouteDistanceUseCase(rxDrivingRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
