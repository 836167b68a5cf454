package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.squareup.moshi.Moshi;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideCarsharingLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideEdadealLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideFavoritesMapServiceFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideSearchBridgeFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideSearchLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideStopLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideTransportLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProvideVelobikeLayerFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector_Module_ProviderSearchQueryManagerFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService_Factory;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapContract;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.Observable;

/**
 * Application-wide component. Its Provider fields are the shared graph that the nested activity
 * and map-tab components read through DaggerApplicationComponent.this, so they must be assigned
 * before any nested component is initialized.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<DataSyncManager> dataSyncManager;

    private Provider<AwardService> awardService;

    private Provider<Observable<CityLocationInfo>> cityLocationInfoObservable;

    private Provider<Moshi> moshi;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<CarsharingApi> carsharingApi;

    private Provider<CarsharingService> carsharingService;

    private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEvents;

    private Provider<CarsharingManagerImpl> carsharingManagerImpl;

    private Provider<CarsharingManager> carsharingManager;

    private Provider<SearchManager> searchManager;

    private Provider<SearchService> searchService;

    private Provider<RxTransportKit> rxTransportKit;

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

    private Provider<RoadEventsSettings> roadEventsSettings;

    private Provider<VelobikeSettings> velobikeSettings;

    private Provider<AlarmSettings> alarmSettings;

    private Provider<ApplicationProperties> applicationProperties;

    private Provider<RegionSettings> regionSettings;

    private Provider<TransportSettings> transportSettings;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<FeatureManager> featureManager;

    private Provider<IntroSettings> introSettings;

    private Provider<SettingsService> settingsService;

    private MembersInjector<PartnersActivity> partnersActivityInjector;

    private MembersInjector<BusApplication> busApplicationInjector;

    private Provider<RequestDispatcher> requestDispatcher;

    private Provider<AuthService> authService;

    /**
     * Activity-level component. It holds the activity-bound providers (fragment activity, map
     * controller, camera controller, root navigator) that the map-tab component below reads
     * through BusActivityInjector_ComponentImpl.this.
     */
    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private Provider<FragmentActivity> fragmentActivity;

        private Provider<MapController> mapController;

        private Provider<CameraController> cameraController;

        private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenter;

        private Provider<MainMapControlsContract.Presenter> mainMapControlsContractPresenter;

        private Provider<MapButtonsController> mapButtonsController;

        private Provider<RootNavigator> rootNavigator;

        private Provider<MapControlsService> mapControlsService;

        private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

        private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

        private Provider<UserPlacemarkController> userPlacemarkController;

        private Provider<Map> map;

        private Provider<VisibleRegion> visibleRegion;

        private MembersInjector<BusActivity> busActivityInjector;

        private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;

        private Provider<BackNotificationService> backNotificationService;

        private Provider<CardStateListener> cardStateListener;

        private Provider<IntroSequenceFactory> introSequenceFactory;

        private Provider<IntroService> introService;

        private Provider<OpenNotificationHandler> openNotificationHandler;

        private Provider<IntentHandler> intentHandler;

        private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

        private Provider<PermissionHelper> permissionHelper;

        private Provider<CountryDetector> countryDetector;

        private Provider<RxPermissions> rxPermissions;

        private Provider<PromolibServiceImpl> promolibServiceImpl;

        private Provider<PromolibService> promolibService;

        private Provider<ScreenChangesNotifier> screenChangesNotifier;
        private Provider<MainMapControlsContract.Interactor> mainMapControlsInteractor;
        /**
         * The module instances are final and passed in once, so every provider built from them in
         * this component uses the same module object.
         */
        private final BusActivityInjector.Module busActivityModule;

        private final ActivityModule activityModule;

        private final NavigationModule navigationModule;

        private final MapModule mapModule;

        private final PermissionsModule permissionsModule;

        private final PromolibModule promolibModule;

        private final IntroModule introModule;

        private final IntentModule intentModule;

        /**
         * Map-tab component nested in the activity component. It builds the map layers, presenters
         * and map services and can reach both enclosing graphs.
         */
        private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
            private Provider<MapProxy> mapProxy;

            private Provider<SearchQueryManager> searchQueryManager;

            private Provider<SearchBridge> searchBridge;

            private Provider<VelobikeLayer> velobikeLayer;

            private Provider<VelobikeMapNavigator> velobikeMapNavigator;

            private Provider<VelobikeMapPresenter> velobikeMapPresenter;

            private Provider<VelobikeMapContract.Presenter> velobikeMapContractPresenter;

            private Provider<EdadealMapNavigator> edadealMapNavigator;

            private Provider<EdadealMapPresenter> edadealMapPresenter;

            private Provider<EdadealMapContract.Presenter> edadealMapContractPresenter;

            private Provider<EdadealLayer> edadealLayer;

            private Provider<CarsharingLayer> carsharingLayer;

            private Provider<CarsharingMapNavigator> carsharingMapNavigator;

            private Provider<CarsharingMapPresenter> carsharingMapPresenter;

            private Provider<CarsharingMapContract.Presenter> carsharingMapContractPresenter;

            private Provider<SearchMapNavigator> searchMapNavigator;

            private Provider<SearchMapPresenter> searchMapPresenter;

            private Provider<SearchMapContract.Presenter> searchMapContractPresenter;

            private Provider<SearchLayer> searchLayer;

            private Provider<StopMapNavigator> stopMapNavigator;

            private Provider<StopMapPresenter> stopMapPresenter;

            private Provider<StopMapContract.Presenter> stopMapContractPresenter;

            private Provider<StopLayer> stopLayer;

            private Provider<StopMapService> stopMapService;

            private Provider<TransportLayer> transportLayer;

            private Provider<TransportMapNavigator> transportMapNavigator;

            private Provider<TransportMapPresenter> transportMapPresenter;

            private Provider<TransportMapContract.Presenter> transportMapPresenter2;

            private Provider<TransportFilterMapService> transportFilterMapService;

            private Provider<RoadEventMapService> roadEventMapService;

            /**
             * These modules are created here with no arguments, so each map-tab component owns its
             * own instances and never shares them with another tab component.
             */
            private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

            private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

            private final EdadealMapModule edadealMapModule = new EdadealMapModule();

            private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

            private final SearchMapModule searchMapModule = new SearchMapModule();

            /**
             * Each call returns a new child component bound to the given module. Nothing here
             * keeps or reuses earlier children.
             */
            @Override
            public MapRootInjector.Component createMapRootComponent(final MapRootInjector.Module module) {
                return new MapRootInjector_ComponentImpl(module);
            }

            @Override
            public MapContextMenuInjector.Component createMapContextMenuComponent(final MapContextMenuInjector.Module module) {
                return new MapContextMenuInjector_ComponentImpl(module);
            }

            @Override
            public FavoritesInjector.Component createFavoritesComponent(final FavoritesInjector.Module module) {
                return new FavoritesInjector_ComponentImpl(module);
            }

            /**
             * Order matters. Each create call receives the current value of the provider fields
             * passed to it, so a field that is still null when passed stays null inside that
             * factory. For example, mapProxy must be assigned before the five layer providers and
             * the map services that take it.
             */
            private void initialize() {
                // Every map-related provider below depends on mapProxy, so it is set first.
                this.mapProxy = DoubleCheck.a(MapTabInjector_Module_ProvideMapProxyFactory.create(this.mapTabModule, BusActivityInjector_ComponentImpl.this.mapController));
                // searchQueryManager must exist before searchMapPresenter, which takes it on line
                // 410.
                this.searchQueryManager = DoubleCheck.a(MapTabInjector_Module_ProviderSearchQueryManagerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.searchService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.locationService, DaggerApplicationComponent.this.featureManager));
                this.searchBridge = DoubleCheck.a(MapTabInjector_Module_ProvideSearchBridgeFactory.create(this.mapTabModule));
                // Each layer gets the application context and the tab's mapProxy, not the
                // activity, so the layers depend only on what those two provide.
                this.velobikeLayer = DoubleCheck.a(MapTabInjector_Module_ProvideVelobikeLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                // Navigators are plain factories over the activity's rootNavigator and are not
                // wrapped here. Each consumer asking this provider directly gets whatever the
                // factory yields per call.
                this.velobikeMapNavigator = VelobikeMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // MembersInjectors.noOp() performs no field injection, so the presenter receives
                // everything through the constructor arguments listed here.
                this.velobikeMapPresenter = VelobikeMapPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.settingsService, BusActivityInjector_ComponentImpl.this.cameraController, this.velobikeMapNavigator);
                // Only the contract-typed presenter is passed through DoubleCheck.a. The concrete
                // velobikeMapPresenter provider stays unwrapped, so code that should share one
                // presenter must depend on velobikeMapContractPresenter.
                this.velobikeMapContractPresenter = DoubleCheck.a(VelobikeMapModule_ProvidePresenterFactory.create(this.velobikeMapModule, this.velobikeMapPresenter));
                this.edadealMapNavigator = EdadealMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The argument order must match the factory's parameter order. Swapping two
                // providers of distinct types fails to compile, but the search and settings
                // providers here have different types, so the type check is what keeps them apart.
                this.edadealMapPresenter = EdadealMapPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.settingsService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.locationService, this.edadealMapNavigator);
                this.edadealMapContractPresenter = DoubleCheck.a(EdadealMapModule_ProvidePresenterFactory.create(this.edadealMapModule, this.edadealMapPresenter));
                this.edadealLayer = DoubleCheck.a(MapTabInjector_Module_ProvideEdadealLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.carsharingLayer = DoubleCheck.a(MapTabInjector_Module_ProvideCarsharingLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.carsharingMapNavigator = CarsharingMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The carsharing presenter draws connectivity events and the carsharing manager
                // from the application graph, so it sees the same application-level providers as
                // every other tab component.
                this.carsharingMapPresenter = CarsharingMapPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.settingsService, this.carsharingMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, DaggerApplicationComponent.this.carsharingManager);
                this.carsharingMapContractPresenter = DoubleCheck.a(CarsharingMapModule_ProvidePresenterFactory.create(this.carsharingMapModule, this.carsharingMapPresenter));
                this.searchMapNavigator = SearchMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // rootNavigator is passed both directly and through searchMapNavigator. Both come
                // from the same activity-level field, so they share its provider.
                this.searchMapPresenter = SearchMapPresenter_Factory.create(MembersInjectors.noOp(), this.searchQueryManager, this.searchMapNavigator, BusActivityInjector_ComponentImpl.this.rootNavigator);
                this.searchMapContractPresenter = DoubleCheck.a(SearchMapModule_ProvidePresenterFactory.create(this.searchMapModule, this.searchMapPresenter));
                this.searchLayer = DoubleCheck.a(MapTabInjector_Module_ProvideSearchLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.stopMapNavigator = StopMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                this.stopMapPresenter = StopMapPresenter_Factory.create(MembersInjectors.noOp(), BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.rxTransportKit, this.stopMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, DaggerApplicationComponent.this.dataSyncManager);
                this.stopMapContractPresenter = DoubleCheck.a(StopMapModule_ProvidePresenterFactory.create(this.stopMapModule, this.stopMapPresenter));
                this.stopLayer = DoubleCheck.a(MapTabInjector_Module_ProvideStopLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                // stopMapService takes stopMapContractPresenter and stopLayer, so both must be
                // assigned above this line. Swapping those assignments with this one would hand
                // the factory null providers.
                this.stopMapService = DoubleCheck.a(StopMapService_Factory.create(BusActivityInjector_ComponentImpl.this.fragmentActivity, this.stopMapContractPresenter, this.stopLayer));
                this.transportLayer = DoubleCheck.a(MapTabInjector_Module_ProvideTransportLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.transportMapNavigator = TransportMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The transport presenter takes transportLayer directly, so transportLayer is
                // assigned on line 418, before this presenter is built.
                this.transportMapPresenter = TransportMapPresenter_Factory.create(MembersInjectors.noOp(), this.transportMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, this.mapProxy, this.transportLayer);
                this.transportMapPresenter2 = DoubleCheck.a(TransportMapModule_ProvidePresenterFactory.create(this.transportMapModule, this.transportMapPresenter));
                // The favorites map service factory returns a TransportFilterMapService. It
                // combines mapProxy with the application-level auth, data sync and settings
                // providers.
                this.transportFilterMapService = DoubleCheck.a(MapTabInjector_Module_ProvideFavoritesMapServiceFactory.create(this.mapTabModule, this.mapProxy, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.dataSyncManager, DaggerApplicationComponent.this.settingsService));
                // roadEventMapService uses only activity-level providers plus mapProxy, so it can
                // be built last with no ordering constraint beyond mapProxy.
                this.roadEventMapService = DoubleCheck.a(RoadEventMapService_Factory.create(BusActivityInjector_ComponentImpl.this.cameraController, this.mapProxy, BusActivityInjector_ComponentImpl.this.rootNavigator));
            }
        }
    }
}
