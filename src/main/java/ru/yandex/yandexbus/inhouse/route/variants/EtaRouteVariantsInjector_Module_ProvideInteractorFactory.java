/*
 * Supplies the EtaInteractor for Dagger by passing five dependencies, each taken from its own
 * Provider, to EtaRouteVariantsInjector.Module.provideInteractor. The constructor or the static
 * create method stores the module and the providers once. Every later get() pulls values from all
 * five providers in the order of the module method's parameters and calls the module again, so the
 * factory keeps no interactor of its own. A null result from the module fails at once instead of
 * being passed on.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;

public final class EtaRouteVariantsInjector_Module_ProvideInteractorFactory implements Factory<EtaInteractor> {
  private final EtaRouteVariantsInjector.Module module;

  private final Provider<EtaBlockFactory> blockFactoryProvider;

  private final Provider<MasstransitRouteBuildUseCase> masstransitRouteBuildProvider;

  private final Provider<PedestrianRouteBuildUseCase> pedestrianRouteBuildProvider;

  private final Provider<TaxiRouteBuildUseCase> taxiRouteBuildProvider;

  private final Provider<GetForecastUsecase> forecastUsecaseProvider;

  public EtaRouteVariantsInjector_Module_ProvideInteractorFactory(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaBlockFactory> blockFactoryProvider,
      Provider<MasstransitRouteBuildUseCase> masstransitRouteBuildProvider,
      Provider<PedestrianRouteBuildUseCase> pedestrianRouteBuildProvider,
      Provider<TaxiRouteBuildUseCase> taxiRouteBuildProvider,
      Provider<GetForecastUsecase> forecastUsecaseProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert blockFactoryProvider != null;
    this.blockFactoryProvider = blockFactoryProvider;
    assert masstransitRouteBuildProvider != null;
    this.masstransitRouteBuildProvider = masstransitRouteBuildProvider;
    assert pedestrianRouteBuildProvider != null;
    this.pedestrianRouteBuildProvider = pedestrianRouteBuildProvider;
    assert taxiRouteBuildProvider != null;
    this.taxiRouteBuildProvider = taxiRouteBuildProvider;
    assert forecastUsecaseProvider != null;
    this.forecastUsecaseProvider = forecastUsecaseProvider;
  }

  @Override 
  public EtaInteractor get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideInteractor returns null, so callers never receive a null interactor.
    return Preconditions.checkNotNull(
        module.provideInteractor(blockFactoryProvider.get(), masstransitRouteBuildProvider.get(), pedestrianRouteBuildProvider.get(), taxiRouteBuildProvider.get(), forecastUsecaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the factory typed as Factory<EtaInteractor>.
   */
  public static Factory<EtaInteractor> create(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaBlockFactory> blockFactoryProvider,
      Provider<MasstransitRouteBuildUseCase> masstransitRouteBuildProvider,
      Provider<PedestrianRouteBuildUseCase> pedestrianRouteBuildProvider,
      Provider<TaxiRouteBuildUseCase> taxiRouteBuildProvider,
      Provider<GetForecastUsecase> forecastUsecaseProvider) {  
    return new EtaRouteVariantsInjector_Module_ProvideInteractorFactory(module, blockFactoryProvider, masstransitRouteBuildProvider, pedestrianRouteBuildProvider, taxiRouteBuildProvider, forecastUsecaseProvider);
  }
}
