package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase_Factory;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesContract;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesContract;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesFragment;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesNavigator_Factory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesPresenter_Factory;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuContract;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideTargetFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuNavigator;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuNavigator_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuPresenter;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuPresenter_Factory;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootContract;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFargment;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFargment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootPresenter;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootPresenter_Factory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService_Factory;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;

/**
 * Root Dagger component for the application. Each nested *_ComponentImpl is an inner (non-static)
 * class, so it reads the enclosing component's providers directly through
 * DaggerApplicationComponent.this; a subcomponent therefore shares the same instances as its
 * parent for any binding the parent scopes, and cannot outlive the objects it was created from.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AuthService> authService;

  private Provider<DataSyncManager> dataSyncManager;

  private Provider<CarsharingApi> carsharingApi;

  private Provider<CarsharingService> carsharingService;

  private Provider<CarsharingManager> carsharingManager;

  private Provider<SearchManager> searchManager;

  private Provider<SearchService> searchService;

  private Provider<RxRouteResolver> rxRouteResolver;

  private Provider<LocationService> locationService;

  private Provider<Context> context;

  private Provider<MapKit> mapKit;

  private Provider<PedestrianRouter> pedestrianRouter;

  private Provider<RxPedestrianRouter> rxPedestrianRouter;

  private MembersInjector<ChainInfoDelegate> chainInfoDelegateInjector;

  private Provider<AdvertSettings> advertSettings;

  private Provider<SettingsManager> settingsManager;

  private Provider<CarshareSettings> carshareSettings;

  private Provider<RouteSettings> routeSettings;

  private Provider<MapSettings> mapSettings;

  private Provider<AlarmSettings> alarmSettings;

  private Provider<ApplicationProperties> applicationProperties;

  private Provider<TransportSettings> transportSettings;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<FeatureManager> featureManager;

  private Provider<SettingsService> settingsService;

  private MembersInjector<PartnersActivity> partnersActivityInjector;

  /**
   * Activity-level subcomponent. Providers declared here (fragmentActivity, rootNavigator,
   * visibleRegion, cardStateListener and the rest) are visible to every nested map, favorites and
   * context-menu component below, which is how those components reach the current activity without
   * taking it as an argument.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private final ActivityModule activityModule;

    private final NavigationModule navigationModule;

    private final MapModule mapModule;

    private final BusActivityInjector.Module busActivityModule;

    private final PermissionsModule permissionsModule;

    private final PromolibModule promolibModule;

    private final IntroModule introModule;

    private final IntentModule intentModule;

    private Provider<FragmentActivity> fragmentActivity;

    private Provider<VisibleRegion> visibleRegion;

    private Provider<RootNavigator> rootNavigator;

    private Provider<OpenNotificationHandler> openNotificationHandler;

    private Provider<PermissionHelper> permissionHelper;

    private Provider<ScreenChangesNotifier> screenChangesNotifier;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

    private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

    private Provider<MainMapControlsContract.Presenter> mainMapControlsContractPresenter;

    private Provider<CameraController> cameraController;

    private Provider<MapControlsService> mapControlsService;

    private Provider<PromolibService> promolibService;

    private Provider<CardStateListener> cardStateListener;

    private Provider<BackNotificationService> backNotificationService;

    private Provider<IntroSequenceFactory> introSequenceFactory;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

    private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;

    /**
     * Map-tab subcomponent. Its modules are created inline because they take no constructor
     * arguments; the layers, map presenters and proxies held here are shared by the MapRoot and
     * MapContextMenu components nested inside it.
     */
    private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
      private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

      private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

      private final EdadealMapModule edadealMapModule = new EdadealMapModule();

      private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

      private final SearchMapModule searchMapModule = new SearchMapModule();

      private final StopMapModule stopMapModule = new StopMapModule();

      private final TransportMapModule transportMapModule = new TransportMapModule();

      private Provider<MapProxy> mapProxy;

      private Provider<VelobikeLayer> velobikeLayer;

      private Provider<VelobikeMapContract.Presenter> velobikeMapContractPresenter;

      private Provider<EdadealMapNavigator> edadealMapNavigator;

      private Provider<EdadealMapContract.Presenter> edadealMapContractPresenter;

      private Provider<EdadealLayer> edadealLayer;

      private Provider<CarsharingLayer> carsharingLayer;

      private Provider<CarsharingMapPresenter> carsharingMapPresenter;

      private Provider<CarsharingMapContract.Presenter> carsharingMapContractPresenter;

      private Provider<SearchMapContract.Presenter> searchMapContractPresenter;

      private Provider<SearchLayer> searchLayer;

      private Provider<StopMapService> stopMapService;

      private Provider<TransportLayer> transportLayer;

      private Provider<TransportMapContract.Presenter> transportMapPresenter2;

      private Provider<TransportFilterMapService> transportFilterMapService;

      private Provider<RoadEventMapService> roadEventMapService;

      private Provider<SearchQueryManager> searchQueryManager;

      private Provider<SearchBridge> searchBridge;

      /**
       * Favorites subcomponent. Its FavoriteRoutes child reaches both this component's fields and
       * the activity-level and application-level providers through the chain of enclosing
       * instances.
       */
      private final class FavoritesInjector_ComponentImpl implements FavoritesInjector.Component {
        private final FavoritesInjector.Module favoritesModule;

        private Provider<FavoritesNavigator> favoritesNavigator;

        private Provider<FavoritesContract.Navigator> favoritesContractNavigator;

        private Provider<FavoritesPresenter> favoritesPresenter;

        private Provider<FavoritesContract.Presenter> favoritesContractPresenter;

        private MembersInjector<FavoritesFragment> favoritesFragmentInjector;

        private final class FavoriteRoutesInjector_ComponentImpl implements FavoriteRoutesInjector.Component {
          private final FavoriteRoutesInjector.Module favoriteRoutesModule;

          private Provider<FavoriteRoutesNavigator> favoriteRoutesNavigator;

          private Provider<FavoriteRoutesContract.Navigator> favoriteRoutesContractNavigator;

          private Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCase;

          private Provider<FavoriteRoutesPresenter> favoriteRoutesPresenter;

          private Provider<FavoriteRoutesContract.Presenter> favoriteRoutesContractPresenter;

          private MembersInjector<FavoriteRoutesFragment> favoriteRoutesFragmentInjector;

          /**
           * Order matters here: each provider must already be assigned before it is handed to a
           * factory, because the factories capture the Provider reference itself. Reordering would
           * pass a null provider and fail later at the first get(), not here.
           */
          @SuppressWarnings("unchecked")
          private void initialize() {
            // The navigator depends on activity-scoped providers (fragmentActivity, rootNavigator,
            // visibleRegion) and on the application-wide authService.
            this.favoriteRoutesNavigator =
                FavoriteRoutesNavigator_Factory.create(
                    fragmentActivity,
                    rootNavigator,
                    DaggerApplicationComponent.this.authService,
                    visibleRegion);
            // The module method turns the concrete navigator into the contract interface that the
            // presenter asks for, so the presenter factory below is given the contract provider,
            // not the concrete one.
            this.favoriteRoutesContractNavigator =
                FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory.create(
                    favoriteRoutesModule, favoriteRoutesNavigator);
            // Built before the presenter, which takes it as a constructor argument; it combines
            // settings, datasync and the route resolver, all from the application component.
            this.favoriteRoutesResolveUseCase =
                FavoriteRoutesResolveUseCase_Factory.create(
                    DaggerApplicationComponent.this.settingsService,
                    DaggerApplicationComponent.this.dataSyncManager,
                    DaggerApplicationComponent.this.rxRouteResolver);
            // noOp members injector: the presenter gets everything through its constructor and has
            // no injected fields of its own.
            this.favoriteRoutesPresenter =
                FavoriteRoutesPresenter_Factory.create(
                    MembersInjectors.<FavoriteRoutesPresenter>noOp(),
                    favoriteRoutesContractNavigator,
                    DaggerApplicationComponent.this.authService,
                    DaggerApplicationComponent.this.dataSyncManager,
                    favoriteRoutesResolveUseCase);
            // The fragment receives the contract presenter, so it only sees the interface exposed
            // by the module.
            this.favoriteRoutesContractPresenter =
                FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory.create(
                    favoriteRoutesModule, favoriteRoutesPresenter);
            // Created last because it needs the contract presenter provider assigned just above.
            this.favoriteRoutesFragmentInjector =
                FavoriteRoutesFragment_MembersInjector.create(favoriteRoutesContractPresenter);
          }

          @Override
          public void inject(FavoriteRoutesFragment favoriteRoutesFragment) {
            favoriteRoutesFragmentInjector.injectMembers(favoriteRoutesFragment);
          }
        }
      }

      private final class MapContextMenuInjector_ComponentImpl implements MapContextMenuInjector.Component {
        private final MapContextMenuInjector.Module mapContextMenuModule;

        private Provider<MapContextMenuNavigator> mapContextMenuNavigator;

        private Provider<MapContextMenuContract.Navigator> mapContextMenuContractNavigator;

        private Provider<AddRouteAddressHistoryUseCase> addRouteAddressHistoryUseCase;

        private Provider<Point> mapContextMenuPoint;

        private Provider<MapContextMenuPresenter> mapContextMenuPresenter;

        private Provider<MapContextMenuContract.Presenter> mapContextMenuContractPresenter;

        private MembersInjector<MapContextMenuFragment> mapContextMenuFragmentInjector;

        /**
         * The module carries per-instance data (the target Point comes from it via
         * ProvideTargetFactory), so it must be supplied by the caller; checkNotNull fails
         * immediately on null rather than at the first injection.
         */
        private MapContextMenuInjector_ComponentImpl(MapContextMenuInjector.Module module) {
          this.mapContextMenuModule = Preconditions.checkNotNull(module);
          initialize();
        }

        /**
         * Same ordering rule as the other initialize methods: every provider passed to a factory
         * is assigned on an earlier line.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          this.addRouteAddressHistoryUseCase =
              AddRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.mapContextMenuNavigator =
              MapContextMenuNavigator_Factory.create(
                  fragmentActivity,
                  DaggerApplicationComponent.this.authService,
                  rootNavigator);
          this.mapContextMenuContractNavigator =
              MapContextMenuInjector_Module_ProvideNavigatorFactory.create(
                  mapContextMenuModule, mapContextMenuNavigator);
          // The point shown in the context menu is read from the module passed to the constructor,
          // so each instance of this component is bound to one map point.
          this.mapContextMenuPoint =
              MapContextMenuInjector_Module_ProvideTargetFactory.create(mapContextMenuModule);
          // Eight collaborators are passed in constructor order; they must match the order of
          // MapContextMenuPresenter_Factory.create exactly, because several share no type
          // distinction only at the generic level.
          this.mapContextMenuPresenter =
              MapContextMenuPresenter_Factory.create(
                  MembersInjectors.<MapContextMenuPresenter>noOp(),
                  addRouteAddressHistoryUseCase,
                  DaggerApplicationComponent.this.locationService,
                  mapContextMenuContractNavigator,
                  DaggerApplicationComponent.this.authService,
                  DaggerApplicationComponent.this.searchService,
                  cardStateListener,
                  mapContextMenuPoint);
          this.mapContextMenuContractPresenter =
              MapContextMenuInjector_Module_ProvidePresenterFactory.create(
                  mapContextMenuModule, mapContextMenuPresenter);
          this.mapContextMenuFragmentInjector =
              MapContextMenuFragment_MembersInjector.create(mapContextMenuContractPresenter);
        }

        @Override
        public void inject(MapContextMenuFragment mapContextMenuFragment) {
          mapContextMenuFragmentInjector.injectMembers(mapContextMenuFragment);
        }
      }

      /**
       * Subcomponent for the map root fragment. It builds per-feature map services from layers and
       * presenters that belong to the enclosing map-tab component.
       */
      private final class MapRootInjector_ComponentImpl implements MapRootInjector.Component {
        private final MapRootInjector.Module mapRootModule;

        private Provider<MapRootContract.Navigator> mapRootContractNavigator;

        private Provider<MapRootPresenter> mapRootPresenter;

        private Provider<MapRootContract.Presenter> mapRootContractPresenter;

        private Provider<VelobikeMapService> velobikeMapService;

        private Provider<EdadealMapService> edadealMapService;

        private Provider<CarsharingMapService> carsharingMapService;

        private Provider<SearchMapService> searchMapService;

        private Provider<TransportMapService> transportMapService;

        private Provider<MapContextMenuService> mapContextMenuService;

        private MembersInjector<MapRootFargment> mapRootFragmentInjector;

        /**
         * The module is required; a null module fails here through checkNotNull instead of during
         * injection.
         */
        private MapRootInjector_ComponentImpl(MapRootInjector.Module module) {
          this.mapRootModule = Preconditions.checkNotNull(module);
          initialize();
        }

        /**
         * Navigator and presenter come first because the fragment injector at the end needs the
         * contract presenter; the map services are independent of each other and only need to
         * exist before that final step.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          // The map-root navigator is derived from the activity-level rootNavigator through the
          // module.
          this.mapRootContractNavigator =
              MapRootInjector_Module_ProvideNavigatorFactory.create(
                  mapRootModule, rootNavigator);
          this.mapRootPresenter =
              MapRootPresenter_Factory.create(
                  MembersInjectors.<MapRootPresenter>noOp(),
                  mapProxy,
                  mapRootContractNavigator,
                  screenChangesNotifier,
                  rootNavigator,
                  searchQueryManager,
                  searchBridge);
          this.mapRootContractPresenter =
              MapRootInjector_Module_ProvidePresenterFactory.create(
                  mapRootModule, mapRootPresenter);
          // Each feature service pairs the activity with its layer and presenter; argument order
          // differs between the factories (layer before presenter for velobike, carsharing and
          // transport, presenter before layer for edadeal and search) and must follow each
          // factory's signature.
          this.velobikeMapService =
              VelobikeMapService_Factory.create(
                  fragmentActivity, velobikeLayer, velobikeMapContractPresenter);
          this.edadealMapService =
              EdadealMapService_Factory.create(
                  fragmentActivity, edadealMapContractPresenter, edadealLayer);
          this.carsharingMapService =
              CarsharingMapService_Factory.create(
                  fragmentActivity, carsharingLayer, carsharingMapContractPresenter);
          this.searchMapService =
              SearchMapService_Factory.create(
                  fragmentActivity, searchMapContractPresenter, searchLayer);
          this.transportMapService =
              TransportMapService_Factory.create(
                  fragmentActivity, transportLayer, transportMapPresenter2);
          // Uses the application Context rather than the activity, together with the map proxy and
          // root navigator.
          this.mapContextMenuService =
              MapContextMenuService_Factory.create(
                  DaggerApplicationComponent.this.context, mapProxy, rootNavigator);
          // Argument order must match MapRootFargment_MembersInjector.create; stopMapService,
          // transportFilterMapService, roadEventMapService and mapProxy come straight from the
          // map-tab component rather than being built here.
          this.mapRootFragmentInjector =
              MapRootFargment_MembersInjector.create(
                  mapRootContractPresenter,
                  velobikeMapService,
                  edadealMapService,
                  carsharingMapService,
                  searchMapService,
                  stopMapService,
                  transportMapService,
                  transportFilterMapService,
                  roadEventMapService,
                  mapContextMenuService,
                  mapProxy);
        }

        @Override
        public void inject(MapRootFargment mapRootFargment) {
          mapRootFragmentInjector.injectMembers(mapRootFargment);
        }
      }
    }
  }

  /**
   * Builder for the root component. ApplicationModule and MapKitModule must be set before build();
   * SettingsModule and BackendModule are optional and default to fresh instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MapKitModule mapKitModule;

    private SettingsModule settingsModule;

    private BackendModule backendModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if either required module is missing; the optional modules are
     * filled in before the component is constructed, so the constructor always receives all four.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (mapKitModule == null) {
        throw new IllegalStateException(MapKitModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (backendModule == null) {
        this.backendModule = new BackendModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null at once, so a missing module is reported by build() only when the setter was
     * never called.
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setMapKitModule(MapKitModule mapKitModule) {
      this.mapKitModule = Preconditions.checkNotNull(mapKitModule);
      return this;
    }

    /**
     * Overrides the default BackendModule that build() would otherwise create.
     */
    public Builder setBackendModule(BackendModule backendModule) {
      this.backendModule = Preconditions.checkNotNull(backendModule);
      return this;
    }

    /**
     * Overrides the default SettingsModule that build() would otherwise create.
     */
    public Builder setSettingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
