package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.road_events.RoadEventsManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideCameraControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddContract;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddNavigator;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter_Factory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddRepository;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddRepository_Factory;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardContract;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardDataSync;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector_Module_ProvideMapShowStopCardSourceFactory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector_Module_ProvideStopModelFactory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector_Module_ProvideStopOpenDataSyncFactory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardNavigator;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardPresenter;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardRepository;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardRepository_Factory;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardContract;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInteractor;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter_Factory;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.Observable;

/**
 * Root of the object graph. Each field holds a Provider rather than an instance, so objects are
 * built on get() and only shared where a provider is wrapped in DoubleCheck. Nested component
 * classes read these fields through DaggerApplicationComponent.this, so they must all be assigned
 * before any nested component is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<DataSyncManager> dataSyncManager;

    private Provider<AwardService> awardService;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEvents;

    private Provider<CarsharingManager> carsharingManager;

    private Provider<RxTransportKit> rxTransportKit;

    private Provider<MasstransitService> masstransitService;

    private Provider<RoadEventsManager> roadEventsManager;

    private Provider<AdvertiserFactory> advertiserFactory;

    private Provider<TaxiManager> taxiManager;

    private Provider<VelobikeService> velobikeService;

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

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<FeatureManager> featureManager;

    private Provider<SettingsService> settingsService;

    private Provider<RequestDispatcher> requestDispatcher;

    private Provider<AuthService> authService;

    /**
     * Activity-scoped subcomponent. Its providers may close over the application-level providers
     * above and add activity objects such as the FragmentActivity, RootNavigator, Map and
     * CameraController. A new instance lives as long as one activity's graph.
     */
    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private MembersInjector<BusActivity> busActivityInjector;

        private Provider<FragmentActivity> fragmentActivity;

        private Provider<RootNavigator> rootNavigator;

        private Provider<Map> map;

        private Provider<CameraController> cameraController;

        private Provider<CardStateListener> cardStateListener;

        private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;

        private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

        private final ActivityModule activityModule;

        private final NavigationModule navigationModule;

        private final MapModule mapModule;

        private final BusActivityInjector.Module busActivityModule;

        private final PermissionsModule permissionsModule;

        private final PromolibModule promolibModule;

        private final IntroModule introModule;

        private Provider<IntroSequenceFactory> introSequenceFactory;

        private Provider<MapButtonsController> mapButtonsController;

        private final IntentModule intentModule;

        private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

        private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

        private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenter;

        /**
         * Map-tab subcomponent nested in the activity component. Card components below reach into
         * it, for example for velobikeLayer and stopLayer, so its providers must be set before any
         * card component is built.
         */
        private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
            /**
             * Modules without constructor arguments are created inline, so this component needs no
             * module instances from its caller.
             */
            private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

            private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

            private final EdadealMapModule edadealMapModule = new EdadealMapModule();

            private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

            private final SearchMapModule searchMapModule = new SearchMapModule();

            private final StopMapModule stopMapModule = new StopMapModule();

            private final TransportMapModule transportMapModule = new TransportMapModule();

            private Provider<MapProxy> mapProxy;

            private Provider<TransportMapNavigator> transportMapNavigator;

            private Provider<TransportMapContract.Presenter> transportMapPresenter2;

            private Provider<StopMapNavigator> stopMapNavigator;

            private Provider<StopLayer> stopLayer;

            private Provider<SearchBridge> searchBridge;

            private Provider<SearchQueryManager> searchQueryManager;

            private Provider<SearchMapPresenter> searchMapPresenter;

            private Provider<SearchMapContract.Presenter> searchMapContractPresenter;

            private Provider<SearchLayer> searchLayer;

            private Provider<VelobikeLayer> velobikeLayer;

            private Provider<EdadealLayer> edadealLayer;

            private Provider<CarsharingLayer> carsharingLayer;

            private Provider<CarsharingMapPresenter> carsharingMapPresenter;

            /**
             * Per-card component for a transport card. The module passed in carries the
             * card-specific input, and a new component is expected for each card opened.
             */
            private final class TransportCardInjector_ComponentImpl implements TransportCardInjector.Component {
                private final TransportCardInjector.Module transportCardModule;

                private Provider<TransportModel> transportModel;

                private Provider<TransportCardInteractor> transportCardInteractor;

                private Provider<TransportCardContract.Interactor> transportCardInteractorContract;

                private Provider<TransportCardNavigator> transportCardNavigator;

                private Provider<TransportCardContract.Navigator> transportCardNavigatorContract;

                private Provider<AnalyticsReporter.MapOpenTransportViewSource> mapOpenTransportViewSource;

                private Provider<AnalyticsReporter.MapShowTransportCardSource> mapShowTransportCardSource;

                private Provider<TransportCardPresenter> transportCardPresenter;

                private Provider<TransportCardContract.Presenter> transportCardPresenterContract;

                private MembersInjector<TransportCardFragment> transportCardFragmentInjector;

                private TransportCardInjector_ComponentImpl(TransportCardInjector.Module module) {
                    // Fails fast on a null module. Otherwise the module's factories would fail
                    // later, on first get(), far from the cause.
                    this.transportCardModule = Preconditions.checkNotNull(module);
                    // Must run after the module field is assigned, because initialize() hands the
                    // module to factory create() calls.
                    initialize();
                }
            }

            /**
             * Per-card component for a velobike card. The GeoModel comes from the module, so each
             * card has its own component and module.
             */
            private final class VelobikeCardInjector_ComponentImpl implements VelobikeCardInjector.Component {
                private final VelobikeCardInjector.Module velobikeCardModule;

                private Provider<GeoModel> geoModel;

                private Provider<VelobikeContract.Navigator> velobikeContractNavigator;

                private Provider<VelobikeCardNavigator> velobikeCardNavigator;

                private Provider<VelobikeFacade> velobikeFacade;

                private Provider<VelobikeContract.Presenter> velobikePresenterContract;

                private Provider<VelobikePresenter> velobikePresenter;

                private MembersInjector<VelobikeCardFragment> velobikeCardFragmentInjector;

                private VelobikeCardInjector_ComponentImpl(VelobikeCardInjector.Module module) {
                    // Null check before initialize(). The module is captured by three factories
                    // below.
                    this.velobikeCardModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                /**
                 * Assignment order matters. Each create() captures the provider object it is
                 * given, so a provider must be assigned before it is passed on. Passing a field
                 * that is still null would store null and fail on first get(). None of these
                 * providers is wrapped in DoubleCheck, so each get() builds a new instance.
                 */
                private void initialize() {
                    this.geoModel = VelobikeCardInjector_Module_ProvideGeoModelFactory.create(this.velobikeCardModule);
                    this.velobikeCardNavigator = VelobikeCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // The module chooses what to expose as VelobikeContract.Navigator, wrapping
                    // the concrete VelobikeCardNavigator provider set just above.
                    this.velobikeContractNavigator = VelobikeCardInjector_Module_ProvideNavigatorFactory.create(this.velobikeCardModule, this.velobikeCardNavigator);
                    // The facade depends only on the application-wide connectivity event stream,
                    // so it needs nothing from the activity or the map tab.
                    this.velobikeFacade = VelobikeFacade_Factory.create(DaggerApplicationComponent.this.networkConnectivityEvents);
                    // noOp members injector: the presenter gets everything through its
                    // constructor, and nothing is injected into its fields afterwards. The camera
                    // controller and card state listener are the activity component's providers,
                    // so this card uses the same sources as other cards in the activity.
                    this.velobikePresenter = VelobikePresenter_Factory.create(MembersInjectors.noOp(), this.geoModel, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.velobikeService, DaggerApplicationComponent.this.locationService, this.velobikeContractNavigator, this.velobikeFacade, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    // Not memoized. Every get() on the contract provider creates a new
                    // VelobikePresenter, so two injections of fragments from one component get two
                    // presenters.
                    this.velobikePresenterContract = VelobikeCardInjector_Module_ProvidePresenterFactory.create(this.velobikeCardModule, this.velobikePresenter);
                    // The layer comes from the enclosing map-tab component, which must already be
                    // initialized.
                    this.velobikeCardFragmentInjector = VelobikeCardFragment_MembersInjector.create(this.velobikePresenterContract, MapTabInjector_ComponentImpl.this.velobikeLayer);
                }

                @Override
                public void inject(VelobikeCardFragment velobikeFragment) {
                    // Fills the fragment's injectable fields. Call it once per fragment instance,
                    // before the presenter is used.
                    this.velobikeCardFragmentInjector.injectMembers(velobikeFragment);
                }
            }

            /**
             * Per-use component for adding a road event. Unlike the other cards, it builds its own
             * camera controller provider from the activity's MapModule.
             */
            private final class RoadEventAddInjector_ComponentImpl implements RoadEventAddInjector.Component {
                private final RoadEventAddInjector.Module roadEventAddModule;

                private Provider<CameraController> cameraController;

                private Provider<RoadEventAddRepository> roadEventAddRepository;

                private Provider<RoadEventAddNavigator> roadEventAddNavigator;

                private Provider<RoadEventAddContract.Presenter> roadEventAddPresenterContract;

                private Provider<RoadEventAddPresenter> roadEventAddPresenter;

                private MembersInjector<RoadEventAddFragment> roadEventAddFragmentInjector;

                private RoadEventAddInjector_ComponentImpl(RoadEventAddInjector.Module module) {
                    // The module is required non-null. It is passed to the presenter factory in
                    // initialize().
                    this.roadEventAddModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                private void initialize() {
                    // A separate provider over the activity's MapModule, not the activity's
                    // cameraController field. Whether both yield the same object depends on what
                    // MapModule returns.
                    this.cameraController = MapModule_ProvideCameraControllerFactory.create(BusActivityInjector_ComponentImpl.this.mapModule);
                    // The repository is unscoped, so each get() makes a new repository. Only the
                    // presenter creation below calls it, and that happens once because of the
                    // DoubleCheck.
                    this.roadEventAddRepository = RoadEventAddRepository_Factory.create(DaggerApplicationComponent.this.context, DaggerApplicationComponent.this.roadEventsManager, this.cameraController, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.awardService);
                    this.roadEventAddNavigator = RoadEventAddNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.roadEventAddPresenter = RoadEventAddPresenter_Factory.create(MembersInjectors.noOp(), this.roadEventAddRepository, this.roadEventAddNavigator);
                    // DoubleCheck memoizes with thread safety. The first get() builds the
                    // presenter, and later calls return that same instance for this component's
                    // lifetime. This keeps the fragment and anything else asking for the contract
                    // on a single presenter.
                    this.roadEventAddPresenterContract = DoubleCheck.provider(RoadEventAddInjector_Module_ProvidePresenterFactory.create(this.roadEventAddModule, this.roadEventAddPresenter));
                    // The fragment receives the memoized contract provider, so repeated injections
                    // through one component share one presenter.
                    this.roadEventAddFragmentInjector = RoadEventAddFragment_MembersInjector.create(this.roadEventAddPresenterContract, DaggerApplicationComponent.this.awardService, DaggerApplicationComponent.this.requestDispatcher);
                }

                @Override
                public void inject(RoadEventAddFragment fragment) {
                    this.roadEventAddFragmentInjector.injectMembers(fragment);
                }
            }

            /**
             * Per-card component for a stop card. The StopModel and the analytics source both come
             * from the module the caller supplies.
             */
            private final class StopCardInjector_ComponentImpl implements StopCardInjector.Component {
                private final StopCardInjector.Module stopCardModule;

                private Provider<StopModel> stopModel;

                private Provider<StopCardDataSync> stopCardDataSync;

                private Provider<StopCardRepository> stopCardRepository;

                private Provider<StopCardNavigator> stopCardNavigator;

                private Provider<GenaAppAnalytics.MapShowStopCardSource> mapShowStopCardSource;

                private Provider<StopCardContract.Presenter> stopCardPresenterContract;

                private Provider<StopCardPresenter> stopCardPresenter;

                private MembersInjector<StopCardFragment> stopCardFragmentInjector;

                private StopCardInjector_ComponentImpl(StopCardInjector.Module module) {
                    // Null check first. The module is used by four factories in initialize().
                    this.stopCardModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                /**
                 * Dependency order: stopModel, then data sync (uses stopModel), then repository
                 * (uses both), then navigator and analytics source, then presenter, then the
                 * contract and the fragment injector. Moving an assignment after its first use
                 * would leave a null captured inside a factory.
                 */
                private void initialize() {
                    this.stopModel = StopCardInjector_Module_ProvideStopModelFactory.create(this.stopCardModule);
                    // Memoized, so the repository and anything else in this component share one
                    // data sync object for the stop instead of opening one per get().
                    this.stopCardDataSync = DoubleCheck.provider(StopCardInjector_Module_ProvideStopOpenDataSyncFactory.create(this.stopCardModule, DaggerApplicationComponent.this.dataSyncManager, this.stopModel));
                    // Repository is unscoped, but the memoized presenter below calls for it only
                    // once.
                    this.stopCardRepository = StopCardRepository_Factory.create(this.stopModel, this.stopCardDataSync, DaggerApplicationComponent.this.masstransitService, DaggerApplicationComponent.this.taxiManager, DaggerApplicationComponent.this.advertiserFactory, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.featureManager);
                    // The navigator needs the activity itself and the root navigator, which ties
                    // this component's lifetime to the activity component.
                    this.stopCardNavigator = StopCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.fragmentActivity, DaggerApplicationComponent.this.locationService, DaggerApplicationComponent.this.taxiManager, DaggerApplicationComponent.this.authService, BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.mapShowStopCardSource = StopCardInjector_Module_ProvideMapShowStopCardSourceFactory.create(this.stopCardModule);
                    // Ten constructor dependencies, passed in this factory's parameter order.
                    // Reordering arguments of the same type would compile and still mis-wire.
                    this.stopCardPresenter = StopCardPresenter_Factory.create(MembersInjectors.noOp(), this.stopCardRepository, this.stopCardNavigator, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.dataSyncManager, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.featureManager, DaggerApplicationComponent.this.settingsService, this.mapShowStopCardSource, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    // Memoized per component: one StopCardPresenter per opened card, shared by
                    // every get().
                    this.stopCardPresenterContract = DoubleCheck.provider(StopCardInjector_Module_ProvidePresenterFactory.create(this.stopCardModule, this.stopCardPresenter));
                    // The stop layer comes from the map-tab component, so it is shared across stop
                    // cards in that tab.
                    this.stopCardFragmentInjector = StopCardFragment_MembersInjector.create(this.stopCardPresenterContract, MapTabInjector_ComponentImpl.this.stopLayer);
                }

                /**
                 * Injects the memoized presenter and the shared layer into the fragment's fields.
                 */
                @Override
                public void inject(StopCardFragment stopOpenFragment) {
                    this.stopCardFragmentInjector.injectMembers(stopOpenFragment);
                }
            }

        }

    }

}
