package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.squareup.moshi.Moshi;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.driving.DrivingRouter;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.MasstransitRouter;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.road_events.RoadEventsManager;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.BusApplication_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.settings.about.AppInfoProvider;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl_Factory;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideCarsharinManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideCarsharingApiFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideCarsharingServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideCityLocationInfoObservableFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideEdadealApiFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideEdadealServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideMoshiFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideVelobikeApiFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvideVelobikeServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_ProvidesHttpClientFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideDrivingRouterFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideMapKitFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideMasstransitRouterFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvidePedestrianRouterFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideSearchManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProviderRoadEventsManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProviderSearchServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProviderSuggestServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideAdvertSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideAlarmSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideApplicationPropertiesFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideCarshareSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideIntroSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideIntroSharedPreferencesFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideMapSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideRegionSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideRoadEventSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideRouteSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideSettingsManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideSettingsServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideTransporrtSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideVelobikeSettingsFactory;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealApi;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate_MembersInjector;
import ru.yandex.yandexbus.inhouse.experiments.ExperimentManager;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RatedRoutesRepository;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeService;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository_Factory;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeStorageFactory;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeStorageFactory_Factory;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository_Factory;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService_Factory;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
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
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeApi;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.Observable;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<DataSyncManager> dataSyncManagerProvider;
    private Provider<AwardService> awardServiceProvider;
    private Provider<Observable<CityLocationInfo>> cityLocationInfoObservableProvider;
    private Provider<Moshi> moshiProvider;
    private Provider<OkHttpClient> httpClientProvider;
    private Provider<CarsharingApi> carsharingApiProvider;
    private Provider<CarsharingService> carsharingServiceProvider;
    private Provider<Observable<RxNetworkConnectivity.Event>> connectivityEventObservableProvider;
    private Provider<CarsharingManagerImpl> carsharingManagerImplProvider;
    private Provider<CarsharingManager> carsharingManagerProvider;
    private Provider<SearchManager> searchManagerProvider;
    private Provider<SearchService> searchServiceProvider;
    private Provider<RxTransportKit> rxTransportKitProvider;
    private Provider<MasstransitRouter> masstransitRouterProvider;
    private Provider<RxMasstransitRouter> rxMasstransitRouterProvider;
    private Provider<RxRouteResolver> rxRouteResolverProvider;
    private Provider<MasstransitService> masstransitServiceProvider;
    private Provider<RoadEventsManager> roadEventsManagerProvider;
    private Provider<AdvertiserFactory> advertiserFactoryProvider;
    private Provider<TaxiManager> taxiManagerProvider;
    private Provider<VelobikeApi> velobikeApiProvider;
    private Provider<VelobikeService> velobikeServiceProvider;
    private Provider<EdadealApi> edadealApiProvider;
    private Provider<EdadealService> edadealServiceProvider;
    private Provider<SuggestService> suggestServiceProvider;
    private Provider<DrivingRouter> drivingRouterProvider;
    private Provider<RxDrivingRouter> rxDrivingRouterProvider;
    private Provider<BookmarkService> bookmarkServiceProvider;
    private Provider<RouteVariantsRepository> routeVariantsRepositoryProvider;
    private Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider;
    private Provider<GoogleGeofencingProvider> googleGeofencingProvider;
    private Provider<MapkitGeofencingProvider> mapkitGeofencingProvider;
    private Provider<AlarmLogger> alarmLoggerProvider;
    private Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider;
    private Provider<PromoCodeService> promoCodeServiceProvider;
    private Provider<PromoCodeStorageFactory> promoCodeStorageFactoryProvider;
    private Provider<PromoCodeRepository> promoCodeRepositoryProvider;
    private Provider<ExperimentManager> experimentManagerProvider;
    private Provider<OfflineCacheService> offlineCacheServiceProvider;
    private Provider<Application> applicationProvider;
    private Provider<AppInfoProvider> appInfoProviderProvider;
    private Provider<AppInfoClipboardCreator> appInfoClipboardCreatorProvider;
    private Provider<LocationService> locationServiceProvider;
    private Provider<Context> contextProvider;
    private Provider<MapKit> mapKitProvider;
    private Provider<PedestrianRouter> pedestrianRouterProvider;
    private Provider<RxPedestrianRouter> rxPedestrianRouterProvider;
    private MembersInjector<ChainInfoDelegate> chainInfoDelegateMembersInjector;
    private Provider<AdvertSettings> advertSettingsProvider;
    private Provider<SettingsManager> settingsManagerProvider;
    private Provider<CarshareSettings> carshareSettingsProvider;
    private Provider<RouteSettings> routeSettingsProvider;
    private Provider<MapSettings> mapSettingsProvider;
    private Provider<RoadEventsSettings> roadEventsSettingsProvider;
    private Provider<VelobikeSettings> velobikeSettingsProvider;
    private Provider<AlarmSettings> alarmSettingsProvider;
    private Provider<ApplicationProperties> applicationPropertiesProvider;
    private Provider<RegionSettings> regionSettingsProvider;
    private Provider<TransportSettings> transportSettingsProvider;
    private Provider<SharedPreferences> introSharedPreferencesProvider;
    private Provider<FeatureManager> featureManagerProvider;
    private Provider<IntroSettings> introSettingsProvider;
    private Provider<SettingsService> settingsServiceProvider;
    private MembersInjector<PartnersActivity> partnersActivityMembersInjector;
    private MembersInjector<BusApplication> busApplicationMembersInjector;
    private Provider<RequestDispatcher> requestDispatcherProvider;
    private Provider<AuthService> authServiceProvider;

    /**
     * Instances are created only through Builder via builder(), which is the only caller of this
     * constructor. All providers are assigned during construction, before any inject or create
     * method can run.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wiring order matters: each field is built from providers assigned above it, so a factory
     * that reads a provider before its assignment would capture null. For example, mapKitProvider
     * on 223 reads contextProvider from 222, and settingsServiceProvider on 241 reads the twelve
     * settings providers set on 227 to 240.
     */
    private void initialize(final Builder builder) {
        this.locationServiceProvider = ApplicationModule_ProvideLocationServiceFactory.create(builder.applicationModule);
        this.contextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
        // DoubleCheck.provider caches the first value it creates, so every consumer of this
        // provider shares one MapKit instance. The router, search and road-event factories below
        // use it without wrapping, so they ask the shared MapKit again on every get().
        this.mapKitProvider = DoubleCheck.provider(MapKitModule_ProvideMapKitFactory.create(builder.mapKitModule, this.contextProvider));
        // This provider is not wrapped, so each get() asks the shared MapKit for a router again.
        // The Rx wrapper on the next line is cached, which means consumers of
        // rxPedestrianRouterProvider all share the router it first received.
        this.pedestrianRouterProvider = MapKitModule_ProvidePedestrianRouterFactory.create(builder.mapKitModule, this.mapKitProvider);
        this.rxPedestrianRouterProvider = DoubleCheck.provider(ApplicationModule_ProvideRxPedestrianRouterFactory.create(builder.applicationModule, this.pedestrianRouterProvider));
        // ChainInfoDelegate gets a new LocationService value on each injection, because
        // locationServiceProvider is not cached. The RxPedestrianRouter it gets is the shared
        // cached one.
        this.chainInfoDelegateMembersInjector = ChainInfoDelegate_MembersInjector.create(this.locationServiceProvider, this.rxPedestrianRouterProvider);
        this.advertSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAdvertSettingsFactory.create(builder.settingsModule));
        // settingsManagerProvider is cached here so that carshare, route, application-property,
        // region and transport settings all read from one SettingsManager. It must stay above
        // lines 229 to 237, which capture it.
        this.settingsManagerProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsManagerFactory.create(builder.settingsModule));
        this.carshareSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideCarshareSettingsFactory.create(builder.settingsModule, this.settingsManagerProvider));
        this.routeSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideRouteSettingsFactory.create(builder.settingsModule, this.settingsManagerProvider));
        this.mapSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideMapSettingsFactory.create(builder.settingsModule));
        this.roadEventsSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideRoadEventSettingsFactory.create(builder.settingsModule));
        this.velobikeSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideVelobikeSettingsFactory.create(builder.settingsModule));
        this.alarmSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAlarmSettingsFactory.create(builder.settingsModule));
        this.applicationPropertiesProvider = DoubleCheck.provider(SettingsModule_ProvideApplicationPropertiesFactory.create(builder.settingsModule, this.settingsManagerProvider));
        // Region settings need both the Context and the shared SettingsManager, so contextProvider
        // (222) and settingsManagerProvider (228) must already be assigned.
        this.regionSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideRegionSettingsFactory.create(builder.settingsModule, this.contextProvider, this.settingsManagerProvider));
        this.transportSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideTransporrtSettingsFactory.create(builder.settingsModule, this.settingsManagerProvider));
        this.introSharedPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvideIntroSharedPreferencesFactory.create(builder.settingsModule, this.contextProvider));
        // featureManagerProvider is not cached, but it is read only when the cached IntroSettings
        // on the next line is first built. In practice that happens once per component.
        this.featureManagerProvider = ApplicationModule_ProvideFeatureManagerFactory.create(builder.applicationModule);
        // IntroSettings combines its own SharedPreferences (238), the cached ApplicationProperties
        // (235) and FeatureManager (239). All three must be assigned before this line.
        this.introSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideIntroSettingsFactory.create(builder.settingsModule, this.introSharedPreferencesProvider, this.applicationPropertiesProvider, this.featureManagerProvider));
        // SettingsService aggregates every settings provider above. Adding a settings type means
        // assigning its provider above this line and passing it in the order the factory's create
        // method declares.
        this.settingsServiceProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsServiceFactory.create(builder.settingsModule, this.contextProvider, this.advertSettingsProvider, this.carshareSettingsProvider, this.routeSettingsProvider, this.mapSettingsProvider, this.roadEventsSettingsProvider, this.velobikeSettingsProvider, this.alarmSettingsProvider, this.applicationPropertiesProvider, this.regionSettingsProvider, this.transportSettingsProvider, this.introSettingsProvider));
        // Partners activity and application injection both depend only on the cached
        // SettingsService, so they always receive the same instance.
        this.partnersActivityMembersInjector = PartnersActivity_MembersInjector.create(this.settingsServiceProvider);
        this.busApplicationMembersInjector = BusApplication_MembersInjector.create(this.settingsServiceProvider);
        this.requestDispatcherProvider = ApplicationModule_ProvideRequestDispatcherFactory.create(builder.applicationModule);
        this.authServiceProvider = ApplicationModule_ProvideAuthServiceFactory.create(builder.applicationModule);
        this.dataSyncManagerProvider = ApplicationModule_ProvideDataSyncManagerFactory.create(builder.applicationModule);
        this.awardServiceProvider = ApplicationModule_ProvideAwardServiceFactory.create(builder.applicationModule);
        // The city-location stream is cached, so every subscriber receives the same Observable
        // instance built from SettingsService. It must come after 241.
        this.cityLocationInfoObservableProvider = DoubleCheck.provider(BackendModule_ProvideCityLocationInfoObservableFactory.create(builder.backendModule, this.settingsServiceProvider));
        this.moshiProvider = DoubleCheck.provider(BackendModule_ProvideMoshiFactory.create(builder.backendModule, this.contextProvider));
        // One cached OkHttpClient and one cached Moshi (249) are shared by the carsharing,
        // velobike and edadeal APIs on 251, 266 and 268.
        this.httpClientProvider = DoubleCheck.provider(BackendModule_ProvidesHttpClientFactory.create(builder.backendModule));
        this.carsharingApiProvider = DoubleCheck.provider(BackendModule_ProvideCarsharingApiFactory.create(builder.backendModule, this.moshiProvider, this.httpClientProvider));
        this.carsharingServiceProvider = DoubleCheck.provider(BackendModule_ProvideCarsharingServiceFactory.create(builder.backendModule, this.carsharingApiProvider, this.settingsServiceProvider));
        this.connectivityEventObservableProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityEventObservableFactory.create(builder.applicationModule, this.contextProvider));
        // The Impl factory is not cached. Wrapping it in the cached binding on the next line makes
        // CarsharingManager a single instance even though CarsharingManagerImpl itself is rebuilt
        // on each direct get().
        this.carsharingManagerImplProvider = CarsharingManagerImpl_Factory.create(this.cityLocationInfoObservableProvider, this.carsharingServiceProvider, this.connectivityEventObservableProvider);
        // Consumers of CarsharingManager always get the one cached instance. Its inputs (city
        // stream, carsharing service and connectivity events) are all cached above, so that
        // instance shares them with other users.
        this.carsharingManagerProvider = DoubleCheck.provider(BackendModule_ProvideCarsharinManagerFactory.create(builder.backendModule, this.carsharingManagerImplProvider));
        // SearchManager is not cached, so search service (257), route resolver (261) and suggest
        // service (270) each request their own SearchManager from the shared MapKit.
        this.searchManagerProvider = MapKitModule_ProvideSearchManagerFactory.create(builder.mapKitModule, this.mapKitProvider);
        this.searchServiceProvider = MapKitModule_ProviderSearchServiceFactory.create(builder.mapKitModule, this.searchManagerProvider);
        this.rxTransportKitProvider = ApplicationModule_ProvideRxTransportKitFactory.create(builder.applicationModule);
        this.masstransitRouterProvider = MapKitModule_ProvideMasstransitRouterFactory.create(builder.mapKitModule, this.mapKitProvider);
        this.rxMasstransitRouterProvider = DoubleCheck.provider(ApplicationModule_ProvideRxMasstransitRouterFactory.create(builder.applicationModule, this.masstransitRouterProvider));
        // The route resolver mixes cached Rx routers (225, 260) with the uncached search manager.
        // It is not cached itself, so each get() builds a new resolver.
        this.rxRouteResolverProvider = ApplicationModule_ProvideRxRouteResolverFactory.create(builder.applicationModule, this.rxMasstransitRouterProvider, this.rxPedestrianRouterProvider, this.searchManagerProvider);
        this.masstransitServiceProvider = ApplicationModule_ProvideMasstransitServiceFactory.create(builder.applicationModule);
        this.roadEventsManagerProvider = MapKitModule_ProviderRoadEventsManagerFactory.create(builder.mapKitModule, this.mapKitProvider);
        this.advertiserFactoryProvider = ApplicationModule_ProvideAdvertiserFactoryFactory.create(builder.applicationModule);
        this.taxiManagerProvider = ApplicationModule_ProvideTaxiManagerFactory.create(builder.applicationModule);
        this.velobikeApiProvider = DoubleCheck.provider(BackendModule_ProvideVelobikeApiFactory.create(builder.backendModule, this.moshiProvider, this.httpClientProvider));
        this.velobikeServiceProvider = DoubleCheck.provider(BackendModule_ProvideVelobikeServiceFactory.create(builder.backendModule, this.velobikeApiProvider));
        this.edadealApiProvider = DoubleCheck.provider(BackendModule_ProvideEdadealApiFactory.create(builder.backendModule, this.moshiProvider, this.httpClientProvider));
        this.edadealServiceProvider = DoubleCheck.provider(BackendModule_ProvideEdadealServiceFactory.create(builder.backendModule, this.edadealApiProvider));
        this.suggestServiceProvider = MapKitModule_ProviderSuggestServiceFactory.create(builder.mapKitModule, this.searchManagerProvider);
        this.drivingRouterProvider = MapKitModule_ProvideDrivingRouterFactory.create(builder.mapKitModule, this.mapKitProvider);
        this.rxDrivingRouterProvider = DoubleCheck.provider(ApplicationModule_ProvideRxDrivingRouterFactory.create(builder.applicationModule, this.drivingRouterProvider));
        // BookmarkService is cached, so route variants (274) and any other user share one
        // instance. dataSyncManagerProvider and authServiceProvider are uncached, so they are read
        // only when that instance is first built.
        this.bookmarkServiceProvider = DoubleCheck.provider(BookmarkService_Factory.create(this.dataSyncManagerProvider, this.authServiceProvider));
        // RouteVariantsRepository depends on the three cached Rx routers, the uncached TaxiManager
        // and the cached BookmarkService. Lines 225, 260, 265, 272 and 273 must all run before
        // this one.
        this.routeVariantsRepositoryProvider = DoubleCheck.provider(RouteVariantsRepository_Factory.create(this.rxMasstransitRouterProvider, this.rxPedestrianRouterProvider, this.rxDrivingRouterProvider, this.taxiManagerProvider, this.bookmarkServiceProvider));
        this.vehicleFiltersRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVehicleFiltersRepositoryFactory.create(builder.applicationModule));
        this.googleGeofencingProvider = ApplicationModule_ProvideGoogleGuidanceGeofencingFactory.create(builder.applicationModule);
        this.mapkitGeofencingProvider = ApplicationModule_ProvideMapkitGeofencingFactory.create(builder.applicationModule);
        this.alarmLoggerProvider = ApplicationModule_ProvideAlarmLoggerFactory.create(builder.applicationModule);
        this.ratedRoutesRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideRatedRoutesRepositoryFactory.create(builder.applicationModule));
        this.promoCodeServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePromoCodeServiceFactory.create(builder.applicationModule));
        this.promoCodeStorageFactoryProvider = DoubleCheck.provider(PromoCodeStorageFactory_Factory.create(this.contextProvider));
        // PromoCodeRepository needs the cached SettingsService (241) and the cached storage
        // factory (281). It also reads locationServiceProvider from 221, so all three must be
        // assigned before this line.
        this.promoCodeRepositoryProvider = DoubleCheck.provider(PromoCodeRepository_Factory.create(this.contextProvider, this.authServiceProvider, this.promoCodeServiceProvider, this.locationServiceProvider, this.promoCodeStorageFactoryProvider, this.settingsServiceProvider));
        this.experimentManagerProvider = ApplicationModule_ProvideExperimentManagerFactory.create(builder.applicationModule);
        this.offlineCacheServiceProvider = ApplicationModule_ProvideOfflineCacheServiceFactory.create(builder.applicationModule);
        this.applicationProvider = ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
        // AppInfoProvider and the clipboard creator on the next line both depend on
        // applicationProvider from 285, so that line must stay above them.
        this.appInfoProviderProvider = ApplicationModule_AppInfoProviderFactory.create(builder.applicationModule, this.applicationProvider);
        // The clipboard creator is not cached and pulls a new location service value each time,
        // while SettingsService is shared.
        this.appInfoClipboardCreatorProvider = ApplicationModule_AppInfoClipboardCreatorFactory.create(builder.applicationModule, this.applicationProvider, this.settingsServiceProvider, this.locationServiceProvider);
    }

    /**
     * The delegate's injected fields are filled from the providers captured on 226, so this must
     * not be called before construction finishes, which the private constructor guarantees.
     */
    @Override
    public void injectChainInfoDelegate(ChainInfoDelegate chainInfoDelegate) {
        this.chainInfoDelegateMembersInjector.injectMembers(chainInfoDelegate);
    }

    @Override
    public void injectPartnersActivity(PartnersActivity partnersActivity) {
        this.partnersActivityMembersInjector.injectMembers(partnersActivity);
    }

    @Override
    public void injectBusApplication(BusApplication busApplication) {
        this.busApplicationMembersInjector.injectMembers(busApplication);
    }

    /**
     * Each call creates a separate activity-scoped subcomponent. Its providers are separate per
     * activity, while the application-level providers of this outer component stay shared across
     * all of them.
     */
    @Override
    public BusActivityInjector.Component createBusActivityInjectorComponent(
            ActivityModule activityModule,
            NavigationModule navigationModule,
            MapModule mapModule,
            BusActivityInjector.Module module) {
      // The inner class is non-static, so every activity subcomponent keeps a reference to this
      // application component and can reach its providers.
      return new BusActivityInjector_ComponentImpl(activityModule, navigationModule, mapModule, module);
    }

    /**
     * This subcomponent holds per-activity bindings such as FragmentActivity, camera, permissions
     * and map controls. A cached binding here lives only as long as this subcomponent, not the
     * application.
     */
    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private MembersInjector<ResultDialogFragment> resultDialogFragmentMembersInjector;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<CameraController> cameraControllerProvider;
        private Provider<UserPlacemarkController> userPlacemarkControllerProvider;
        private Provider<RxPermissions> rxPermissionsProvider;
        private Provider<PermissionHelper> permissionHelperProvider;
        private Provider<MainMapControlsContract.Navigator> navigatorProvider;
        private Provider<MapButtonsController> mapButtonsControllerProvider;
        private Provider<MainMapControlsContract.Interactor> interactorProvider;
        private Provider<CountryDetector> countryDetectorProvider;
        private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenterProvider;
        private Provider<MainMapControlsContract.Presenter> presenterProvider;
        private Provider<MapControlsService> mapControlsServiceProvider;
        private MembersInjector<BusActivity> busActivityMembersInjector;
        private Provider<MapController> mapControllerProvider;
        private Provider<CardStateListener> cardStateListenerProvider;
        private Provider<VisibleRegion> visibleRegionProvider;
        private Provider<BackNotificationService> backNotificationServiceProvider;
    }
}
