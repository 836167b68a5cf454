/*
 * Dagger factory that builds a MapsForwardExperiment from an ExperimentsManager supplied by a
 * Provider. create wraps the provider, and each get call asks the provider for a manager and
 * constructs a new experiment.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class MapsForwardExperiment_Factory implements Factory<MapsForwardExperiment> {
  private final Provider<ExperimentsManager> experimentsManagerProvider;

  private MapsForwardExperiment_Factory(Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public MapsForwardExperiment get() {
    // No instance is cached here, so two get calls give two separate experiments unless the
    // provider or component scopes them.
    return new MapsForwardExperiment(experimentsManagerProvider.get());
  }

  public static MapsForwardExperiment_Factory create(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    return new MapsForwardExperiment_Factory(experimentsManagerProvider);
  }
}
