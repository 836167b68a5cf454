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
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector_Module_AchievementsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector_Module_AchievementsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutContract;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutFragment;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector_Module_AboutNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector_Module_AboutPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutPresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AppInfoProvider;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsContract;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector_Module_RegionsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector_Module_RegionsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.AccountTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector;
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
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarContract;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarNavigator;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarNavigator_Factory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter_Factory;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCode;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoContract;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoFragment;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsFragment;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsInjector;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsInjector_Module_ProvidePromoCodeFactory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsInjector_Module_ProvidePromoDetailsPresenterFactory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsNavigator;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsPresenter;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector;
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

/**
 * Root component. Each Provider field below is assigned once and then shared by every nested
 * component, since the nested classes are inner classes that read these fields through the
 * enclosing instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AwardService> awardServiceProvider;

    private Provider<SearchService> searchServiceProvider;

    private Provider<ExperimentManager> experimentManagerProvider;

    private Provider<AppInfoProvider> appInfoProvider;

    private Provider<AppInfoClipboardCreator> appInfoClipboardCreatorProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<Context> context;

    private Provider<MapKit> mapKitProvider;

    private Provider<PedestrianRouter> pedestrianRouterProvider;

    private Provider<RxPedestrianRouter> rxPedestrianRouterProvider;

    private MembersInjector<ChainInfoDelegate> chainInfoDelegateMembersInjector;

    private Provider<AdvertSettings> advertSettingsProvider;

    private Provider<SettingsManager> settingsManagerProvider;

    private Provider<CarshareSettings> carshareSettingsProvider;

    private Provider<RouteSettings> routeSettingsProvider;

    private Provider<AlarmSettings> alarmSettingsProvider;

    private Provider<ApplicationProperties> applicationPropertiesProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<SettingsService> settingsServiceProvider;

    private Provider<RequestDispatcher> requestDispatcherProvider;

    /**
     * Component for the bus activity. Its providers and modules belong to this one instance, so
     * activity-scoped objects such as rootNavigatorProvider are shared only by the components
     * created from it.
     */
    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private Provider<MapButtonsController> mapButtonsControllerProvider;

        private Provider<BackNotificationService> backNotificationServiceProvider;

        private MembersInjector<ResultDialogFragment> resultDialogFragmentMembersInjector;

        private Provider<FragmentActivity> provideFragmentActivityProvider;

        private Provider<PermissionHelper> permissionHelperProvider;

        private Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

        private Provider<RootNavigator> rootNavigatorProvider;

        private Provider<IntroSequenceFactory> provideIntroSequenceFactoryProvider;

        private Provider<AlarmPendingActionRepository> alarmPendingActionRepositoryProvider;

        private Provider<Map> provideMapProvider;

        private final ActivityModule activityModule;

        private final NavigationModule navigationModule;

        private final MapModule mapModule;

        private final BusActivityInjector.Module busActivityModule;

        private final PermissionsModule permissionsModule;

        private final PromolibModule promolibModule;

        private final IntroModule introModule;

        private final IntentModule intentModule;

        /**
         * Component for the navigation bar frame. It reads rootNavigatorProvider and
         * screenChangesNotifierProvider from the enclosing activity component, so it must be
         * created from one that is fully initialized.
         */
        private final class NavigationBarInjector_ComponentImpl implements NavigationBarInjector.Component {
            private Provider<NavigationBarNavigator> navigationBarNavigatorProvider;

            private Provider<NavigationBarContract.Navigator> provideNavigatorProvider;

            private Provider<NavigationBarPresenter> navigationBarPresenterProvider;

            private Provider<NavigationBarContract.Presenter> providePresenterProvider;

            private MembersInjector<NavigationBarFrame> navigationBarFrameMembersInjector;

            private final NavigationBarInjector.Module navigationBarInjectorModule;

            /**
             * The order matters: each create call receives the provider object itself, so every
             * provider it depends on must already be assigned. If the order were swapped, null
             * would be captured and the failure would only show up later, on get().
             */
            private void initialize() {
                navigationBarNavigatorProvider = NavigationBarNavigator_Factory.create(rootNavigatorProvider,
                        screenChangesNotifierProvider);
                // Wrapped in DoubleCheck, so the navigator is built on the first get() and the
                // same instance is returned for the life of this component, even when several
                // threads ask for it.
                provideNavigatorProvider = DoubleCheck.provider(NavigationBarInjector_Module_ProvideNavigatorFactory.create(navigationBarInjectorModule,
                        navigationBarNavigatorProvider));
                // The no-op members injector means the presenter receives only constructor
                // arguments, with no field injection after construction. The navigator it receives
                // is the cached one from the line above.
                navigationBarPresenterProvider = NavigationBarPresenter_Factory.create(MembersInjectors.noOp(),
                        provideNavigatorProvider);
                // Cached as well, so every frame injected by this component shares one presenter.
                // A second component instance would build its own.
                providePresenterProvider = DoubleCheck.provider(NavigationBarInjector_Module_ProvidePresenterFactory.create(navigationBarInjectorModule,
                        navigationBarPresenterProvider));
                navigationBarFrameMembersInjector = NavigationBarFrame_MembersInjector.create(providePresenterProvider);
            }

            @Override
            public void injectFrame(NavigationBarFrame frame) {
                navigationBarFrameMembersInjector.injectMembers(frame);
            }
        }

        /**
         * Account tab component. Each factory method below returns a new child component on every
         * call, so nothing a child caches is shared between two calls.
         */
        private final class AccountTabInjector_ComponentImpl implements AccountTabInjector.Component {
            private MembersInjector<SettingDialogFragment> settingDialogFragmentMembersInjector;

            /**
             * Providers are wired at construction, so every method can be used as soon as the
             * object exists.
             */
            private AccountTabInjector_ComponentImpl() {
                initialize();
            }

            private void initialize() {
                // Uses the application-wide request dispatcher and settings service. The explicit
                // outer-class qualifier makes clear that these come from the root component and
                // not from the activity.
                settingDialogFragmentMembersInjector = SettingDialogFragment_MembersInjector.create(DaggerApplicationComponent.this.requestDispatcherProvider,
                        DaggerApplicationComponent.this.settingsServiceProvider);
            }

            @Override
            public void injectSettingDialog(SettingDialogFragment settingDialogFragment) {
                settingDialogFragmentMembersInjector.injectMembers(settingDialogFragment);
            }

            @Override
            public RoadEventsSettingsInjector.Component roadEventsSettingsComponent() {
                return new RoadEventsSettingsInjector_ComponentImpl();
            }

            @Override
            public TransportSettingsInjector.Component transportSettingsComponent() {
                return new TransportSettingsInjector_ComponentImpl();
            }

            @Override
            public CarshareSettingsInjector.Component carshareSettingsComponent(
                    CarshareSettingsInjector.Module module
            ) {
                return new CarshareSettingsInjector_ComponentImpl(module);
            }

            @Override
            public VehicleFiltersInjector.Component vehicleFiltersComponent(VehicleFiltersInjector.Module module) {
                return new VehicleFiltersInjector_ComponentImpl(module);
            }

            @Override
            public ProfileInjector.Component profileComponent() {
                return new ProfileInjector_ComponentImpl();
            }

            @Override
            public SettingsInjector.Component settingsComponent() {
                return new SettingsInjector_ComponentImpl();
            }

            @Override
            public PromoInjector.Component promoComponent() {
                return new PromoInjector_ComponentImpl();
            }

            @Override
            public PromoDetailsInjector.Component promoDetailsComponent(PromoDetailsInjector.Module module) {
                return new PromoDetailsInjector_ComponentImpl(module);
            }

            @Override
            public AchievementsSummaryInjector.Component achievementsSummaryComponent() {
                return new AchievementsSummaryInjector_ComponentImpl();
            }

            @Override
            public AdvertSettingsInjector.Component advertSettingsComponent() {
                return new AdvertSettingsInjector_ComponentImpl();
            }

            @Override
            public RegionsInjector.Component regionsComponent() {
                return new RegionsInjector_ComponentImpl();
            }

            @Override
            public AboutInjector.Component aboutComponent() {
                return new AboutInjector_ComponentImpl();
            }

            /**
             * About screen component. Its navigator and presenter providers are not wrapped in
             * DoubleCheck, so each get() builds a new instance.
             */
            private final class AboutInjector_ComponentImpl implements AboutInjector.Component {
                private Provider<AboutNavigator> aboutNavigatorProvider;

                private Provider<AboutContract.Navigator> provideAboutNavigatorProvider;

                private Provider<AboutPresenter> aboutPresenterProvider;

                private Provider<AboutContract.Presenter> provideAboutPresenterProvider;

                private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

                private final AboutInjector.Module aboutInjectorModule;

                /**
                 * The module is created before initialize(), because the factories capture it.
                 * Creating it afterwards would capture null.
                 */
                private AboutInjector_ComponentImpl() {
                    aboutInjectorModule = new AboutInjector.Module();
                    initialize();
                }

                private void initialize() {
                    // Depends on the activity's root navigator, which is reached through the
                    // enclosing instances.
                    aboutNavigatorProvider = AboutNavigator_Factory.create(rootNavigatorProvider);
                    provideAboutNavigatorProvider = AboutInjector_Module_AboutNavigatorFactory.create(aboutInjectorModule,
                            aboutNavigatorProvider);
                    // featureManagerProvider, appInfoProvider and appInfoClipboardCreatorProvider
                    // are root-level providers. Only the navigator comes from this component.
                    aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.noOp(),
                            provideAboutNavigatorProvider, featureManagerProvider, appInfoProvider,
                            appInfoClipboardCreatorProvider);
                    provideAboutPresenterProvider = AboutInjector_Module_AboutPresenterFactory.create(aboutInjectorModule,
                            aboutPresenterProvider);
                    aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(provideAboutPresenterProvider);
                }

                @Override
                public void injectAboutFragment(AboutFragment aboutFragment) {
                    aboutFragmentMembersInjector.injectMembers(aboutFragment);
                }
            }

            /**
             * Regions component. Unlike the About and Advert components, its navigator and
             * presenter are cached with DoubleCheck, so one fragment injected twice by the same
             * instance gets the same presenter.
             */
            private final class RegionsInjector_ComponentImpl implements RegionsInjector.Component {
                private Provider<RegionsNavigator> regionsNavigatorProvider;

                private Provider<RegionsContract.Navigator> provideRegionsNavigatorProvider;

                private Provider<RegionsPresenter> regionsPresenterProvider;

                private Provider<RegionsContract.Presenter> provideRegionsPresenterProvider;

                private MembersInjector<RegionsFragment> regionsFragmentMembersInjector;

                private final RegionsInjector.Module regionsInjectorModule;

                private RegionsInjector_ComponentImpl() {
                    regionsInjectorModule = new RegionsInjector.Module();
                    initialize();
                }

                private void initialize() {
                    regionsNavigatorProvider = RegionsNavigator_Factory.create(rootNavigatorProvider);
                    // Cached, so the presenter built below and any later get() share one
                    // navigator.
                    provideRegionsNavigatorProvider = DoubleCheck.provider(RegionsInjector_Module_RegionsNavigatorFactory.create(regionsInjectorModule,
                            regionsNavigatorProvider));
                    // Receives the module-provided navigator interface and also the raw
                    // rootNavigatorProvider directly, so the presenter holds two navigation paths.
                    regionsPresenterProvider = RegionsPresenter_Factory.create(MembersInjectors.noOp(),
                            settingsServiceProvider, permissionHelperProvider, provideRegionsNavigatorProvider,
                            backNotificationServiceProvider, rootNavigatorProvider);
                    // A single presenter for each Regions component instance. Calling
                    // regionsComponent() again yields a fresh one.
                    provideRegionsPresenterProvider = DoubleCheck.provider(RegionsInjector_Module_RegionsPresenterFactory.create(regionsInjectorModule,
                            regionsPresenterProvider));
                    regionsFragmentMembersInjector = RegionsFragment_MembersInjector.create(provideRegionsPresenterProvider);
                }

                @Override
                public void injectRegionsFragment(RegionsFragment regionsFragment) {
                    regionsFragmentMembersInjector.injectMembers(regionsFragment);
                }
            }

            /**
             * Advert settings component. Nothing here is cached, so every injection builds a new
             * presenter and a new navigator.
             */
            private final class AdvertSettingsInjector_ComponentImpl implements AdvertSettingsInjector.Component {
                private Provider<AdvertSettingsNavigator> advertSettingsNavigatorProvider;

                private Provider<AdvertSettingsContract.Navigator> provideAdvertSettingsNavigatorProvider;

                private Provider<AdvertSettingsPresenter> advertSettingsPresenterProvider;

                private Provider<AdvertSettingsContract.Presenter> provideAdvertSettingsPresenterProvider;

                private MembersInjector<AdvertSettingsFragment> advertSettingsFragmentMembersInjector;

                private final AdvertSettingsInjector.Module advertSettingsInjectorModule;

                private AdvertSettingsInjector_ComponentImpl() {
                    advertSettingsInjectorModule = new AdvertSettingsInjector.Module();
                    initialize();
                }

                private void initialize() {
                    advertSettingsNavigatorProvider = AdvertSettingsNavigator_Factory.create(rootNavigatorProvider);
                    // The module method adapts the concrete navigator to the contract interface.
                    // Every call goes through the factory.
                    provideAdvertSettingsNavigatorProvider = AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory.create(advertSettingsInjectorModule,
                            advertSettingsNavigatorProvider);
                    advertSettingsPresenterProvider = AdvertSettingsPresenter_Factory.create(MembersInjectors.noOp(),
                            experimentManagerProvider, provideAdvertSettingsNavigatorProvider,
                            settingsServiceProvider);
                    provideAdvertSettingsPresenterProvider = AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory.create(advertSettingsInjectorModule,
                            advertSettingsPresenterProvider);
                    advertSettingsFragmentMembersInjector = AdvertSettingsFragment_MembersInjector.create(provideAdvertSettingsPresenterProvider);
                }

                @Override
                public void injectAdvertSettingsFragment(AdvertSettingsFragment advertSettingsFragment) {
                    advertSettingsFragmentMembersInjector.injectMembers(advertSettingsFragment);
                }
            }

            /**
             * Achievements summary component. Its navigator depends on the activity's
             * FragmentActivity provider, so it is tied to that activity's lifetime.
             */
            private final class AchievementsSummaryInjector_ComponentImpl
                    implements AchievementsSummaryInjector.Component {
                private Provider<AchievementsNavigator> achievementsNavigatorProvider;

                private Provider<AchievementsContract.Navigator> provideAchievementsNavigatorProvider;

                private Provider<AchievementsPresenter> achievementsPresenterProvider;

                private Provider<AchievementsContract.Presenter> provideAchievementsPresenterProvider;

                private MembersInjector<AchievementsSummaryFragment> achievementsSummaryFragmentMembersInjector;

                private final AchievementsSummaryInjector.Module achievementsSummaryInjectorModule;

                private AchievementsSummaryInjector_ComponentImpl() {
                    achievementsSummaryInjectorModule = new AchievementsSummaryInjector.Module();
                    initialize();
                }

                private void initialize() {
                    // The request dispatcher comes from the root component. The activity comes
                    // from the enclosing activity component.
                    achievementsNavigatorProvider = AchievementsNavigator_Factory.create(provideFragmentActivityProvider,
                            requestDispatcherProvider);
                    provideAchievementsNavigatorProvider = AchievementsSummaryInjector_Module_AchievementsNavigatorFactory.create(achievementsSummaryInjectorModule,
                            achievementsNavigatorProvider);
                    // awardServiceProvider is root-level. The presenter is rebuilt on each get()
                    // because it is not cached.
                    achievementsPresenterProvider = AchievementsPresenter_Factory.create(MembersInjectors.noOp(),
                            awardServiceProvider, provideAchievementsNavigatorProvider);
                    provideAchievementsPresenterProvider = AchievementsSummaryInjector_Module_AchievementsPresenterFactory.create(achievementsSummaryInjectorModule,
                            achievementsPresenterProvider);
                    achievementsSummaryFragmentMembersInjector = AchievementsSummaryFragment_MembersInjector.create(provideAchievementsPresenterProvider);
                }

                @Override
                public void injectAchievementsSummaryFragment(AchievementsSummaryFragment achievementsSummaryFragment) {
                    achievementsSummaryFragmentMembersInjector.injectMembers(achievementsSummaryFragment);
                }
            }

            /**
             * Promo details component. Unlike its siblings, it requires a caller-supplied module,
             * because the promo code to show comes from that module.
             */
            private final class PromoDetailsInjector_ComponentImpl implements PromoDetailsInjector.Component {
                private Provider<PromoCode> providePromoCodeProvider;

                private Provider<PromoDetailsNavigator> promoDetailsNavigatorProvider;

                private Provider<PromoDetailsContract.Navigator> providePromoDetailsNavigatorProvider;

                private Provider<PromoDetailsPresenter> promoDetailsPresenterProvider;

                private Provider<PromoDetailsContract.Presenter> providePromoDetailsPresenterProvider;

                private MembersInjector<PromoDetailsFragment> promoDetailsFragmentMembersInjector;

                private final PromoDetailsInjector.Module promoDetailsInjectorModule;

                private PromoDetailsInjector_ComponentImpl(PromoDetailsInjector.Module module) {
                    // Fails fast with NullPointerException on a null module. Without this check
                    // the failure would only appear when the promo code is first requested.
                    promoDetailsInjectorModule = Preconditions.checkNotNull(module);
                    initialize();
                }

                private void initialize() {
                    // The promo code is read from the module on each get(), with no caching here.
                    providePromoCodeProvider = PromoDetailsInjector_Module_ProvidePromoCodeFactory.create(promoDetailsInjectorModule);
                    promoDetailsNavigatorProvider = PromoDetailsNavigator_Factory.create(rootNavigatorProvider);
                    providePromoDetailsNavigatorProvider = PromoDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory.create(promoDetailsInjectorModule,
                            promoDetailsNavigatorProvider);
                    // Uses the root component's Context. The outer-class qualifier names the
                    // application-level provider.
                    promoDetailsPresenterProvider = PromoDetailsPresenter_Factory.create(MembersInjectors.noOp(),
                            DaggerApplicationComponent.this.context, providePromoCodeProvider,
                            providePromoDetailsNavigatorProvider);
                    providePromoDetailsPresenterProvider = PromoDetailsInjector_Module_ProvidePromoDetailsPresenterFactory.create(promoDetailsInjectorModule,
                            promoDetailsPresenterProvider);
                    promoDetailsFragmentMembersInjector = PromoDetailsFragment_MembersInjector.create(providePromoDetailsPresenterProvider);
                }

                @Override
                public void injectPromoDetailsFragment(PromoDetailsFragment promoDetailsFragment) {
                    promoDetailsFragmentMembersInjector.injectMembers(promoDetailsFragment);
                }
            }

            /**
             * Promo list component. Its module is created by a field initializer, which runs
             * before the constructor body, so it exists before initialize() is called.
             */
            private final class PromoInjector_ComponentImpl implements PromoInjector.Component {
                private Provider<PromoNavigator> promoNavigatorProvider;

                private Provider<PromoContract.Navigator> providePromoNavigatorProvider;

                private MembersInjector<PromoPresenter> promoPresenterMembersInjector;

                private Provider<PromoPresenter> promoPresenterProvider;

                private Provider<PromoContract.Presenter> providePromoPresenterProvider;

                private MembersInjector<PromoFragment> promoFragmentMembersInjector;

                /**
                 * Initialized inline, so it is already assigned when initialize() captures it.
                 */
                private final PromoInjector.Module promoInjectorModule = new PromoInjector.Module();

                private PromoInjector_ComponentImpl() {
                    initialize();
                }
            }
        }
    }
}
