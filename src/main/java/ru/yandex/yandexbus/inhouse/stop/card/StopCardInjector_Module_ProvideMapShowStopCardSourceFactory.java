/*
 * Supplies the stop card's MapShowStopCardSource by reading it from the Module on every get()
 * call. Preconditions.checkNotNull turns a null source into a NullPointerException carrying the
 * message shown, instead of passing null on.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class StopCardInjector_Module_ProvideMapShowStopCardSourceFactory implements Factory<GenaAppAnalytics.MapShowStopCardSource> {
  private final StopCardInjector.Module module;

  public StopCardInjector_Module_ProvideMapShowStopCardSourceFactory(StopCardInjector.Module module) {  
    // This check runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GenaAppAnalytics.MapShowStopCardSource get() {  
    return Preconditions.checkNotNull(
        module.getSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenaAppAnalytics.MapShowStopCardSource> create(StopCardInjector.Module module) {  
    return new StopCardInjector_Module_ProvideMapShowStopCardSourceFactory(module);
  }
}
