/*
 * Produces an RxDrivingRouter by handing the DrivingRouter obtained from its provider to
 * RoutingDomainModule.provideRxDrivingRouter each time get is called.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.driving.DrivingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;

public final class RoutingDomainModule_ProvideRxDrivingRouterFactory implements Factory<RxDrivingRouter> {
  private final RoutingDomainModule module;
  private final Provider<DrivingRouter> drivingRouterProvider;

  @Override
  public RxDrivingRouter get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideRxDrivingRouterFactory(
      RoutingDomainModule module, Provider<DrivingRouter> drivingRouterProvider) {
    assert module != null;
    this.module = module;
    assert drivingRouterProvider != null;
    this.drivingRouterProvider = drivingRouterProvider;
  }

  public RxDrivingRouter provideInstance() {
    // Whether repeated get calls share one router depends on the DrivingRouter provider and the
    // module method. This factory caches nothing, and it rejects a null result with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxDrivingRouter(drivingRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory<RxDrivingRouter>, so callers do not depend on the
   * concrete class.
   */
  public static Factory<RxDrivingRouter> create(
      RoutingDomainModule module, Provider<DrivingRouter> drivingRouterProvider) {
    return new RoutingDomainModule_ProvideRxDrivingRouterFactory(module, drivingRouterProvider);
  }
}
