package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesContract;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator_Factory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter_Factory;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesContract;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesFragment;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsContract;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsFragment;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsInjector;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsInjector_Module_ProvideStopsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsInjector_Module_ProvideStopsPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsNavigator;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsPresenter;
import ru.yandex.yandexbus.inhouse.favorites.stops.FavoriteStopsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardContract;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardNavigator;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardPresenter;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardRepository;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardRepository_Factory;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardContract;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideInteractorFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideShowSourceFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideTransportModelFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideTransportViewSourceFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInteractor;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInteractor_Factory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;

/**
 * Root object graph. Each field holds a provider for one dependency type. Nested components reach
 * these fields through DaggerApplicationComponent.this, so they must be assigned before any nested
 * component is built; otherwise a nested factory captures a null provider.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<DataSyncManager> dataSyncManagerProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<CarsharingService> carsharingServiceProvider;

  private Provider<CarsharingManager> carsharingManagerProvider;

  private Provider<SearchManager> provideSearchManagerProvider;

  private Provider<RxTransportKit> rxTransportKitProvider;

  private Provider<MasstransitService> masstransitServiceProvider;

  private Provider<RoadEventsManager> roadEventsManagerProvider;

  private Provider<AdvertiserFactory> advertiserFactoryProvider;

  private Provider<LocationService> locationServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<MapKit> mapKitProvider;

  private Provider<PedestrianRouter> providePedestrianRouterProvider;

  private Provider<RxPedestrianRouter> rxPedestrianRouterProvider;

  private MembersInjector<ChainInfoDelegate> chainInfoDelegateMembersInjector;

  private Provider<AdvertSettings> advertSettingsProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<CarshareSettings> carshareSettingsProvider;

  private Provider<RouteSettings> routeSettingsProvider;

  private Provider<MapSettings> mapSettingsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<RequestDispatcher> requestDispatcherProvider;

  private Provider<AuthService> authServiceProvider;

  /**
   * Per-activity graph. It holds its module instances plus providers for activity-bound objects
   * such as the root navigator, the map and the card state listener. Map-tab components built
   * inside it share these providers.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private Provider<MainMapControlsContract.Navigator> provideControlsNavigatorProvider;

    private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenterProvider;

    private Provider<MapControlsService> mapControlsServiceProvider;

    private Provider<CardStateListener> cardStateListenerProvider;

    private Provider<VisibleRegion> visibleRegionProvider;

    private MembersInjector<ResultDialogFragment> resultDialogFragmentMembersInjector;

    private Provider<FragmentActivity> provideActivityProvider;

    private Provider<CameraController> cameraControllerProvider;

    private Provider<RootNavigator> rootNavigatorProvider;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepositoryProvider;

    private Provider<Map> providesMapProvider;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigatorProvider;

    /**
     * Module instances are final and are set once per activity component. The providers below read
     * from them, so replacing a module means building a new component.
     */
    private final ActivityModule activityModule;

    private final NavigationModule navigationModule;

    private final MapModule mapModule;

    private final BusActivityInjector.Module busActivityModule;

    private final PermissionsModule permissionsModule;

    private final PromolibModule promolibModule;

    private final IntroModule introModule;

    private final IntentModule intentModule;

    /**
     * Map-tab graph nested in the activity graph. Its map modules are created here with no
     * arguments, so they carry no outside state. Card and favorites components nested inside reuse
     * its layer, map proxy and filter providers.
     */
    private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
      private Provider<SearchLayer> searchLayerProvider;

      private Provider<StopLayer> stopLayerProvider;

      private Provider<TransportLayer> transportLayerProvider;

      private Provider<TransportMapContract.Presenter> transportMapPresenterProvider;

      private Provider<TransportFilterMapService> transportFilterMapServiceProvider;

      private Provider<MapProxy> provideMapProxyProvider;

      private Provider<SearchQueryManager> provideSearchQueryManagerProvider;

      private Provider<SearchBridge> searchBridgeProvider;

      private Provider<VelobikeLayer> velobikeLayerProvider;

      private Provider<EdadealLayer> edadealLayerProvider;

      private Provider<CarsharingMapPresenter> carsharingMapPresenterProvider;

      private Provider<SearchMapPresenter> searchMapPresenterProvider;

      private Provider<SearchMapContract.Presenter> provideSearchMapPresenterProvider;

      /**
       * Each of these modules is instantiated once per map-tab component. Creating a second
       * MapTabInjector component also creates fresh copies of all of them.
       */
      private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

      private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

      private final EdadealMapModule edadealMapModule = new EdadealMapModule();

      private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

      private final SearchMapModule searchMapModule = new SearchMapModule();

      private final StopMapModule stopMapModule = new StopMapModule();

      private final TransportMapModule transportMapModule = new TransportMapModule();

      /**
       * Graph for one transport card. It combines the card's own module with providers from the
       * map tab, the activity and the application.
       */
      private final class TransportCardInjector_ComponentImpl
          implements TransportCardInjector.Component {
        private Provider<TransportModel> provideTransportModelProvider;

        private Provider<TransportCardInteractor> transportCardInteractorProvider;

        private Provider<TransportCardContract.Interactor> provideInteractorProvider;

        private Provider<TransportCardNavigator> transportCardNavigatorProvider;

        private Provider<TransportCardContract.Navigator> provideNavigatorProvider;

        private Provider<M.MapOpenTransportViewSource> provideTransportViewSourceProvider;

        private Provider<M.MapShowTransportCardSource> provideShowSourceProvider;

        private Provider<TransportCardPresenter> transportCardPresenterProvider;

        private Provider<TransportCardContract.Presenter> provideTransportCardPresenterProvider;

        private MembersInjector<TransportCardFragment> transportCardFragmentMembersInjector;

        /**
         * Supplies the transport model, view source and show source for this card. The providers
         * below are built from it, so it must be non-null before initialize runs.
         */
        private final TransportCardInjector.Module transportCardModule;

        /**
         * Assignment order matters. Each create call captures the provider objects passed at that
         * moment, so every provider must be assigned before a later line passes it on. For
         * example, the presenter factory needs the interactor and navigator providers already set.
         */
        private void initialize() {
          this.provideTransportModelProvider = TransportCardInjector_Module_ProvideTransportModelFactory.create(transportCardModule);
          // The interactor factory is not memoized, so each get() builds a new interactor. The
          // DoubleCheck wrapper below keeps one interactor for the card.
          this.transportCardInteractorProvider = TransportCardInteractor_Factory.create(provideTransportModelProvider,
              DaggerApplicationComponent.this.rxTransportKitProvider,
              DaggerApplicationComponent.this.masstransitServiceProvider,
              DaggerApplicationComponent.this.advertiserFactoryProvider,
              DaggerApplicationComponent.this.locationServiceProvider);
          // DoubleCheck.provider memoizes the first result for the life of this component.
          // Repeated get() calls return the same interactor, and the first call is thread-safe.
          this.provideInteractorProvider = DoubleCheck.provider(TransportCardInjector_Module_ProvideInteractorFactory.create(transportCardModule, transportCardInteractorProvider));
          // Built from the activity's root navigator, so the navigator is tied to the activity
          // that owns this card, not to the application.
          this.transportCardNavigatorProvider = TransportCardNavigator_Factory.create(DaggerApplicationComponent.this.locationServiceProvider,
              BusActivityInjector_ComponentImpl.this.rootNavigatorProvider);
          // Memoized like the interactor, so the presenter and any other consumer within this card
          // see one navigator instance.
          this.provideNavigatorProvider = DoubleCheck.provider(TransportCardInjector_Module_ProvideNavigatorFactory.create(transportCardModule, transportCardNavigatorProvider));
          // Not memoized. Each get() asks the module again, so the value depends only on what the
          // module returns.
          this.provideTransportViewSourceProvider = TransportCardInjector_Module_ProvideTransportViewSourceFactory.create(transportCardModule);
          this.provideShowSourceProvider = TransportCardInjector_Module_ProvideShowSourceFactory.create(transportCardModule);
          // MembersInjectors.noOp() means the presenter gets no field injection after
          // construction. All its dependencies arrive through the constructor arguments listed
          // here.
          this.transportCardPresenterProvider = TransportCardPresenter_Factory.create(MembersInjectors.noOp(), provideTransportModelProvider,
              provideInteractorProvider, provideNavigatorProvider,
              MapTabInjector_ComponentImpl.this.provideMapProxyProvider,
              MapTabInjector_ComponentImpl.this.transportFilterMapServiceProvider,
              BusActivityInjector_ComponentImpl.this.cardStateListenerProvider,
              provideTransportViewSourceProvider, provideShowSourceProvider);
          // One presenter per card component. Injecting the same fragment twice through this
          // component hands it the same presenter. A new card component yields a new presenter.
          this.provideTransportCardPresenterProvider = DoubleCheck.provider(TransportCardInjector_Module_ProvidePresenterFactory.create(transportCardModule, transportCardPresenterProvider));
          // Besides the presenter, the fragment receives the map tab's stop and transport layers.
          // Those come from the enclosing component, so every card opened in the same tab sees the
          // same layer providers.
          this.transportCardFragmentMembersInjector = TransportCardFragment_MembersInjector.create(provideTransportCardPresenterProvider,
              MapTabInjector_ComponentImpl.this.stopLayerProvider,
              MapTabInjector_ComponentImpl.this.transportLayerProvider);
        }

        /**
         * Fills the fragment's injected members. Call this only after initialize has run, because
         * the members injector field is null until then.
         */
        @Override
        public void inject(TransportCardFragment transportCardFragment) {
          transportCardFragmentMembersInjector.injectMembers(transportCardFragment);
        }
      }

      /**
       * Graph for one road event card. The geo model comes from the card's module, and the other
       * dependencies come from the outer graphs.
       */
      private final class RoadEventCardInjector_ComponentImpl
          implements RoadEventCardInjector.Component {
        private Provider<GeoModel> provideGeoModelProvider;

        private Provider<RoadEventCardRepository> roadEventCardRepositoryProvider;

        private Provider<RoadEventCardNavigator> roadEventCardNavigatorProvider;

        private Provider<RoadEventCardPresenter> roadEventCardPresenterProvider;

        private Provider<RoadEventCardContract.Presenter> provideRoadEventCardPresenterProvider;

        private MembersInjector<RoadEventCardFragment> roadEventCardFragmentMembersInjector;

        private final RoadEventCardInjector.Module roadEventCardModule;

        /**
         * A null module fails here with NullPointerException from Preconditions.checkNotNull,
         * before any provider is built.
         */
        private RoadEventCardInjector_ComponentImpl(RoadEventCardInjector.Module module) {
          this.roadEventCardModule = Preconditions.checkNotNull(module);
          initialize();
        }

        /**
         * The repository must be created before the presenter, since the presenter factory
         * captures the repository and navigator providers passed to it.
         */
        private void initialize() {
          this.provideGeoModelProvider = RoadEventCardInjector_Module_ProvideGeoModelFactory.create(roadEventCardModule);
          this.roadEventCardRepositoryProvider = RoadEventCardRepository_Factory.create(DaggerApplicationComponent.this.contextProvider,
              provideGeoModelProvider, DaggerApplicationComponent.this.authServiceProvider,
              DaggerApplicationComponent.this.roadEventsManagerProvider,
              DaggerApplicationComponent.this.advertiserFactoryProvider);
          // Uses the activity provider, so this navigator is bound to the hosting activity's
          // lifetime.
          this.roadEventCardNavigatorProvider = RoadEventCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.provideActivityProvider,
              DaggerApplicationComponent.this.authServiceProvider, BusActivityInjector_ComponentImpl.this.rootNavigatorProvider);
          // The presenter receives the activity's map provider directly, not the map tab's proxy.
          this.roadEventCardPresenterProvider = RoadEventCardPresenter_Factory.create(MembersInjectors.noOp(),
              BusActivityInjector_ComponentImpl.this.providesMapProvider,
              roadEventCardRepositoryProvider, roadEventCardNavigatorProvider,
              BusActivityInjector_ComponentImpl.this.cardStateListenerProvider);
          // Memoized per component, so every request inside one road event card returns the same
          // presenter.
          this.provideRoadEventCardPresenterProvider = DoubleCheck.provider(RoadEventCardInjector_Module_ProvidePresenterFactory.create(roadEventCardModule, roadEventCardPresenterProvider));
          this.roadEventCardFragmentMembersInjector = RoadEventCardFragment_MembersInjector.create(provideRoadEventCardPresenterProvider);
        }

        @Override
        public void inject(RoadEventCardFragment roadEventCardFragment) {
          roadEventCardFragmentMembersInjector.injectMembers(roadEventCardFragment);
        }
      }

      /**
       * Favorites graph. It can create child components for favorite stops and routes, and those
       * children share its activity and application providers.
       */
      private final class FavoritesInjector_ComponentImpl implements FavoritesInjector.Component {
        private Provider<FavoritesNavigator> favoritesNavigatorProvider;

        private Provider<FavoritesContract.Navigator> provideFavoritesNavigatorProvider;

        private Provider<FavoritesPresenter> favoritesPresenterProvider;

        private Provider<FavoritesContract.Presenter> provideFavoritesPresenterProvider;

        private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

        private final FavoritesInjector.Module favoritesModule;

        /**
         * Rejects a null module immediately, then wires all providers.
         */
        private FavoritesInjector_ComponentImpl(FavoritesInjector.Module module) {
          this.favoritesModule = Preconditions.checkNotNull(module);
          initialize();
        }

        /**
         * None of these providers is wrapped in DoubleCheck. Each get() builds a new navigator and
         * a new presenter, so two injections receive different presenters.
         */
        private void initialize() {
          this.favoritesNavigatorProvider = FavoritesNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigatorProvider);
          this.provideFavoritesNavigatorProvider = FavoritesInjector_Module_ProvideFavoritesNavigatorFactory.create(favoritesModule, favoritesNavigatorProvider);
          this.favoritesPresenterProvider = FavoritesPresenter_Factory.create(MembersInjectors.noOp(), provideFavoritesNavigatorProvider,
              DaggerApplicationComponent.this.authServiceProvider);
          this.provideFavoritesPresenterProvider = FavoritesInjector_Module_ProvideFavoritesPresenterFactory.create(favoritesModule, favoritesPresenterProvider);
          this.favoritesFragmentMembersInjector = FavoritesFragment_MembersInjector.create(provideFavoritesPresenterProvider);
        }

        @Override
        public void inject(FavoritesFragment fragment) {
          favoritesFragmentMembersInjector.injectMembers(fragment);
        }

        /**
         * Each call builds a new child component with its own providers. Nothing is cached between
         * calls, so state is not shared across calls.
         */
        @Override
        public FavoriteRoutesInjector.Component createComponent(FavoriteRoutesInjector.Module module) {
          return new FavoriteRoutesInjector_ComponentImpl(module);
        }

        /**
         * Overload chosen by the module type. A null module throws from the child constructor.
         */
        @Override
        public FavoriteStopsInjector.Component createComponent(FavoriteStopsInjector.Module module) {
          return new FavoriteStopsInjector_ComponentImpl(module);
        }

        /**
         * Graph for the favorite stops list. It reads the data sync, masstransit, settings,
         * location and auth providers from the application graph.
         */
        private final class FavoriteStopsInjector_ComponentImpl
            implements FavoriteStopsInjector.Component {
          private Provider<FavoriteStopsNavigator> favoriteStopsNavigatorProvider;

          private Provider<FavoriteStopsContract.Navigator> provideStopsNavigatorProvider;

          private Provider<FavoriteStopsPresenter> favoriteStopsPresenterProvider;

          private Provider<FavoriteStopsContract.Presenter> provideStopsPresenterProvider;

          private MembersInjector<FavoriteStopsFragment> favoriteStopsFragmentMembersInjector;

          private final FavoriteStopsInjector.Module favoriteStopsModule;

          /**
           * Throws NullPointerException on a null module, before any provider is built.
           */
          private FavoriteStopsInjector_ComponentImpl(FavoriteStopsInjector.Module module) {
            this.favoriteStopsModule = Preconditions.checkNotNull(module);
            initialize();
          }

          /**
           * The navigator provider must be assigned before the presenter factory that captures it.
           * These providers are not memoized, so each injection gets a new navigator and
           * presenter.
           */
          private void initialize() {
            this.favoriteStopsNavigatorProvider = FavoriteStopsNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.provideActivityProvider,
                BusActivityInjector_ComponentImpl.this.rootNavigatorProvider, DaggerApplicationComponent.this.authServiceProvider);
            this.provideStopsNavigatorProvider = FavoriteStopsInjector_Module_ProvideStopsNavigatorFactory.create(favoriteStopsModule, favoriteStopsNavigatorProvider);
            this.favoriteStopsPresenterProvider = FavoriteStopsPresenter_Factory.create(MembersInjectors.noOp(),
                DaggerApplicationComponent.this.dataSyncManagerProvider,
                DaggerApplicationComponent.this.masstransitServiceProvider,
                DaggerApplicationComponent.this.settingsServiceProvider,
                DaggerApplicationComponent.this.locationServiceProvider,
                DaggerApplicationComponent.this.authServiceProvider, provideStopsNavigatorProvider);
            this.provideStopsPresenterProvider = FavoriteStopsInjector_Module_ProvideStopsPresenterFactory.create(favoriteStopsModule, favoriteStopsPresenterProvider);
            this.favoriteStopsFragmentMembersInjector = FavoriteStopsFragment_MembersInjector.create(provideStopsPresenterProvider);
          }

          @Override
          public void inject(FavoriteStopsFragment target) {
            favoriteStopsFragmentMembersInjector.injectMembers(target);
          }
        }

        /**
         * Graph for the favorite routes list, created per call from the favorites component.
         */
        private final class FavoriteRoutesInjector_ComponentImpl
            implements FavoriteRoutesInjector.Component {
          private Provider<FavoriteRoutesNavigator> favoriteRoutesNavigatorProvider;

          private Provider<FavoriteRoutesContract.Navigator> provideRoutesNavigatorProvider;

          private Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCaseProvider;

          private Provider<FavoriteRoutesPresenter> favoriteRoutesPresenterProvider;

          private Provider<FavoriteRoutesContract.Presenter> provideRoutesPresenterProvider;

          private MembersInjector<FavoriteRoutesFragment> favoriteRoutesFragmentMembersInjector;

          private final FavoriteRoutesInjector.Module favoriteRoutesModule;

          /**
           * A null module fails here through Preconditions.checkNotNull. initialize then wires the
           * providers declared above.
           */
          private FavoriteRoutesInjector_ComponentImpl(FavoriteRoutesInjector.Module module) {
            this.favoriteRoutesModule = Preconditions.checkNotNull(module);
            initialize();
          }
        }
      }
    }
  }
}
