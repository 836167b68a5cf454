/*
 * Dagger factory that wraps a TaxiManager from its provider in a new YandexTaxi on each get(). The
 * imported TaxiManager is the MapKit transport class, not the app's service.taxi.TaxiManager.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.yandex;

import com.yandex.mapkit.transport.taxi.TaxiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexTaxi_Factory implements Factory<YandexTaxi> {
  private final Provider<TaxiManager> taxiManagerProvider;

  private YandexTaxi_Factory(Provider<TaxiManager> taxiManagerProvider) {
    this.taxiManagerProvider = taxiManagerProvider;
  }

  @Override
  public YandexTaxi get() {
    return new YandexTaxi(taxiManagerProvider.get());
  }

  public static YandexTaxi_Factory create(Provider<TaxiManager> taxiManagerProvider) {
    return new YandexTaxi_Factory(taxiManagerProvider);
  }
}
