/*
 * Dagger factory that exposes the MapShowStopCardSource held by a
 * StopCardFragment.Injectors.Module. It keeps the module and calls getSource() on each get().
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class StopCardFragment_Injectors_Module_ProvideMapShowStopCardSourceFactory implements Factory<GenaAppAnalytics.MapShowStopCardSource> {
  private final StopCardFragment.Injectors.Module module;

  private StopCardFragment_Injectors_Module_ProvideMapShowStopCardSourceFactory(StopCardFragment.Injectors.Module module) {
    this.module = module;
  }

  @Override
  public GenaAppAnalytics.MapShowStopCardSource get() {
    // A null source fails here with a NullPointerException from Preconditions, because the
    // providing method is not marked @Nullable.
    return Preconditions.checkNotNull(module.getSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StopCardFragment_Injectors_Module_ProvideMapShowStopCardSourceFactory create(StopCardFragment.Injectors.Module module) {
    return new StopCardFragment_Injectors_Module_ProvideMapShowStopCardSourceFactory(module);
  }
}
