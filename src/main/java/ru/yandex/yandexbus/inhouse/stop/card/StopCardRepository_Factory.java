/*
 * Dagger factory that creates a new StopCardRepository on each get() call. It holds one provider
 * for each of the seven constructor arguments and calls every provider at that moment. Because of
 * this, each repository starts its own hotspot load and streams.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopCardRepository_Factory implements Factory<StopCardRepository> {
  private final Provider<StopModel> stopModelProvider;

  private final Provider<StopCardDataSync> stopDataSyncProvider;

  private final Provider<MasstransitService> masstransitServiceProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<AdvertiserFactory> advertiserFactoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public StopCardRepository_Factory(
      Provider<StopModel> stopModelProvider,
      Provider<StopCardDataSync> stopOpenDataSyncProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // These checks use assert, so they run only when assertions are enabled. Otherwise a null
    // provider first fails inside get().
    assert stopModelProvider != null;
    this.stopModelProvider = stopModelProvider;
    assert stopOpenDataSyncProvider != null;
    // The parameter stopOpenDataSyncProvider is the same provider that is stored as
    // stopDataSyncProvider.
    this.stopDataSyncProvider = stopOpenDataSyncProvider;
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
    assert advertiserFactoryProvider != null;
    this.advertiserFactoryProvider = advertiserFactoryProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public StopCardRepository get() {
    // The argument order must match the StopCardRepository constructor: stop model, data sync,
    // masstransit service, taxi manager, advertiser factory, settings, feature manager. Swapping
    // two arguments of different types would not compile, but any reordering of the constructor
    // has to be mirrored here.
    return new StopCardRepository(
        stopModelProvider.get(),
        stopDataSyncProvider.get(),
        masstransitServiceProvider.get(),
        taxiManagerProvider.get(),
        advertiserFactoryProvider.get(),
        settingsServiceProvider.get(),
        featureManagerProvider.get());
  }

  /**
   * Static entry point that passes the providers through unchanged; the null checks happen in the
   * constructor.
   */
  public static Factory<StopCardRepository> create(
      Provider<StopModel> stopModelProvider,
      Provider<StopCardDataSync> stopOpenDataSyncProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new StopCardRepository_Factory(
        stopModelProvider,
        stopOpenDataSyncProvider,
        masstransitServiceProvider,
        taxiManagerProvider,
        advertiserFactoryProvider,
        settingsServiceProvider,
        featureManagerProvider);
  }
}
