/*
 * Sits at the top of the routing factories here: it combines the mass-transit, pedestrian and taxi
 * build use cases with a GetForecastUseCase into one RouteBuildUseCase. The first three inputs are
 * exactly the types produced by the mass-transit, pedestrian and taxi build factories in this
 * package. get() resolves all four providers and passes the results to
 * RoutingDomainModule.createRouteBuildUseCase.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.route.routesetup.GetForecastUseCase;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteBuildUseCase;

public final class RoutingDomainModule_ProvideRouteBuildUseCase$transport_releaseFactory implements Factory<RouteBuildUseCase> {
  private final RoutingDomainModule module;

  private final Provider<MasstransitRouteBuildUseCase> masstransitBuildUseCaseProvider;

  private final Provider<PedestrianRouteBuildUseCase> pedestrianBuildUseCaseProvider;

  private final Provider<TaxiRouteBuildUseCase> taxiBuildUseCaseProvider;

  private final Provider<GetForecastUseCase> getForecastUseCaseProvider;

  private RoutingDomainModule_ProvideRouteBuildUseCase$transport_releaseFactory(RoutingDomainModule module,
      Provider<MasstransitRouteBuildUseCase> masstransitBuildUseCaseProvider,
      Provider<PedestrianRouteBuildUseCase> pedestrianBuildUseCaseProvider,
      Provider<TaxiRouteBuildUseCase> taxiBuildUseCaseProvider,
      Provider<GetForecastUseCase> getForecastUseCaseProvider) {
    this.module = module;
    this.masstransitBuildUseCaseProvider = masstransitBuildUseCaseProvider;
    this.pedestrianBuildUseCaseProvider = pedestrianBuildUseCaseProvider;
    this.taxiBuildUseCaseProvider = taxiBuildUseCaseProvider;
    this.getForecastUseCaseProvider = getForecastUseCaseProvider;
  }


  /**
   * Takes four providers rather than instances, so none of the route use cases is built until
   * get() runs.
   */
  public static RoutingDomainModule_ProvideRouteBuildUseCase$transport_releaseFactory create(RoutingDomainModule module, Provider<MasstransitRouteBuildUseCase> masstransitBuildUseCaseProvider, Provider<PedestrianRouteBuildUseCase> pedestrianBuildUseCaseProvider, Provider<TaxiRouteBuildUseCase> taxiBuildUseCaseProvider, Provider<GetForecastUseCase> getForecastUseCaseProvider) {
    return new RoutingDomainModule_ProvideRouteBuildUseCase$transport_releaseFactory(module, masstransitBuildUseCaseProvider, pedestrianBuildUseCaseProvider, taxiBuildUseCaseProvider, getForecastUseCaseProvider);
  }

  @Override
  public RouteBuildUseCase get() {
    // All four providers are called before the builder, in parameter order: mass-transit,
    // pedestrian, taxi, forecast. Nothing is cached at this level, so two calls to get() resolve
    // all four inputs twice unless the providers themselves hold instances.
    return Preconditions.checkNotNull(RoutingDomainModule.createRouteBuildUseCase(masstransitBuildUseCaseProvider.get(), pedestrianBuildUseCaseProvider.get(), taxiBuildUseCaseProvider.get(), getForecastUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
