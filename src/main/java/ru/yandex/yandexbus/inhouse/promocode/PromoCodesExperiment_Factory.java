/*
 * Creates a new PromoCodesExperiment on each get() call from an ExperimentsManager provider. The
 * factory itself is obtained through the static create method, since the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class PromoCodesExperiment_Factory implements Factory {
  private final Provider<ExperimentsManager> experimentsManagerProvider;

  private PromoCodesExperiment_Factory(Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public final Object get() {
    // The provider is queried on every call.
    return new PromoCodesExperiment(experimentsManagerProvider.get());
  }

  public static PromoCodesExperiment_Factory create(Provider<ExperimentsManager> experimentsManagerProvider) {
      return new PromoCodesExperiment_Factory(experimentsManagerProvider);
  }
}
