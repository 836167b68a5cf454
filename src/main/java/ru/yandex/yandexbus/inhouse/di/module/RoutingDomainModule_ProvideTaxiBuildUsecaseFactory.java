/*
 * Supplies a TaxiRouteBuildUseCase by resolving an RxDrivingRouter, a FeatureManager and a
 * TaxiManager from their providers and handing them to
 * RoutingDomainModule.provideTaxiBuildUsecase. Construction stores only the module and the three
 * providers. All resolution happens inside get, once per call, and the module's result is checked
 * against null before it is returned.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class RoutingDomainModule_ProvideTaxiBuildUsecaseFactory implements Factory<TaxiRouteBuildUseCase> {
  private final RoutingDomainModule module;
  private final Provider<RxDrivingRouter> routerProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<TaxiManager> taxiManagerProvider;

  @Override
  public TaxiRouteBuildUseCase get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideTaxiBuildUsecaseFactory(
      RoutingDomainModule module,
      Provider<RxDrivingRouter> routerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TaxiManager> taxiManagerProvider) {
    // Each assert is checked only when assertions are enabled; without them a null provider is
    // stored and fails on the first get.
    assert module != null;
    this.module = module;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
  }

  public TaxiRouteBuildUseCase provideInstance() {
    // Providers are queried left to right: router, feature manager, then taxi manager. An
    // exception from any of them prevents the module call.
    return Preconditions.checkNotNull(
        module.provideTaxiBuildUsecase(routerProvider.get(), featureManagerProvider.get(), taxiManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiRouteBuildUseCase> create(
      RoutingDomainModule module,
      Provider<RxDrivingRouter> routerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TaxiManager> taxiManagerProvider) {
    return new RoutingDomainModule_ProvideTaxiBuildUsecaseFactory(
        module, routerProvider, featureManagerProvider, taxiManagerProvider);
  }
}
