/*
 * Wraps a MasstransitRouter into an RxMasstransitRouter by passing the provider's router to
 * RoutingDomainModule.createRxMasstransitRouter on every get(). RxMasstransitRouter is the router
 * type taken by the mass-transit build factory, so this factory sits at the bottom of that chain.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.masstransit.MasstransitRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;

public final class RoutingDomainModule_ProvideRxMasstransitRouter$transport_releaseFactory implements Factory<RxMasstransitRouter> {
  private final RoutingDomainModule module;

  private final Provider<MasstransitRouter> masstransitRouterProvider;

  private RoutingDomainModule_ProvideRxMasstransitRouter$transport_releaseFactory(RoutingDomainModule module,
      Provider<MasstransitRouter> masstransitRouterProvider) {
    this.module = module;
    this.masstransitRouterProvider = masstransitRouterProvider;
  }


  public static RoutingDomainModule_ProvideRxMasstransitRouter$transport_releaseFactory create(RoutingDomainModule module, Provider<MasstransitRouter> masstransitRouterProvider) {
    return new RoutingDomainModule_ProvideRxMasstransitRouter$transport_releaseFactory(module, masstransitRouterProvider);
  }

  @Override
  public RxMasstransitRouter get() {
    // The underlying router is fetched anew on each call. A null result from the builder throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createRxMasstransitRouter(masstransitRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
