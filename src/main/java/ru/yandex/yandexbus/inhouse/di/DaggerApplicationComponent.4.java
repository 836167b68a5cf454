package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.masstransit.PedestrianRouter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector_Module_ProfileNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector_Module_ProfilePresenterFactory;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector_Module_SettingsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector_Module_SettingsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.AccountTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsFragment;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvideInteractorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.experiments.ExperimentManager;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvideRepositoryFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoContract;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoFragment;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector_Module_PromoNavigatorFactory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector_Module_PromoPresenterFactory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator_Factory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter_Factory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter_MembersInjector;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsContract;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsContract;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsNavigator;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings_Factory;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper_Factory;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

/**
 * Application-wide providers live in these fields. Nested components read them through
 * DaggerApplicationComponent.this. Each field must be assigned before any nested component is
 * built, because the factories capture the Provider reference at the moment they are created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AwardService> awardService;
  private Provider<CarsharingManager> carsharingManager;
  private Provider<VehicleFiltersRepository> vehicleFiltersRepository;
  private Provider<PromoCodeRepository> promoCodeRepository;
  private Provider<ExperimentManager> experimentManager;
  private Provider<OfflineCacheService> offlineCacheService;
  private Provider<LocationService> locationService;
  private Provider<Context> context;
  private Provider<MapKit> mapKit;
  private Provider<PedestrianRouter> pedestrianRouter;
  private Provider<RxPedestrianRouter> rxPedestrianRouter;
  private MembersInjector<ChainInfoDelegate> chainInfoDelegateInjector;
  private Provider<AdvertSettings> advertSettings;
  private Provider<SettingsManager> settingsManager;
  private Provider<RouteSettings> routeSettings;
  private Provider<AlarmSettings> alarmSettings;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<FeatureManager> featureManager;
  private Provider<SettingsService> settingsService;
  private Provider<RequestDispatcher> requestDispatcher;
  private Provider<AuthService> authService;

  /**
   * Per-activity component. The nested components read its rootNavigator, fragmentActivity and
   * permissionHelper fields directly. Those fields must be assigned before any nested component is
   * constructed; otherwise a factory would capture null.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    private final IntentModule intentModule;

    private final BusActivityInjector.Module busActivityModule;

    private final NavigationModule navigationModule;

    private Provider<RootNavigator> rootNavigator;

    private final PromolibModule promolibModule;

    private final MapModule mapModule;

    private Provider<Map> map;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

    private Provider<MapButtonsController> mapButtonsController;

    private Provider<FragmentActivity> fragmentActivity;

    private Provider<PermissionHelper> permissionHelper;

    private final PermissionsModule permissionsModule;

    private Provider<IntroSequenceFactory> introSequenceFactory;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

    private final IntroModule introModule;

    private Provider<CardStateListener> cardStateListener;

    private final ActivityModule activityModule;

    /**
     * Holds the screen components of the account tab. Each screen component builds its own
     * navigator and presenter chain from the activity and application providers.
     */
    private final class AccountTabInjector_ComponentImpl implements AccountTabInjector.Component {
      private MembersInjector<SettingDialogFragment> settingDialogFragmentInjector;

      private final class ProfileInjector_ComponentImpl implements ProfileInjector.Component {
        private final ProfileInjector.Module module = new ProfileInjector.Module();

        private Provider<ProfileNavigator> navigator;

        private Provider<ProfileContract.Navigator> contractNavigator;

        private Provider<ProfilePresenter> presenter;

        private Provider<ProfileContract.Presenter> presenterContract;

        private MembersInjector<ProfileFragment> fragmentInjector;

        private ProfileInjector_ComponentImpl() {
          initialize();
        }

        /**
         * Order matters: each assignment uses providers assigned on the lines above it. The
         * navigator is wrapped into contractNavigator, contractNavigator feeds the presenter, and
         * the presenter feeds the fragment injector. Moving a line earlier would hand null to the
         * factory that captures it.
         */
        private void initialize() {
          // The navigator mixes activity-scoped providers (fragmentActivity, rootNavigator) with
          // application-scoped services.
          this.navigator = ProfileNavigator_Factory.create(fragmentActivity, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.requestDispatcher, DaggerApplicationComponent.this.locationService, rootNavigator);

          this.contractNavigator = ProfileInjector_Module_ProfileNavigatorFactory.create(module, navigator);

          // MembersInjectors.noOp() means the presenter gets everything through its constructor.
          // No fields are injected after construction.
          this.presenter = ProfilePresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.awardService, DaggerApplicationComponent.this.authService, contractNavigator, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.featureManager, DaggerApplicationComponent.this.promoCodeRepository);

          this.presenterContract = ProfileInjector_Module_ProfilePresenterFactory.create(module, presenter);

          // The fragment only receives the presenter through the contract type, not the concrete
          // ProfilePresenter.
          this.fragmentInjector = ProfileFragment_MembersInjector.create(presenterContract);
        }

        /**
         * Each call injects a presenter obtained from the providers. Without DoubleCheck in the
         * chain, every fragment gets a newly built presenter.
         */
        @Override
        public void inject(ProfileFragment profileFragment) {
          fragmentInjector.injectMembers(profileFragment);
        }
      }

      /**
       * This component takes its module from the caller instead of creating one itself.
       */
      private final class VehicleFiltersInjector_ComponentImpl implements VehicleFiltersInjector.Component {
        private final VehicleFiltersInjector.Module module;

        private Provider<VehicleFiltersContract.Repository> repository;

        private Provider<VehicleFiltersNavigator> navigator;

        private Provider<VehicleFiltersContract.Navigator> contractNavigator;

        private Provider<VehicleFiltersPresenter> presenter;

        private Provider<VehicleFiltersContract.Presenter> presenterContract;

        private MembersInjector<VehicleFiltersFragment> fragmentInjector;

        private VehicleFiltersInjector_ComponentImpl(VehicleFiltersInjector.Module module) {
          // A null module fails right away with a NullPointerException, before initialize() can
          // capture it.
          this.module = Preconditions.checkNotNull(module);
          initialize();
        }

        private void initialize() {
          // The module adapts the application-wide VehicleFiltersRepository to the screen's
          // contract repository.
          this.repository = VehicleFiltersInjector_Module_ProvideRepositoryFactory.create(module, DaggerApplicationComponent.this.vehicleFiltersRepository);

          this.navigator = VehicleFiltersNavigator_Factory.create(rootNavigator);

          this.contractNavigator = VehicleFiltersInjector_Module_ProvideNavigatorFactory.create(module, navigator);

          // The repository must be assigned before this line, because the presenter factory
          // captures it.
          this.presenter = VehicleFiltersPresenter_Factory.create(MembersInjectors.noOp(), repository, contractNavigator, DaggerApplicationComponent.this.settingsService);

          this.presenterContract = VehicleFiltersInjector_Module_ProvidePresenterFactory.create(module, presenter);

          this.fragmentInjector = VehicleFiltersFragment_MembersInjector.create(presenterContract);
        }

        @Override
        public void inject(VehicleFiltersFragment vehicleFiltersFragment) {
          fragmentInjector.injectMembers(vehicleFiltersFragment);
        }
      }

      private final class SettingsInjector_ComponentImpl implements SettingsInjector.Component {
        private final SettingsInjector.Module module = new SettingsInjector.Module();

        private Provider<SettingsNavigator> navigator;

        private Provider<SettingsContract.Navigator> contractNavigator;

        private Provider<SystemSettingsHelper> systemSettingsHelper;

        /**
         * This is the utils.settings AlarmSettings. It is a different type from the
         * service.settings AlarmSettings held by the outer component, and this field hides the
         * outer field of the same name inside this class.
         */
        private Provider<ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings> alarmSettings;

        private Provider<SettingsPresenter> presenter;

        private Provider<SettingsContract.Presenter> presenterContract;

        private MembersInjector<SettingsFragment> fragmentInjector;

        private SettingsInjector_ComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.navigator = SettingsNavigator_Factory.create(fragmentActivity, rootNavigator, DaggerApplicationComponent.this.requestDispatcher);

          this.contractNavigator = SettingsInjector_Module_SettingsNavigatorFactory.create(module, navigator);

          // systemSettingsHelper must be built before alarmSettings and the presenter, since both
          // take it.
          this.systemSettingsHelper = SystemSettingsHelper_Factory.create(fragmentActivity, DaggerApplicationComponent.this.locationService, DaggerApplicationComponent.this.requestDispatcher);

          // The alarm settings object is derived from systemSettingsHelper, so it is rebuilt
          // whenever the helper provider is asked again.
          this.alarmSettings = AlarmSettings_Factory.create(systemSettingsHelper);

          // permissionHelper comes from the enclosing activity component. The presenter therefore
          // depends on that component being initialized first.
          this.presenter = SettingsPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.context, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.featureManager, DaggerApplicationComponent.this.experimentManager, contractNavigator, DaggerApplicationComponent.this.offlineCacheService, permissionHelper, systemSettingsHelper, alarmSettings);

          this.presenterContract = SettingsInjector_Module_SettingsPresenterFactory.create(module, presenter);

          this.fragmentInjector = SettingsFragment_MembersInjector.create(presenterContract);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
          fragmentInjector.injectMembers(settingsFragment);
        }
      }

      /**
       * Unlike the other screens, the presenter here is filled by field injection (navigator and
       * promo code repository) rather than through constructor arguments.
       */
      private final class PromoInjector_ComponentImpl implements PromoInjector.Component {
        private final PromoInjector.Module module = new PromoInjector.Module();

        private Provider<PromoNavigator> navigator;

        private Provider<PromoContract.Navigator> contractNavigator;

        private MembersInjector<PromoPresenter> presenterInjector;

        private Provider<PromoPresenter> presenter;

        private Provider<PromoContract.Presenter> presenterContract;

        private MembersInjector<PromoFragment> fragmentInjector;

        private void initialize() {
          this.navigator = PromoNavigator_Factory.create(rootNavigator);

          this.contractNavigator = PromoInjector_Module_PromoNavigatorFactory.create(module, navigator);

          // The presenter injector must exist before the presenter factory, which applies it to
          // each new presenter.
          this.presenterInjector = PromoPresenter_MembersInjector.create(contractNavigator, DaggerApplicationComponent.this.promoCodeRepository);

          // Every PromoPresenter made by this factory has its members injected through
          // presenterInjector.
          this.presenter = PromoPresenter_Factory.create(presenterInjector);

          this.presenterContract = PromoInjector_Module_PromoPresenterFactory.create(module, presenter);

          this.fragmentInjector = PromoFragment_MembersInjector.create(presenterContract);
        }

        @Override
        public void inject(PromoFragment promoFragment) {
          fragmentInjector.injectMembers(promoFragment);
        }
      }

      /**
       * The module is supplied by the caller and checked for null in the constructor.
       */
      private final class CarshareSettingsInjector_ComponentImpl implements CarshareSettingsInjector.Component {
        private final CarshareSettingsInjector.Module module;

        private Provider<CarshareSettingsInteractor> interactor;

        private Provider<CarshareSettingsContract.Interactor> contractInteractor;

        private Provider<CarshareSettingsNavigator> navigator;

        private Provider<CarshareSettingsContract.Navigator> contractNavigator;

        private Provider<CarshareSettingsPresenter> presenter;

        private Provider<CarshareSettingsContract.Presenter> presenterContract;

        private MembersInjector<CarshareSettingsFragment> fragmentInjector;

        private CarshareSettingsInjector_ComponentImpl(CarshareSettingsInjector.Module module) {
          this.module = Preconditions.checkNotNull(module);
          initialize();
        }

        private void initialize() {
          // The interactor combines the settings service with the carsharing manager. The
          // presenter sees it only through the contract interface.
          this.interactor = CarshareSettingsInteractor_Factory.create(DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.carsharingManager);

          this.contractInteractor = CarshareSettingsInjector_Module_ProvideInteractorFactory.create(module, interactor);

          this.navigator = CarshareSettingsNavigator_Factory.create(rootNavigator);

          this.contractNavigator = CarshareSettingsInjector_Module_ProvideNavigatorFactory.create(module, navigator);

          // The presenter takes the contract interactor and contract navigator, so both must be
          // assigned above this line.
          this.presenter = CarshareSettingsPresenter_Factory.create(MembersInjectors.noOp(), contractInteractor, contractNavigator);

          this.presenterContract = CarshareSettingsInjector_Module_ProvidePresenterFactory.create(module, presenter);

          this.fragmentInjector = CarshareSettingsFragment_MembersInjector.create(presenterContract);
        }

        @Override
        public void inject(CarshareSettingsFragment carshareSettingsFragment) {
          fragmentInjector.injectMembers(carshareSettingsFragment);
        }
      }

      private final class TransportSettingsInjector_ComponentImpl implements TransportSettingsInjector.Component {
        private final TransportSettingsInjector.Module module = new TransportSettingsInjector.Module();

        private Provider<TransportSettingsNavigator> navigator;

        private Provider<TransportSettingsContract.Navigator> contractNavigator;

        private Provider<TransportSettingsPresenter> presenter;

        private Provider<TransportSettingsContract.Presenter> presenterContract;

        private MembersInjector<TransportSettingsFragment> fragmentInjector;

        private TransportSettingsInjector_ComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.navigator = TransportSettingsNavigator_Factory.create(rootNavigator);

          // Wrapping the navigator in DoubleCheck makes this component create it once and then
          // return the same instance on every get(). Every consumer inside this component
          // therefore shares one navigator. Removing the wrapper would give each presenter its own
          // navigator.
          this.contractNavigator = DoubleCheck.provider(TransportSettingsInjector_Module_ProvideNavigatorFactory.create(module, navigator));

          // The presenter receives the cached contractNavigator, so it shares the same navigator
          // instance as anything else in this component that asks for it.
          this.presenter = TransportSettingsPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.settingsService, contractNavigator);

          // The presenter contract is also cached per component instance. Every
          // TransportSettingsFragment injected through the same component receives the same
          // presenter. A new component gets a new presenter.
          this.presenterContract = DoubleCheck.provider(TransportSettingsInjector_Module_ProvidePresenterFactory.create(module, presenter));

          this.fragmentInjector = TransportSettingsFragment_MembersInjector.create(presenterContract);
        }

        @Override
        public void inject(TransportSettingsFragment transportSettingsFragment) {
          fragmentInjector.injectMembers(transportSettingsFragment);
        }
      }

      /**
       * The navigator here gets rootNavigator by field injection instead of through its
       * constructor.
       */
      private final class RoadEventsSettingsInjector_ComponentImpl implements RoadEventsSettingsInjector.Component {
        private final RoadEventsSettingsInjector.Module module = new RoadEventsSettingsInjector.Module();

        private MembersInjector<RoadEventsSettingsNavigator> navigatorInjector;

        private Provider<RoadEventsSettingsNavigator> navigator;

        private Provider<RoadEventsSettingsPresenter> presenter;

        private Provider<RoadEventsSettingsContract.Presenter> presenterContract;

        private MembersInjector<RoadEventsSettingsFragment> fragmentInjector;

        private RoadEventsSettingsInjector_ComponentImpl() {
          initialize();
        }

        private void initialize() {
          // The navigator injector must be created before the navigator factory that applies it.
          this.navigatorInjector = RoadEventsSettingsNavigator_MembersInjector.create(rootNavigator);

          // Each navigator built by this factory has rootNavigator injected after construction.
          this.navigator = RoadEventsSettingsNavigator_Factory.create(navigatorInjector);

          // The presenter takes the uncached navigator provider, so each new presenter gets a new
          // navigator.
          this.presenter = RoadEventsSettingsPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.settingsService, navigator);

          // Only the presenter contract is cached here. The navigator and presenter factories
          // underneath still build new objects on each call, but the DoubleCheck means they run
          // just once per component instance.
          this.presenterContract = DoubleCheck.provider(RoadEventsSettingsInjector_Module_ProvidePresenterFactory.create(module, presenter));

          this.fragmentInjector = RoadEventsSettingsFragment_MembersInjector.create(presenterContract);
        }
      }
    }
  }
}
