/*
 * Creates a RateAppStats from a context provider. It reads a context on each get, so every call
 * runs the constructor's preference writes again.
 */
package ru.yandex.yandexbus.inhouse.view.rate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppStats_Factory implements Factory<RateAppStats> {
  private final Provider<Context> contextProvider;

  private RateAppStats_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RateAppStats get() {
    return new RateAppStats(contextProvider.get());
  }

  public static RateAppStats_Factory create(Provider<Context> contextProvider) {
    return new RateAppStats_Factory(contextProvider);
  }
}
