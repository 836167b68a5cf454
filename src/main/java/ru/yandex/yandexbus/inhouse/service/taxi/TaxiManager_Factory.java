/*
 * Dagger factory that builds a TaxiManager from a YandexTaxi and an UberTaxi, both taken from its
 * stored providers when get() runs. The private constructor leaves create() as the only entry
 * point.
 */
package ru.yandex.yandexbus.inhouse.service.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.taxi.uber.UberTaxi;
import ru.yandex.yandexbus.inhouse.service.taxi.yandex.YandexTaxi;

public final class TaxiManager_Factory implements Factory<TaxiManager> {
  private final Provider<YandexTaxi> yandexTaxiProvider;

  private final Provider<UberTaxi> uberTaxiProvider;

  private TaxiManager_Factory(Provider<YandexTaxi> yandexTaxiProvider, Provider<UberTaxi> uberTaxiProvider) {
    this.yandexTaxiProvider = yandexTaxiProvider;
    this.uberTaxiProvider = uberTaxiProvider;
  }

  @Override
  public TaxiManager get() {
    // A new TaxiManager is built on every call, and the YandexTaxi provider is asked before the
    // UberTaxi one.
    return new TaxiManager(yandexTaxiProvider.get(), uberTaxiProvider.get());
  }

  public static TaxiManager_Factory create(Provider<YandexTaxi> yandexTaxiProvider, Provider<UberTaxi> uberTaxiProvider) {
    return new TaxiManager_Factory(yandexTaxiProvider, uberTaxiProvider);
  }
}
