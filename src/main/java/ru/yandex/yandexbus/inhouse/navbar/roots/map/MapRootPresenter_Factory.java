/*
 * Raw Dagger factory for MapRootPresenter, which takes fifteen dependencies. Eight of them are
 * child presenters: camera, traffic, favorites, route suggests, drawer, maps-forward controls,
 * maps-forward panel and showcase card. The rest are the screen change notifier, the contract
 * navigator, shared search state, the search and transport map services, the map wrapper and the
 * analytics sender. Each get call asks every provider once and passes the results in a fixed
 * order. The constructor is private, so code outside the class obtains the factory only through
 * create. To add a dependency, change the field list, the constructor, get and create together.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapWrapper;
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelPresenter;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.search.SharedSearchState;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsPresenter;

public final class MapRootPresenter_Factory implements Factory {
  /**
   * There is one provider per MapRootPresenter constructor argument, kept in argument order.
   * Storing providers rather than instances means nothing is built until get runs.
   */
  private final Provider<CameraControlsPresenter> cameraControlsPresenterProvider;
  private final Provider<TrafficControlsPresenter> trafficControlsPresenterProvider;
  private final Provider<FavoritesControlsPresenter> favoritesControlsPresenterProvider;
  private final Provider<RouteSuggestsPresenter> routeSuggestsPresenterProvider;
  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;
  /**
   * This provider is typed as the contract interface, not MapRootNavigator, so whatever binding
   * produces a MapRootContract.Navigator can feed it.
   */
  private final Provider<MapRootContract.Navigator> navigatorProvider;
  private final Provider<SharedSearchState> sharedSearchStateProvider;
  private final Provider<DrawerPresenter> drawerPresenterProvider;
  private final Provider<SearchMapService> searchMapServiceProvider;
  private final Provider<TransportMapService> transportMapServiceProvider;
  private final Provider<MapWrapper> mapWrapperProvider;
  private final Provider<MapRootAnalyticsSender> analyticsSenderProvider;
  private final Provider<MapsForwardControlsPresenter> mapsForwardControlsPresenterProvider;
  private final Provider<MapsForwardPanelPresenter> mapsForwardPanelPresenterProvider;
  private final Provider<ShowcaseCardPresenter> showcaseCardPresenterProvider;

  private MapRootPresenter_Factory(
      Provider<CameraControlsPresenter> cameraControlsPresenterProvider,
      Provider<TrafficControlsPresenter> trafficControlsPresenterProvider,
      Provider<FavoritesControlsPresenter> favoritesControlsPresenterProvider,
      Provider<RouteSuggestsPresenter> routeSuggestsPresenterProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<MapRootContract.Navigator> navigatorProvider,
      Provider<SharedSearchState> sharedSearchStateProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<SearchMapService> searchMapServiceProvider,
      Provider<TransportMapService> transportMapServiceProvider,
      Provider<MapWrapper> mapWrapperProvider,
      Provider<MapRootAnalyticsSender> analyticsSenderProvider,
      Provider<MapsForwardControlsPresenter> mapsForwardControlsPresenterProvider,
      Provider<MapsForwardPanelPresenter> mapsForwardPanelPresenterProvider,
      Provider<ShowcaseCardPresenter> showcaseCardPresenterProvider) {
    // The constructor only stores the providers and triggers no work, so building the factory is
    // cheap.
    this.cameraControlsPresenterProvider = cameraControlsPresenterProvider;
    this.trafficControlsPresenterProvider = trafficControlsPresenterProvider;
    this.favoritesControlsPresenterProvider = favoritesControlsPresenterProvider;
    this.routeSuggestsPresenterProvider = routeSuggestsPresenterProvider;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    this.navigatorProvider = navigatorProvider;
    this.sharedSearchStateProvider = sharedSearchStateProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.searchMapServiceProvider = searchMapServiceProvider;
    this.transportMapServiceProvider = transportMapServiceProvider;
    this.mapWrapperProvider = mapWrapperProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.mapsForwardControlsPresenterProvider = mapsForwardControlsPresenterProvider;
    this.mapsForwardPanelPresenterProvider = mapsForwardPanelPresenterProvider;
    this.showcaseCardPresenterProvider = showcaseCardPresenterProvider;
  }

  @Override
  public final Object get() {
    // Every call resolves all fifteen providers afresh, in field order. Whether a child presenter
    // or service is new or shared across calls depends on that provider's scoping, not on this
    // factory. Because Java evaluates the arguments left to right, a provider that fails stops the
    // build before any later provider is asked.
    return new MapRootPresenter(
        cameraControlsPresenterProvider.get(),
        trafficControlsPresenterProvider.get(),
        favoritesControlsPresenterProvider.get(),
        routeSuggestsPresenterProvider.get(),
        screenChangesNotifierProvider.get(),
        navigatorProvider.get(),
        sharedSearchStateProvider.get(),
        drawerPresenterProvider.get(),
        searchMapServiceProvider.get(),
        transportMapServiceProvider.get(),
        mapWrapperProvider.get(),
        analyticsSenderProvider.get(),
        mapsForwardControlsPresenterProvider.get(),
        mapsForwardPanelPresenterProvider.get(),
        showcaseCardPresenterProvider.get());
  }

  /**
   * The parameters of create follow the same order as the constructor and get. If a dependency is
   * inserted or reordered, all three lists must be kept aligned.
   */
  public static MapRootPresenter_Factory create(
      Provider<CameraControlsPresenter> cameraControlsPresenterProvider,
      Provider<TrafficControlsPresenter> trafficControlsPresenterProvider,
      Provider<FavoritesControlsPresenter> favoritesControlsPresenterProvider,
      Provider<RouteSuggestsPresenter> routeSuggestsPresenterProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<MapRootContract.Navigator> navigatorProvider,
      Provider<SharedSearchState> sharedSearchStateProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<SearchMapService> searchMapServiceProvider,
      Provider<TransportMapService> transportMapServiceProvider,
      Provider<MapWrapper> mapWrapperProvider,
      Provider<MapRootAnalyticsSender> analyticsSenderProvider,
      Provider<MapsForwardControlsPresenter> mapsForwardControlsPresenterProvider,
      Provider<MapsForwardPanelPresenter> mapsForwardPanelPresenterProvider,
      Provider<ShowcaseCardPresenter> showcaseCardPresenterProvider) {
    return new MapRootPresenter_Factory(
        cameraControlsPresenterProvider,
        trafficControlsPresenterProvider,
        favoritesControlsPresenterProvider,
        routeSuggestsPresenterProvider,
        screenChangesNotifierProvider,
        navigatorProvider,
        sharedSearchStateProvider,
        drawerPresenterProvider,
        searchMapServiceProvider,
        transportMapServiceProvider,
        mapWrapperProvider,
        analyticsSenderProvider,
        mapsForwardControlsPresenterProvider,
        mapsForwardPanelPresenterProvider,
        showcaseCardPresenterProvider);
  }
}
