/*
 * Produces an RxMasstransitRouter by passing the MasstransitRouter fetched from its provider to
 * RoutingDomainModule.provideRxMasstransitRouter on every get call, and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.masstransit.MasstransitRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;

public final class RoutingDomainModule_ProvideRxMasstransitRouterFactory implements Factory<RxMasstransitRouter> {
  private final RoutingDomainModule module;
  private final Provider<MasstransitRouter> masstransitRouterProvider;

  @Override
  public RxMasstransitRouter get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideRxMasstransitRouterFactory(
      RoutingDomainModule module, Provider<MasstransitRouter> masstransitRouterProvider) {
    // Asserts run only with assertions enabled; without them a null module or provider is stored,
    // and the failure shows up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert masstransitRouterProvider != null;
    this.masstransitRouterProvider = masstransitRouterProvider;
  }

  public RxMasstransitRouter provideInstance() {
    return Preconditions.checkNotNull(
        module.provideRxMasstransitRouter(masstransitRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static construction path is equivalent to the public constructor but is typed as the
   * Factory interface.
   */
  public static Factory<RxMasstransitRouter> create(
      RoutingDomainModule module, Provider<MasstransitRouter> masstransitRouterProvider) {
    return new RoutingDomainModule_ProvideRxMasstransitRouterFactory(
        module, masstransitRouterProvider);
  }
}
