/*
 * Dagger factory that builds a TaxiOnTopOrderProvider from the ServerTimeProvider its provider
 * returns; create() stores the provider without calling it.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;

public final class TaxiOnTopOrderProvider_Factory implements Factory<TaxiOnTopOrderProvider> {
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private TaxiOnTopOrderProvider_Factory(Provider<ServerTimeProvider> serverTimeProvider) {
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public TaxiOnTopOrderProvider get() {
    // A ServerTimeProvider is requested again for every instance built.
    return new TaxiOnTopOrderProvider(serverTimeProvider.get());
  }

  public static TaxiOnTopOrderProvider_Factory create(Provider<ServerTimeProvider> serverTimeProvider) {
    return new TaxiOnTopOrderProvider_Factory(serverTimeProvider);
  }
}
