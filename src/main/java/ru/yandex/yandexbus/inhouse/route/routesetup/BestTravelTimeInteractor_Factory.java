/*
 * Dagger factory for BestTravelTimeInteractor. create stores four providers, and each get call
 * resolves them and passes the results to a new interactor. The factory holds no built instance,
 * so any sharing or scoping is decided by whatever wraps it.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.TimeProvider;

public final class BestTravelTimeInteractor_Factory implements Factory {
  private final Provider<TimeProvider> timeProvider;

  private final Provider<RxMasstransitRouter> masstransitRouterProvider;

  private final Provider<RxPedestrianRouter> pedestrianRouterProvider;

  private final Provider<RxDrivingRouter> drivingRouterProvider;

  private BestTravelTimeInteractor_Factory(Provider<TimeProvider> timeProvider, Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<RxDrivingRouter> drivingRouterProvider) {  
    this.timeProvider = timeProvider;
    this.masstransitRouterProvider = masstransitRouterProvider;
    this.pedestrianRouterProvider = pedestrianRouterProvider;
    this.drivingRouterProvider = drivingRouterProvider;
  }

  @Override
  public final Object get() {  
    // Providers are resolved left to right in constructor order: the time source first, then the
    // mass transit, pedestrian and driving routers. A provider that throws stops construction
    // before the interactor exists.
    return new BestTravelTimeInteractor(timeProvider.get(), masstransitRouterProvider.get(), pedestrianRouterProvider.get(), drivingRouterProvider.get());
  }

  public static BestTravelTimeInteractor_Factory create(Provider<TimeProvider> timeProvider, Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<RxDrivingRouter> drivingRouterProvider) {  
    return new BestTravelTimeInteractor_Factory(timeProvider, masstransitRouterProvider, pedestrianRouterProvider, drivingRouterProvider);
  }
}
