/*
 * Wraps a DrivingRouter into an RxDrivingRouter: get() obtains the router from its provider and
 * passes it to RoutingDomainModule.createRxDrivingRouter. RxDrivingRouter is the input type of
 * both the taxi build factory and the taxi distance factory.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.directions.driving.DrivingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;

public final class RoutingDomainModule_ProvideRxDrivingRouter$transport_releaseFactory implements Factory<RxDrivingRouter> {
  private final RoutingDomainModule module;

  private final Provider<DrivingRouter> drivingRouterProvider;

  private RoutingDomainModule_ProvideRxDrivingRouter$transport_releaseFactory(RoutingDomainModule module,
      Provider<DrivingRouter> drivingRouterProvider) {
    this.module = module;
    this.drivingRouterProvider = drivingRouterProvider;
  }


  public static RoutingDomainModule_ProvideRxDrivingRouter$transport_releaseFactory create(RoutingDomainModule module, Provider<DrivingRouter> drivingRouterProvider) {
    return new RoutingDomainModule_ProvideRxDrivingRouter$transport_releaseFactory(module, drivingRouterProvider);
  }

  @Override
  public RxDrivingRouter get() {
    // If the builder returns a null wrapper, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(RoutingDomainModule.createRxDrivingRouter(drivingRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
