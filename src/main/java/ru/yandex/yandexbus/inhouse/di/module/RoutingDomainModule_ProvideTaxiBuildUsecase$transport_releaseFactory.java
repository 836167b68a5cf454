/*
 * Builds a TaxiRouteBuildUseCase from five inputs: a reactive driving router, a FeatureManager, a
 * TaxiManager, a RouteModelFactory and a TaxiFeaturesExperiment. The factory only stores the
 * providers. get() resolves all five, passes them to
 * RoutingDomainModule.createTaxiRouteBuildUseCase and checks the result for null. Its output type
 * is one of the four inputs of the combined route build factory.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment;

public final class RoutingDomainModule_ProvideTaxiBuildUsecase$transport_releaseFactory implements Factory<TaxiRouteBuildUseCase> {
  private final RoutingDomainModule module;

  private final Provider<RxDrivingRouter> rxDrivingRouterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<RouteModelFactory> routeModelFactoryProvider;

  private final Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider;

  private RoutingDomainModule_ProvideTaxiBuildUsecase$transport_releaseFactory(RoutingDomainModule module,
      Provider<RxDrivingRouter> rxDrivingRouterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<RouteModelFactory> routeModelFactoryProvider,
      Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider) {
    this.module = module;
    this.rxDrivingRouterProvider = rxDrivingRouterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.taxiManagerProvider = taxiManagerProvider;
    this.routeModelFactoryProvider = routeModelFactoryProvider;
    this.taxiFeaturesExperimentProvider = taxiFeaturesExperimentProvider;
  }


  /**
   * Provider order must match the constructor: driving router, feature manager, taxi manager,
   * route model factory, experiment. Every provider type differs, so swapping two of them fails to
   * compile rather than wiring them wrongly.
   */
  public static RoutingDomainModule_ProvideTaxiBuildUsecase$transport_releaseFactory create(RoutingDomainModule module, Provider<RxDrivingRouter> rxDrivingRouterProvider, Provider<FeatureManager> featureManagerProvider, Provider<TaxiManager> taxiManagerProvider, Provider<RouteModelFactory> routeModelFactoryProvider, Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider) {
    return new RoutingDomainModule_ProvideTaxiBuildUsecase$transport_releaseFactory(module, rxDrivingRouterProvider, featureManagerProvider, taxiManagerProvider, routeModelFactoryProvider, taxiFeaturesExperimentProvider);
  }

  @Override
  public TaxiRouteBuildUseCase get() {
    // Resolution runs left to right, so the driving router is requested before the feature and
    // taxi managers. A provider that throws aborts the rest, and a null use case throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createTaxiRouteBuildUseCase(rxDrivingRouterProvider.get(), featureManagerProvider.get(), taxiManagerProvider.get(), routeModelFactoryProvider.get(), taxiFeaturesExperimentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
