package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.masstransit.PedestrianRouter;
import com.yandex.mapkit.search.SearchManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.AccountTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector_Module_ProvideRouteMapServiceFactory;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase_Factory;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase_Factory;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupFragment;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_GetPointAFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_GetPointBFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_GetVisibleRegionFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_ProvideInteractorFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupNavigator;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupPresenter;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupPresenter_Factory;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor_Factory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector_Module_GetChannelIdFactory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector_Module_GetPointTypeFactory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector_Module_GetVisibleRegionFactory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressNavigator;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressPresenter;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardContract;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardFragment;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardInjector_Module_ProvideRepositoryFactory;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardNavigator;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardPresenter;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;

/**
 * Root component. Each field holds a provider shared by every nested subcomponent below, which
 * reach it through DaggerApplicationComponent.this. A field must be assigned before any
 * subcomponent is built, because the factories capture the provider reference at creation time,
 * not the value.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  private Provider<DataSyncManager> dataSyncManager;
  private Provider<CarsharingManagerImpl> carsharingManagerImpl;
  private Provider<CarsharingManager> carsharingManager;
  private Provider<SearchManager> searchManager;
  private Provider<SearchService> searchService;
  private Provider<RxRouteResolver> rxRouteResolver;
  private Provider<MasstransitService> masstransitService;
  private Provider<SuggestService> suggestService;
  private Provider<VehicleFiltersRepository> vehicleFiltersRepository;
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
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<FeatureManager> featureManager;
  private Provider<IntroSettings> introSettings;
  private Provider<SettingsService> settingsService;
  private Provider<RequestDispatcher> requestDispatcher;
  private Provider<AuthService> authService;

  /**
   * Activity-scoped subcomponent. It owns the modules passed in for one activity and the providers
   * built from them. Nested tab components read these providers through
   * BusActivityInjector_ComponentImpl.this, so they exist only while an instance of this class
   * exists.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private final PermissionsModule permissionsModule;
    private final MapModule mapModule;
    private final NavigationModule navigationModule;
    private Provider<Map> map;
    private Provider<CardStateListener> cardStateListener;
    private Provider<PermissionHelper> permissionHelper;
    private final ActivityModule activityModule;
    private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;
    private Provider<CameraController> cameraController;
    private Provider<UserPlacemarkController> userPlacemarkController;
    private Provider<MapController> mapController;
    private Provider<RxPermissions> rxPermissions;
    private Provider<VisibleRegion> visibleRegion;
    private Provider<BackNotificationService> backNotificationService;
    private final BusActivityInjector.Module busActivityModule;
    private Provider<FragmentActivity> fragmentActivity;
    private final IntentModule intentModule;
    private final PromolibModule promolibModule;
    private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;
    private Provider<RootNavigator> rootNavigator;
    private Provider<IntroSequenceFactory> introSequenceFactory;
    private Provider<IntroService> introService;
    private final IntroModule introModule;
    private Provider<MainMapControlsNavigator> mainMapControlsNavigator;
    private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

    /**
     * Subcomponent for the account tab. It is nested here so its children can read both the
     * activity-level and the application-level providers.
     */
    private final class AccountTabInjector_ComponentImpl implements AccountTabInjector.Component {

      private final class RoadEventsSettingsInjector_ComponentImpl implements RoadEventsSettingsInjector.Component {
        private MembersInjector<RoadEventsSettingsFragment> roadEventsSettingsFragmentMembersInjector;

        /**
         * Delegates straight to the members injector. The fragment gets its fields only after this
         * call, so it must be called before the fragment reads any injected member.
         */
        @Override
        public void injectRoadEventsSettingsFragment(RoadEventsSettingsFragment roadEventsSettingsFragment) {
          this.roadEventsSettingsFragmentMembersInjector.injectMembers(roadEventsSettingsFragment);
        }
      }
    }

    /**
     * Subcomponent for the route tab. It builds its own module instead of taking one as a
     * parameter, so it has no null check.
     */
    private final class RouteTabInjector_ComponentImpl implements RouteTabInjector.Component {
      private Provider<MapProxy> mapProxy;
      private Provider<RouteMapService> routeMapService;
      private final RouteTabInjector.Module routeTabModule;

      private RouteTabInjector_ComponentImpl() {
        this.routeTabModule = new RouteTabInjector.Module();
        initialize();
      }

      /**
       * mapProxy is assigned first because routeMapService's factory takes it as an argument.
       * Swapping these two lines would hand that factory a null provider.
       */
      private void initialize() {
        // mapProxy wraps the activity's mapController. Every child of this tab that asks for the
        // map proxy goes through this one field.
        this.mapProxy = DoubleCheck.a(RouteTabInjector_Module_ProvideMapProxyFactory.create(this.routeTabModule, BusActivityInjector_ComponentImpl.this.mapController));
        // This mixes a tab-level provider with three application-level ones. It is the only
        // provider here that the RouteSetup child takes from the tab rather than creating itself.
        this.routeMapService = DoubleCheck.a(RouteTabInjector_Module_ProvideRouteMapServiceFactory.create(this.routeTabModule, this.mapProxy, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.masstransitService, DaggerApplicationComponent.this.context));
      }

      /**
       * Each call returns a new child component. Nothing is cached here, so two calls give two
       * independent sets of providers.
       */
      @Override
      public RouteRootInjector.Component createRouteRootComponent(RouteRootInjector.Module module) {
        return new RouteRootInjector_ComponentImpl(module);
      }

      @Override
      public RouteVariantsInjector.Component createRouteVariantsComponent(RouteVariantsInjector.Module module) {
        return new RouteVariantsInjector_ComponentImpl(module);
      }

      @Override
      public GuidanceInjector.Component createGuidanceComponent(GuidanceInjector.GuidanceModule module) {
        return new GuidanceInjector_ComponentImpl(module);
      }

      @Override
      public SelectMapPointInjector.Component createSelectMapPointComponent(SelectMapPointInjector.Module module) {
        return new SelectMapPointInjector_ComponentImpl(module);
      }

      @Override
      public RouteDetailsInjector.Component createRouteDetailsComponent(RouteDetailsInjector.Module module) {
        return new RouteDetailsInjector_ComponentImpl(module);
      }

      /**
       * A new RouteSetup component is built for each module passed in. Per-screen values such as
       * pointA and pointB come from that module.
       */
      @Override
      public RouteSetupInjector.Component createRouteSetupComponent(RouteSetupInjector.Module module) {
        return new RouteSetupInjector_ComponentImpl(module);
      }

      /**
       * As with RouteSetup, each call builds fresh providers tied to the given module.
       */
      @Override
      public SearchAddressInjector.Component createSearchAddressComponent(SearchAddressInjector.Module module) {
        return new SearchAddressInjector_ComponentImpl(module);
      }

      /**
       * The child gets a new module and provider graph on each call.
       */
      @Override
      public VehicleFiltersCardInjector.Component createVehicleFiltersCardComponent(VehicleFiltersCardInjector.Module module) {
        return new VehicleFiltersCardInjector_ComponentImpl(module);
      }

      /**
       * Child component for one route-setup screen. Its providers combine three levels: the
       * application (services, settings), the activity (navigation, activity, visible region) and
       * this route tab (routeMapService).
       */
      private final class RouteSetupInjector_ComponentImpl implements RouteSetupInjector.Component {
        private Provider<RoutePoint> pointB;
        private Provider<AddRouteAddressHistoryUseCase> addRouteAddressHistoryUseCase;
        private Provider<RouteSetupInteractor> routeSetupInteractor;
        private final RouteSetupInjector.Module module;
        private Provider<RouteSetupPresenter> routeSetupPresenter;
        private Provider<RouteSetupNavigator> routeSetupNavigator;
        private Provider<RouteSetupContract.Interactor> routeSetupContractInteractor;
        private Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCase;
        private Provider<VisibleRegion> visibleRegion;
        private MembersInjector<RouteSetupFragment> routeSetupFragmentMembersInjector;
        private Provider<RouteSetupContract.Presenter> routeSetupContractPresenter;
        private Provider<ResolveRouteAddressHistoryUseCase> resolveRouteAddressHistoryUseCase;
        private Provider<RouteSetupContract.Navigator> routeSetupContractNavigator;
        private Provider<RoutePoint> pointA;

        /**
         * A null module throws immediately. Every provider below takes the module, so without the
         * check a null would fail later, on first use.
         */
        private RouteSetupInjector_ComponentImpl(RouteSetupInjector.Module moduleParam) {
          this.module = Preconditions.checkNotNull(moduleParam);
          initialize();
        }

        /**
         * The order is a dependency order. Each Contract-level provider wraps the plain factory
         * created just before it, so the plain factory must already be assigned. The presenter
         * comes after everything it takes, and the members injector comes last, because it
         * captures the presenter provider.
         */
        private void initialize() {
          // The navigator depends on the activity-level rootNavigator and fragmentActivity. It is
          // therefore only valid inside the activity component that created this tab.
          this.routeSetupNavigator = RouteSetupNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator, BusActivityInjector_ComponentImpl.this.fragmentActivity, DaggerApplicationComponent.this.requestDispatcher, DaggerApplicationComponent.this.authService);
          // The fragment and presenter receive the Contract interface provider, not the plain
          // navigator factory.
          this.routeSetupContractNavigator = DoubleCheck.a(RouteSetupInjector_Module_ProvideNavigatorFactory.create(this.module, this.routeSetupNavigator));
          // The plain interactor factory depends only on authService. The module method below
          // decides which implementation is exposed as the Contract interactor.
          this.routeSetupInteractor = RouteSetupInteractor_Factory.create(DaggerApplicationComponent.this.authService);
          this.routeSetupContractInteractor = DoubleCheck.a(RouteSetupInjector_Module_ProvideInteractorFactory.create(this.module, this.routeSetupInteractor));
          // The history use cases are created per child component, not shared with SearchAddress.
          // Both read the same application-level dataSyncManager.
          this.resolveRouteAddressHistoryUseCase = ResolveRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.addRouteAddressHistoryUseCase = AddRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.favoriteRoutesResolveUseCase = FavoriteRoutesResolveUseCase_Factory.create(DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.dataSyncManager, DaggerApplicationComponent.this.rxRouteResolver);
          // The module gets the activity-level visible region as input. The screen's region may
          // come from the module or from the activity, depending on that module method.
          this.visibleRegion = RouteSetupInjector_Module_GetVisibleRegionFactory.create(this.module, BusActivityInjector_ComponentImpl.this.visibleRegion);
          // Both route points are supplied only by the module given to createRouteSetupComponent.
          // The caller sets the endpoints by building that module.
          this.pointA = RouteSetupInjector_Module_GetPointAFactory.create(this.module);
          this.pointB = RouteSetupInjector_Module_GetPointBFactory.create(this.module);
          // The first argument is a no-op members injector, so the presenter gets all its
          // dependencies through the constructor and none through fields. The argument order must
          // match the factory's create signature exactly, because several parameters share a type
          // (pointA and pointB are both RoutePoint).
          this.routeSetupPresenter = RouteSetupPresenter_Factory.create(MembersInjectors.noOp(), this.routeSetupContractNavigator, DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.locationService, this.routeSetupContractInteractor, this.resolveRouteAddressHistoryUseCase, this.addRouteAddressHistoryUseCase, this.favoriteRoutesResolveUseCase, RouteTabInjector_ComponentImpl.this.routeMapService, this.visibleRegion, this.pointA, this.pointB, DaggerApplicationComponent.this.introSettings);
          // Only this Contract-level presenter provider reaches the fragment. The plain presenter
          // factory above is used nowhere else.
          this.routeSetupContractPresenter = DoubleCheck.a(RouteSetupInjector_Module_ProvidePresenterFactory.create(this.module, this.routeSetupPresenter));
          this.routeSetupFragmentMembersInjector = RouteSetupFragment_MembersInjector.create(this.routeSetupContractPresenter);
        }

        /**
         * Fills the fragment's injected fields from the Contract presenter provider.
         */
        @Override
        public void injectRouteSetupFragment(RouteSetupFragment fragment) {
          this.routeSetupFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * Child component for one address-search screen. It shares the activity's rootNavigator,
       * backNotificationService and permissionHelper with its siblings.
       */
      private final class SearchAddressInjector_ComponentImpl implements SearchAddressInjector.Component {
        private Provider<ResolveRouteAddressHistoryUseCase> resolveRouteAddressHistoryUseCase;
        private Provider<VisibleRegion> visibleRegion;
        private final SearchAddressInjector.Module module;
        private Provider<Integer> channelId;
        private Provider<SearchAddressPresenter> searchAddressPresenter;
        private Provider<SearchAddressNavigator> searchAddressNavigator;
        private Provider<SearchAddressContract.Navigator> searchAddressContractNavigator;
        private MembersInjector<SearchAddressFragment> searchAddressFragmentMembersInjector;
        private Provider<SearchAddressContract.Presenter> searchAddressContractPresenter;
        private Provider<PointType> pointType;
        private Provider<AddRouteAddressHistoryUseCase> addRouteAddressHistoryUseCase;

        /**
         * Fails immediately on a null module, for the same reason as in RouteSetup.
         */
        private SearchAddressInjector_ComponentImpl(SearchAddressInjector.Module moduleParam) {
          this.module = Preconditions.checkNotNull(moduleParam);
          initialize();
        }

        /**
         * channelId and pointType come first, because the navigator factory takes both. Both
         * values are read only from this screen's module.
         */
        private void initialize() {
          this.channelId = SearchAddressInjector_Module_GetChannelIdFactory.create(this.module);
          this.pointType = SearchAddressInjector_Module_GetPointTypeFactory.create(this.module);
          // The navigator gets the channel id and point type, so results go back to whichever
          // channel and point the caller put in the module.
          this.searchAddressNavigator = SearchAddressNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator, DaggerApplicationComponent.this.requestDispatcher, this.channelId, this.pointType);
          this.searchAddressContractNavigator = DoubleCheck.a(SearchAddressInjector_Module_ProvideNavigatorFactory.create(this.module, this.searchAddressNavigator));
          // These history use cases are separate from the ones in RouteSetup, although both read
          // the same dataSyncManager.
          this.resolveRouteAddressHistoryUseCase = ResolveRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.addRouteAddressHistoryUseCase = AddRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.visibleRegion = SearchAddressInjector_Module_GetVisibleRegionFactory.create(this.module, BusActivityInjector_ComponentImpl.this.visibleRegion);
          // The presenter has no field injection, so every dependency comes through the
          // constructor. The argument order must match the factory signature.
          this.searchAddressPresenter = SearchAddressPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.suggestService, DaggerApplicationComponent.this.locationService, this.searchAddressContractNavigator, this.resolveRouteAddressHistoryUseCase, this.addRouteAddressHistoryUseCase, DaggerApplicationComponent.this.featureManager, BusActivityInjector_ComponentImpl.this.backNotificationService, this.visibleRegion, BusActivityInjector_ComponentImpl.this.permissionHelper);
          this.searchAddressContractPresenter = DoubleCheck.a(SearchAddressInjector_Module_ProvidePresenterFactory.create(this.module, this.searchAddressPresenter));
          // Built last, because it captures the Contract presenter provider assigned on the line
          // above.
          this.searchAddressFragmentMembersInjector = SearchAddressFragment_MembersInjector.create(this.searchAddressContractPresenter);
        }

        @Override
        public void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment) {
          this.searchAddressFragmentMembersInjector.injectMembers(searchAddressFragment);
        }
      }

      /**
       * Child component for the vehicle-filters card. Unlike its two siblings, none of its
       * Contract providers are wrapped in DoubleCheck here; they are passed on as the module
       * factories return them.
       */
      private final class VehicleFiltersCardInjector_ComponentImpl implements VehicleFiltersCardInjector.Component {
        private final VehicleFiltersCardInjector.Module module;
        private Provider<VehicleFiltersCardContract.Navigator> vehicleFiltersCardContractNavigator;
        private MembersInjector<VehicleFiltersCardFragment> vehicleFiltersCardFragmentMembersInjector;
        private Provider<VehicleFiltersCardContract.Repository> vehicleFiltersCardRepository;
        private Provider<VehicleFiltersCardPresenter> vehicleFiltersCardPresenter;
        private Provider<VehicleFiltersCardContract.Presenter> vehicleFiltersCardContractPresenter;
        private Provider<VehicleFiltersCardNavigator> vehicleFiltersCardNavigator;

        /**
         * Fails immediately on a null module.
         */
        private VehicleFiltersCardInjector_ComponentImpl(VehicleFiltersCardInjector.Module moduleParam) {
          this.module = Preconditions.checkNotNull(moduleParam);
          initialize();
        }

        /**
         * Order matters: the repository and navigator come before the presenter that takes them,
         * and the members injector comes last.
         */
        private void initialize() {
          // The card's repository is derived from the application-wide vehicleFiltersRepository
          // through the module.
          this.vehicleFiltersCardRepository = VehicleFiltersCardInjector_Module_ProvideRepositoryFactory.create(this.module, DaggerApplicationComponent.this.vehicleFiltersRepository);
          this.vehicleFiltersCardNavigator = VehicleFiltersCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
          this.vehicleFiltersCardContractNavigator = VehicleFiltersCardInjector_Module_ProvideNavigatorFactory.create(this.module, this.vehicleFiltersCardNavigator);
          // cardStateListener comes from the activity component. Every card in that activity gets
          // its listener from the same activity-level field.
          this.vehicleFiltersCardPresenter = VehicleFiltersCardPresenter_Factory.create(MembersInjectors.noOp(), this.vehicleFiltersCardRepository, this.vehicleFiltersCardContractNavigator, DaggerApplicationComponent.this.settingsService, BusActivityInjector_ComponentImpl.this.cardStateListener);
          this.vehicleFiltersCardContractPresenter = VehicleFiltersCardInjector_Module_ProvidePresenterFactory.create(this.module, this.vehicleFiltersCardPresenter);
          this.vehicleFiltersCardFragmentMembersInjector = VehicleFiltersCardFragment_MembersInjector.create(this.vehicleFiltersCardContractPresenter);
        }

        /**
         * Injects the card fragment's fields from the Contract presenter provider.
         */
        @Override
        public void injectVehicleFiltersCardFragment(VehicleFiltersCardFragment fragment) {
          this.vehicleFiltersCardFragmentMembersInjector.injectMembers(fragment);
        }
      }
    }
  }
}
