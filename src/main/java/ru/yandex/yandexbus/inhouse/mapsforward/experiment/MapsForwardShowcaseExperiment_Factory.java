/*
 * Dagger factory for MapsForwardShowcaseExperiment, built the same way as the plain maps-forward
 * experiment factory. The provider is stored by create and read on each get.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class MapsForwardShowcaseExperiment_Factory implements Factory<MapsForwardShowcaseExperiment> {
  private final Provider<ExperimentsManager> experimentsManagerProvider;

  private MapsForwardShowcaseExperiment_Factory(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public MapsForwardShowcaseExperiment get() {
    // Each call resolves the ExperimentsManager again and constructs a fresh showcase experiment,
    // with no caching in this class.
    return new MapsForwardShowcaseExperiment(experimentsManagerProvider.get());
  }

  public static MapsForwardShowcaseExperiment_Factory create(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    return new MapsForwardShowcaseExperiment_Factory(experimentsManagerProvider);
  }
}
