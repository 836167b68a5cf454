/*
 * Dagger factory that assembles a MapLayersPresenter from eight providers: map proxy, layers
 * navigator, saved places repository, geo object type parser, analytics sender, root navigator,
 * settings service and DataSync manager. create() only stores the providers. Nothing is resolved
 * until get(), which asks every provider for a value at that moment and passes the results
 * positionally to the presenter constructor. The RootNavigator reaches the presenter directly
 * here, and MapLayersNavigator_Factory also builds its navigator from a RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

/**
 * One provider per presenter dependency, each kept final and read only inside get().
 */
public final class MapLayersPresenter_Factory implements Factory<MapLayersPresenter> {
  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<MapLayersNavigator> navigatorProvider;

  private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<GeoObjectTypeParser> geoObjectTypeParserProvider;

  private final Provider<MapLayersAnalyticsSender> analyticsSenderProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  /**
   * Private so instances come only through create(); the parameter order here mirrors create() and
   * the presenter constructor.
   */
  private MapLayersPresenter_Factory(
      Provider<MapProxy> mapProxyProvider,
      Provider<MapLayersNavigator> navigatorProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<GeoObjectTypeParser> geoObjectTypeParserProvider,
      Provider<MapLayersAnalyticsSender> analyticsSenderProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider) {
    this.mapProxyProvider = mapProxyProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.geoObjectTypeParserProvider = geoObjectTypeParserProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
  }

  @Override
  public MapLayersPresenter get() {
    // Argument order must match the MapLayersPresenter constructor exactly. Several parameters are
    // distinct types, so a swap of two same-typed providers would not be caught by the compiler.
    // Each call yields a new presenter.
    return new MapLayersPresenter(
        mapProxyProvider.get(),
        navigatorProvider.get(),
        savedPlaceRepositoryProvider.get(),
        geoObjectTypeParserProvider.get(),
        analyticsSenderProvider.get(),
        rootNavigatorProvider.get(),
        settingsServiceProvider.get(),
        dataSyncManagerProvider.get());
  }

  /**
   * Static entry point used by generated wiring; it performs no checks on the providers and simply
   * wraps them.
   */
  public static MapLayersPresenter_Factory create(
      Provider<MapProxy> mapProxyProvider,
      Provider<MapLayersNavigator> navigatorProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<GeoObjectTypeParser> geoObjectTypeParserProvider,
      Provider<MapLayersAnalyticsSender> analyticsSenderProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider) {
    return new MapLayersPresenter_Factory(
        mapProxyProvider,
        navigatorProvider,
        savedPlaceRepositoryProvider,
        geoObjectTypeParserProvider,
        analyticsSenderProvider,
        rootNavigatorProvider,
        settingsServiceProvider,
        dataSyncManagerProvider);
  }
}
