/*
 * Dagger factory that builds a BlockConverter from an Android Context and the taxi features
 * experiment, resolving both providers anew on every get call.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment;

public final class BlockConverter_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider;

  private BlockConverter_Factory(Provider<Context> contextProvider, Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider) {  
    this.contextProvider = contextProvider;
    this.taxiFeaturesExperimentProvider = taxiFeaturesExperimentProvider;
  }

  @Override
  public final Object get() {  
    // The Context is resolved before the experiment; the converter receives whichever Context the
    // graph binds, so its lifetime follows that binding.
    return new BlockConverter(contextProvider.get(), taxiFeaturesExperimentProvider.get());
  }

  public static BlockConverter_Factory create(Provider<Context> contextProvider, Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider) {  
    return new BlockConverter_Factory(contextProvider, taxiFeaturesExperimentProvider);
  }
}
