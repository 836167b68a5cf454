/*
 * Dagger factory that builds FavoritesInteractor from seven providers. It must sit in the
 * interactor's package because the interactor's constructor is package-private. get() asks every
 * provider once per call, in constructor parameter order, so each call builds a new interactor
 * around whatever the providers return. create stores the providers. newInstance skips the
 * providers and constructs directly from ready dependencies.
 */
package ru.yandex.yandexbus.inhouse.favorites.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class FavoritesInteractor_Factory implements Factory<FavoritesInteractor> {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<MasstransitService> masstransitServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FavoriteTransportRepository> favoriteRepositoryProvider;

  private final Provider<FavoritesLoginReminderState> loginReminderStateProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private FavoritesInteractor_Factory(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FavoriteTransportRepository> favoriteRepositoryProvider,
      Provider<FavoritesLoginReminderState> loginReminderStateProvider) {
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.masstransitServiceProvider = masstransitServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.loginReminderStateProvider = loginReminderStateProvider;
  }

  @Override
  public FavoritesInteractor get() {
    return new FavoritesInteractor(
        dataSyncManagerProvider.get(),
        masstransitServiceProvider.get(),
        settingsServiceProvider.get(),
        locationServiceProvider.get(),
        featureManagerProvider.get(),
        favoriteRepositoryProvider.get(),
        loginReminderStateProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static FavoritesInteractor_Factory create(
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FavoriteTransportRepository> favoriteRepositoryProvider,
      Provider<FavoritesLoginReminderState> loginReminderStateProvider) {
    return new FavoritesInteractor_Factory(
        dataSyncManagerProvider,
        masstransitServiceProvider,
        settingsServiceProvider,
        locationServiceProvider,
        featureManagerProvider,
        favoriteRepositoryProvider,
        loginReminderStateProvider);
  }

  /**
   * Builds an interactor from ready dependencies, with no provider lookups.
   */
  public static FavoritesInteractor newInstance(
      DataSyncManager dataSyncManager,
      MasstransitService masstransitService,
      SettingsService settingsService,
      LocationService locationService,
      FeatureManager featureManager,
      FavoriteTransportRepository favoriteRepository,
      FavoritesLoginReminderState loginReminderState) {
    return new FavoritesInteractor(
        dataSyncManager,
        masstransitService,
        settingsService,
        locationService,
        featureManager,
        favoriteRepository,
        loginReminderState);
  }
}
