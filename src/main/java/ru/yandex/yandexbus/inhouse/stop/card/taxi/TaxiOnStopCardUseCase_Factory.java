/*
 * Builds TaxiOnStopCardUseCase instances for Dagger from five providers: the taxi features
 * experiment, the taxi manager, the feature manager, the taxi suggests use case and the region
 * settings. The constructor is private, so the static create method is the only way to get the
 * factory, and it only stores the providers without calling them. Each get() then asks every
 * provider for a value and passes the results positionally to the use case constructor. A new use
 * case is therefore made on every call.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment;

public final class TaxiOnStopCardUseCase_Factory implements Factory<TaxiOnStopCardUseCase> {
  private final Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TaxiSuggestsUseCase> taxiSuggestsUseCaseProvider;

  private final Provider<RegionSettings> regionSettingsProvider;

  private TaxiOnStopCardUseCase_Factory(
      Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TaxiSuggestsUseCase> taxiSuggestsUseCaseProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    this.taxiFeaturesExperimentProvider = taxiFeaturesExperimentProvider;
    this.taxiManagerProvider = taxiManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.taxiSuggestsUseCaseProvider = taxiSuggestsUseCaseProvider;
    this.regionSettingsProvider = regionSettingsProvider;
  }

  @Override
  public TaxiOnStopCardUseCase get() {
    // Providers are read here rather than at construction, so whether dependencies are shared
    // across use cases depends on each provider's scoping; the argument order must match the use
    // case's constructor parameter order.
    return new TaxiOnStopCardUseCase(
        taxiFeaturesExperimentProvider.get(),
        taxiManagerProvider.get(),
        featureManagerProvider.get(),
        taxiSuggestsUseCaseProvider.get(),
        regionSettingsProvider.get());
  }

  public static TaxiOnStopCardUseCase_Factory create(
      Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TaxiSuggestsUseCase> taxiSuggestsUseCaseProvider,
      Provider<RegionSettings> regionSettingsProvider) {
    return new TaxiOnStopCardUseCase_Factory(taxiFeaturesExperimentProvider, taxiManagerProvider, featureManagerProvider, taxiSuggestsUseCaseProvider, regionSettingsProvider);
  }
}
