package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.masstransit.PedestrianRouter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointContract;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector_Module_GetChannelIdFactory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector_Module_GetPointTypeFactory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointNavigator;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointPresenter;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointPresenter_Factory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RatedRoutesRepository;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteModelFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideScreenFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsNavigator;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_AlarmModule_ProvideAlarmNotifierFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvidePositionFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvideRouteFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator_Factory;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidanceFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidanceFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPresenter;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo_Factory;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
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
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

// Generated Dagger component: application-scope providers and the nested bus activity injector,
// with its route tab, map point picker and guidance wiring.
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AwardService> awardService;
    private Provider<CarsharingManagerImpl> carsharingManagerImpl;
    private Provider<SearchService> searchService;
    private Provider<MasstransitService> masstransitService;
    private Provider<BookmarkService> bookmarkService;
    private Provider<GoogleGeofencingProvider> googleGeofencingProvider;
    private Provider<MapkitGeofencingProvider> mapkitGeofencingProvider;
    private Provider<AlarmLogger> alarmLogger;
    private Provider<RatedRoutesRepository> ratedRoutesRepository;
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
    private Provider<RequestDispatcher> requestDispatcher;
    private Provider<AuthService> authService;

    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private Provider<MapButtonsController> mapButtonsController;
        private Provider<MapController> mapController;
        private Provider<BackNotificationService> backNotificationService;
        private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;
        private Provider<FragmentActivity> fragmentActivity;
        private Provider<CameraController> cameraController;
        private Provider<UserPlacemarkController> userPlacemarkController;
        private Provider<RxPermissions> rxPermissions;
        private Provider<PermissionHelper> permissionHelper;
        private Provider<ScreenChangesNotifier> screenChangesNotifier;
        private Provider<PromolibServiceImpl> promolibServiceImpl;
        private Provider<PromolibService> promolibService;
        private Provider<RootNavigator> rootNavigator;
        private Provider<IntroSequenceFactory> introSequenceFactory;
        private Provider<IntroService> introService;
        private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;
        private Provider<Map> map;
        private Provider<MainMapControlsNavigator> mainMapControlsNavigator;
        private final ActivityModule activityModule;
        private final NavigationModule navigationModule;
        private final MapModule mapModule;
        private final BusActivityInjector.Module busActivityModule;
        private final PermissionsModule permissionsModule;
        private final PromolibModule promolibModule;
        private final IntroModule introModule;
        private final IntentModule intentModule;

        private final class RouteTabInjector_ComponentImpl implements RouteTabInjector.Component {
            private Provider<MapProxy> mapProxy;
            private Provider<RouteMapService> routeMapService;
            /**
             * The route tab module is created inline and not passed in, so it needs no null check.
             * Each route tab component owns its own instance.
             */
            private final RouteTabInjector.Module routeTabModule = new RouteTabInjector.Module();

            private final class RouteDetailsInjector_ComponentImpl implements RouteDetailsInjector.Component {
                private Provider<RouteDetailsNavigator> routeDetailsNavigator;
                private Provider<RouteDetailsContract.Navigator> routeDetailsContractNavigator;
                private Provider<RouteModel> routeModel;
                private Provider<Screen> screen;
                private Provider routeDetailsPresenter;
                private Provider<RouteDetailsContract.Presenter> routeDetailsContractPresenter;
                private MembersInjector<RouteDetailsFragment> routeDetailsFragmentInjector;
                private final RouteDetailsInjector.Module routeDetailsModule;

                private RouteDetailsInjector_ComponentImpl(RouteDetailsInjector.Module module) {
                    // A null module fails fast here, before initialize() reads routeDetailsModule.
                    // Without the check, the failure would surface later as a null inside a
                    // provider.
                    routeDetailsModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                private void initialize() {
                    // The activity, root navigator and auth service come from the enclosing
                    // components. This subcomponent exists only inside a
                    // BusActivityInjector_ComponentImpl, whose providers must already be
                    // initialized when this one is built.
                    routeDetailsNavigator = RouteDetailsNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.fragmentActivity,
                            BusActivityInjector_ComponentImpl.this.rootNavigator, DaggerApplicationComponent.this.authService);
                    // This binds the concrete navigator to the contract interface through the
                    // module. It must be assigned after routeDetailsNavigator, because the factory
                    // captures that field's current value and would hold null if the order were
                    // swapped.
                    routeDetailsContractNavigator = RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory.create(routeDetailsModule, routeDetailsNavigator);
                    routeModel = RouteDetailsInjector_Module_ProvideRouteModelFactory.create(routeDetailsModule);
                    screen = RouteDetailsInjector_Module_ProvideScreenFactory.create(routeDetailsModule);
                    // This factory is not scoped, so each get() on it builds a fresh presenter.
                    // The wrapping module factory decides whether the fragment sees one shared
                    // instance, and the field is a raw Provider, so its element type is not
                    // checked here.
                    routeDetailsPresenter = RouteDetailsPresenter_Factory.create(MembersInjectors.noOp(), routeDetailsContractNavigator, routeModel, DaggerApplicationComponent.this.bookmarkService,
                            DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.ratedRoutesRepository,
                            DaggerApplicationComponent.this.settingsService, screen);
                    routeDetailsContractPresenter = RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory.create(routeDetailsModule, routeDetailsPresenter);
                    // This is the last step, because the members injector captures
                    // routeDetailsContractPresenter, which has to be fully wired first.
                    routeDetailsFragmentInjector = RouteDetailsFragment_MembersInjector.create(routeDetailsContractPresenter);
                }

                @Override
                public void inject(RouteDetailsFragment routeDetailsFragment) {
                    // This sets the fragment's injectable fields to the presenter this component
                    // provides.
                    routeDetailsFragmentInjector.injectMembers(routeDetailsFragment);
                }
            }

            private final class SelectMapPointInjector_ComponentImpl implements SelectMapPointInjector.Component {
                /**
                 * This provides the integer the module exposes through GetChannelId. It is passed
                 * on to the navigator, so both read the same value from the one module instance.
                 */
                private Provider<Integer> integerProvider;
                private Provider<SelectMapPointNavigator> selectMapPointNavigator;
                private Provider<SelectMapPointContract.Navigator> selectMapPointContractNavigator;
                private Provider<MapProxy> selectMapPointMapProxy;
                private Provider<PointType> pointType;
                private Provider<SelectMapPointPresenter> selectMapPointPresenter;
                private Provider<SelectMapPointContract.Presenter> selectMapPointContractPresenter;
                private MembersInjector<SelectMapPointFragment> selectMapPointFragmentInjector;
                private final SelectMapPointInjector.Module selectMapPointModule;

                private SelectMapPointInjector_ComponentImpl(SelectMapPointInjector.Module module) {
                    // A null module fails fast here, before initialize() hands
                    // selectMapPointModule to every factory.
                    selectMapPointModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                private void initialize() {
                    integerProvider = SelectMapPointInjector_Module_GetChannelIdFactory.create(selectMapPointModule);
                    // Providers are passed in unresolved, so the navigator's dependencies are
                    // looked up only when the navigator is first built, not at wiring time.
                    selectMapPointNavigator = SelectMapPointNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator,
                            DaggerApplicationComponent.this.requestDispatcher, integerProvider);
                    // Wrapped in DoubleCheck, so each SelectMapPointInjector component hands out
                    // one navigator; the presenter and anything else asking for the contract
                    // navigator share it. Without the wrapper, every request would call the module
                    // again and could yield separate instances.
                    selectMapPointContractNavigator = DoubleCheck.a(SelectMapPointInjector_Module_ProvideNavigatorFactory.create(selectMapPointModule, selectMapPointNavigator));
                    // This map proxy is scoped per component. The presenter and the fragment get
                    // the same instance, because both are built from this one provider and not
                    // from separate module calls.
                    selectMapPointMapProxy = DoubleCheck.a(SelectMapPointInjector_Module_ProvideMapProxyFactory.create(selectMapPointModule,
                            BusActivityInjector_ComponentImpl.this.mapController));
                    pointType = SelectMapPointInjector_Module_GetPointTypeFactory.create(selectMapPointModule);
                    // This uses providers from all three levels: application, bus activity and
                    // this component. The shared proxy and navigator keep the presenter and the
                    // fragment on the same instances.
                    selectMapPointPresenter = SelectMapPointPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.context, selectMapPointContractNavigator, selectMapPointMapProxy,
                            BusActivityInjector_ComponentImpl.this.mapController, DaggerApplicationComponent.this.locationService,
                            BusActivityInjector_ComponentImpl.this.userPlacemarkController, DaggerApplicationComponent.this.searchService,
                            BusActivityInjector_ComponentImpl.this.backNotificationService, pointType);
                    // Scoped so the fragment and any later lookup see one presenter per component.
                    // The unscoped factory underneath would build a new presenter, with a new set
                    // of dependencies, on every get().
                    selectMapPointContractPresenter = DoubleCheck.a(SelectMapPointInjector_Module_ProvidePresenterFactory.create(selectMapPointModule, selectMapPointPresenter));
                    // The fragment receives both the scoped presenter and the scoped map proxy, so
                    // it shares those objects with the presenter.
                    selectMapPointFragmentInjector = SelectMapPointFragment_MembersInjector.create(selectMapPointContractPresenter, selectMapPointMapProxy);
                }

                @Override
                public void inject(SelectMapPointFragment fragment) {
                    selectMapPointFragmentInjector.injectMembers(fragment);
                }
            }

            private final class GuidanceInjector_ComponentImpl implements GuidanceInjector.Component {
                private Provider<GuidanceNavigator> guidanceNavigator;
                private Provider<GuidanceContract.Navigator> guidanceContractNavigator;
                private Provider<RouteModel> guidanceRouteModel;
                private Provider<HotspotRepo> hotspotRepo;
                private Provider<GetHotspotUsecase> getHotspotUsecase;
                private Provider<SystemSettingsHelper> systemSettingsHelper;
                private Provider<GpsEventsRepo> gpsEventsRepo;
                private Provider<AlarmPresenter> alarmPresenter;
                private Provider<AlarmService> alarmService;
                private Provider<AlarmNotifier> alarmNotifier;
                private Provider<ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings> alarmSettingsUseCase;
                private Provider<MapProxy> guidanceMapProxy;
                private Provider<Integer> position;
                private Provider<MassTransitGuidancePresenter> massTransitGuidancePresenter;
                private Provider<GuidanceContract.MassTransitPresenter> guidanceMassTransitPresenter;
                private MembersInjector<MassTransitGuidanceFragment> massTransitGuidanceFragmentInjector;
                private Provider<PedestrianGuidancePresenter> pedestrianGuidancePresenter;
                private Provider<GuidanceContract.PedestrianPresenter> guidancePedestrianPresenter;
                private MembersInjector<PedestrianGuidanceFragment> pedestrianGuidanceFragmentInjector;
                private final GuidanceInjector.GuidanceModule guidanceModule;
                private final GuidanceInjector.AlarmModule alarmModule;

                private GuidanceInjector_ComponentImpl(GuidanceInjector.GuidanceModule module) {
                    guidanceModule = Preconditions.checkNotNull(module);
                    // AlarmModule is created here rather than passed in, so every guidance
                    // component gets its own instance. Only the guidance module is null-checked,
                    // because it is the only argument.
                    alarmModule = new GuidanceInjector.AlarmModule();
                    initialize();
                }

                private void initialize() {
                    guidanceNavigator = GuidanceNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.fragmentActivity,
                            DaggerApplicationComponent.this.requestDispatcher, BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // Scoped, so the mass transit presenter sees one navigator per guidance
                    // component.
                    guidanceContractNavigator = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvideNavigatorFactory.create(guidanceModule, guidanceNavigator));
                    guidanceRouteModel = GuidanceInjector_GuidanceModule_ProvideRouteFactory.create(guidanceModule);
                    hotspotRepo = HotspotRepo_Factory.create(DaggerApplicationComponent.this.masstransitService);
                    getHotspotUsecase = GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory.create(alarmModule, hotspotRepo);
                    // One settings helper is shared per component. The GPS events repo and the
                    // settings use case below are both built from this same instance, so they
                    // observe the same state.
                    systemSettingsHelper = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory.create(guidanceModule,
                            BusActivityInjector_ComponentImpl.this.fragmentActivity, DaggerApplicationComponent.this.locationService,
                            DaggerApplicationComponent.this.requestDispatcher));
                    // This must come after systemSettingsHelper, because the factory captures that
                    // provider and would hold null if the order were swapped.
                    gpsEventsRepo = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory.create(guidanceModule,
                            BusActivityInjector_ComponentImpl.this.fragmentActivity, systemSettingsHelper));
                    // hotspotRepo, getHotspotUsecase and alarmPresenter are unscoped. Each
                    // AlarmService built from here gets its own presenter and use case, while
                    // gpsEventsRepo stays shared.
                    alarmPresenter = AlarmPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.googleGeofencingProvider,
                            DaggerApplicationComponent.this.mapkitGeofencingProvider, DaggerApplicationComponent.this.alarmLogger, getHotspotUsecase, gpsEventsRepo,
                            DaggerApplicationComponent.this.awardService);
                    alarmService = AlarmService_Factory.create(alarmPresenter);
                    alarmNotifier = GuidanceInjector_AlarmModule_ProvideAlarmNotifierFactory.create(alarmModule, DaggerApplicationComponent.this.context);
                    // This field's type is the utils.settings AlarmSettings, not the
                    // service.settings AlarmSettings field of the outer component. Despite the
                    // shared simple name, they are different bindings.
                    alarmSettingsUseCase = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory.create(guidanceModule, systemSettingsHelper));
                    // This wraps the route tab's map proxy through the guidance module. The
                    // scoping gives the mass transit and pedestrian presenters one shared guidance
                    // proxy per component.
                    guidanceMapProxy = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvideMapProxyFactory.create(guidanceModule,
                            RouteTabInjector_ComponentImpl.this.mapProxy));
                    position = GuidanceInjector_GuidanceModule_ProvidePositionFactory.create(guidanceModule);
                    // Every provider used here must already be assigned above. Factories read
                    // fields when they are created, so moving this line earlier would pass null
                    // providers.
                    massTransitGuidancePresenter = MassTransitGuidancePresenter_Factory.create(MembersInjectors.noOp(), guidanceContractNavigator,
                            RouteTabInjector_ComponentImpl.this.routeMapService, guidanceRouteModel, alarmService, DaggerApplicationComponent.this.settingsService,
                            BusActivityInjector_ComponentImpl.this.permissionHelper, systemSettingsHelper, getHotspotUsecase, alarmNotifier, DaggerApplicationComponent.this.awardService, alarmSettingsUseCase, gpsEventsRepo,
                            guidanceMapProxy, BusActivityInjector_ComponentImpl.this.backNotificationService, position, BusActivityInjector_ComponentImpl.this.alarmPendingActionRepository);
                    // Scoped, so repeated inject calls on this component give every mass transit
                    // fragment the same presenter.
                    guidanceMassTransitPresenter = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvidePresenterFactory.create(guidanceModule, massTransitGuidancePresenter));
                    massTransitGuidanceFragmentInjector = MassTransitGuidanceFragment_MembersInjector.create(guidanceMassTransitPresenter);
                    // The pedestrian presenter takes the concrete guidanceNavigator, which is
                    // unscoped, and not the scoped contract navigator. It may therefore get a
                    // navigator instance separate from the one the mass transit presenter uses.
                    pedestrianGuidancePresenter = PedestrianGuidancePresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.settingsService,
                            guidanceNavigator, guidanceMapProxy, guidanceRouteModel, RouteTabInjector_ComponentImpl.this.routeMapService, position);
                    // Scoped, so one pedestrian presenter is held per guidance component and
                    // reused for each injected pedestrian fragment.
                    guidancePedestrianPresenter = DoubleCheck.a(GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory.create(guidanceModule, pedestrianGuidancePresenter));
                    pedestrianGuidanceFragmentInjector = PedestrianGuidanceFragment_MembersInjector.create(guidancePedestrianPresenter);
                }

                @Override
                public void inject(MassTransitGuidanceFragment fragment) {
                    // Each call injects the component-scoped mass transit presenter into the given
                    // fragment.
                    massTransitGuidanceFragmentInjector.injectMembers(fragment);
                }

                @Override
                public void inject(PedestrianGuidanceFragment pedestrianGuidanceFragment) {
                    // Each call injects the component-scoped pedestrian presenter into the given
                    // fragment.
                    pedestrianGuidanceFragmentInjector.injectMembers(pedestrianGuidanceFragment);
                }
            }
        }
    }
}
