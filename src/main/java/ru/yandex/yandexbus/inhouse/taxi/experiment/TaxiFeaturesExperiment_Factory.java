/*
 * Dagger factory that builds a TaxiFeaturesExperiment each time get() is called. It takes the
 * ExperimentsManager from its provider at that moment, not when the factory is created.
 */
package ru.yandex.yandexbus.inhouse.taxi.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class TaxiFeaturesExperiment_Factory implements Factory {
  private final Provider<ExperimentsManager> experimentsManagerProvider;

  private TaxiFeaturesExperiment_Factory(Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  public static TaxiFeaturesExperiment_Factory create(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    return new TaxiFeaturesExperiment_Factory(experimentsManagerProvider);
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so each call constructs a new instance.
    return new TaxiFeaturesExperiment(experimentsManagerProvider.get());
  }
}
