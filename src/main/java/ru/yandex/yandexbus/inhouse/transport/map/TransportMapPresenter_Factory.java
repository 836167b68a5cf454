/*
 * Dagger factory for TransportMapPresenter. create stores five providers, and every get call asks
 * each provider for a value and passes the results to a new presenter. No instance is cached here,
 * so whether the services are shared between presenters depends on what each provider returns.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class TransportMapPresenter_Factory implements Factory<TransportMapPresenter> {
  private final Provider<TransportMapNavigator> transportMapNavigatorProvider;
  private final Provider<AwardService> awardServiceProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<TransportLayer> transportLayerProvider;
  private final Provider<SettingsService> settingsServiceProvider;

  private TransportMapPresenter_Factory(
      Provider<TransportMapNavigator> transportMapNavigatorProvider,
      Provider<AwardService> awardServiceProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<TransportLayer> transportLayerProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.transportMapNavigatorProvider = transportMapNavigatorProvider;
    this.awardServiceProvider = awardServiceProvider;
    this.mapProxyProvider = mapProxyProvider;
    this.transportLayerProvider = transportLayerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public final TransportMapPresenter get() {
    // Arguments follow the presenter constructor's order: navigator, award service, map proxy,
    // transport layer, settings service. A new presenter is made on every call, even when the
    // providers return the same objects.
    return new TransportMapPresenter(
        transportMapNavigatorProvider.get(),
        awardServiceProvider.get(),
        mapProxyProvider.get(),
        transportLayerProvider.get(),
        settingsServiceProvider.get());
  }

  /**
   * Only captures the providers; none of them is called until get, so building the factory does
   * not force any dependency to exist yet.
   */
  public static TransportMapPresenter_Factory create(
      Provider<TransportMapNavigator> transportMapNavigatorProvider,
      Provider<AwardService> awardServiceProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<TransportLayer> transportLayerProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new TransportMapPresenter_Factory(
        transportMapNavigatorProvider,
        awardServiceProvider,
        mapProxyProvider,
        transportLayerProvider,
        settingsServiceProvider);
  }
}
