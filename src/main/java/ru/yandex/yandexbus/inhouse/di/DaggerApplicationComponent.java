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
import android.support.v4.app.DialogFragment;
import com.yandex.mapkit.map.Map;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideAchievementFactory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideDialogFragmentFactory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideCardStateListenerFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideCountryDetectorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsInteractorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsPresenterFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapControlsServiceFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.AccountTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideActivityFactory;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideBackNotificationServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideIntentHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideOpenNotificationHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroSequenceFactoryFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideCameraControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideUserPlacemarkControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideVisibleRegionFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideRootNavigatorFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideScreenChangeNotifierFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvidePermissionHelperFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvideRxPermissionFactory;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule_ProvidePromolibServiceFactory;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository_Factory;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaContract;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaPresenter;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaPresenter_Factory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarContract;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarNavigator;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl_Factory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController_Factory;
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
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarFrame_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarNavigator_Factory;
import ru.yandex.yandexbus.inhouse.navbar.NavigationBarPresenter_Factory;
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
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector_Module_ProfileNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector_Module_ProfilePresenterFactory;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment_MembersInjector;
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
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsFragment;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvideInteractorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector_Module_ProvideRepositoryFactory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter_Factory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector_Module_PromoNavigatorFactory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoInjector_Module_PromoPresenterFactory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator_Factory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter_Factory;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsContract;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsContract;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsNavigator;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings_Factory;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper_Factory;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.activity.tab.RouteTabInjector_Module_ProvideRouteMapServiceFactory;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase_Factory;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase_Factory;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase_Factory;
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
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector;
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
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointContract;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment_MembersInjector;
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
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideRouteModelFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsInjector_Module_ProvideScreenFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsNavigator;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.route.details.RouteDetailsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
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
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPresenter;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPresenter_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo_Factory;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapContract;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapContract;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsFragment;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideBuildSourceFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidesDeparturePointFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsInjector_Module_ProvidesDestinationPointFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.navbar.roots.RouteRootFragment;
import ru.yandex.yandexbus.inhouse.navbar.roots.RouteRootFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RoadEventRouteService;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RoadEventRouteService_Factory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportLayerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportMapPresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.route.RouteRootInjector_Module_ProvideTransportMapServiceFactory;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapContract;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapContract;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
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
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService_Factory;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService_Factory;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardContract;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvideCarIdFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardContract;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardFragment;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardPresenter;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardContract;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardPresenter;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListContract;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListNavigator;
import ru.yandex.yandexbus.inhouse.search.list.SearchListNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListPresenter;
import ru.yandex.yandexbus.inhouse.search.list.SearchListPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestContract;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestPresenter_Factory;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddContract;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddNavigator;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter_Factory;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddRepository;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddRepository_Factory;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardContract;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardDataSync;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment_MembersInjector;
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
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardContract;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInteractor;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter_Factory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesContract;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator_Factory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter_Factory;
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
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardContract;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardNavigator;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardPresenter;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardRepository;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardRepository_Factory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideInteractorFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideShowSourceFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideTransportModelFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector_Module_ProvideTransportViewSourceFactory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInteractor_Factory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;
import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService_Factory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService_Factory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector_Module_ProvideRoutesNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesInjector_Module_ProvideRoutesPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesNavigator_Factory;
import ru.yandex.yandexbus.inhouse.favorites.routes.FavoriteRoutesPresenter_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuContract;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideTargetFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuNavigator;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuNavigator_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuPresenter;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuPresenter_Factory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootContract;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFargment;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFargment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootPresenter;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService_Factory;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService_Factory;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService_Factory;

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
    private Provider<MainMapControlsContract.Navigator> provideNavigatorProvider2;

    private Provider<MainMapControlsContract.Interactor> provideInteractorProvider;

    private Provider<CountryDetector> provideCountryDetectorProvider;

    private Provider<MainMapControlsContract.Presenter> provideMapControlsPresenterProvider;

    private Provider<MapControlsService> provideMapControlsServiceProvider;

    private Provider<MapController> provideMapControllerProvider;

    private Provider<CardStateListener> provideCardStateListenerProvider;

    private Provider<VisibleRegion> provideVisibleRegionProvider;

    private Provider<BackNotificationService> provideBackNotificationServiceProvider;

    private Provider<FragmentActivity> provideActivityProvider;

    private Provider<CameraController> providesCameraController2Provider;

    private Provider<RxPermissions> provideRxPermissionProvider;

    private Provider<PermissionHelper> providesPermissionHelperProvider;

    private Provider<ScreenChangesNotifier> providesScreenChangesNotifierProvider;

    private Provider<PromolibServiceImpl> promolibServiceImplProvider;

    private Provider<PromolibService> providePromolibServiceProvider;

    private Provider<RootNavigator> providesRootNavigatorProvider;

    private Provider<IntroSequenceFactory> provideIntroSequenceFactoryProvider;

    private Provider<IntroService> provideIntroServiceProvider;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepositoryProvider;

    private Provider<OpenNotificationHandler> provideOpenNotificationHandlerProvider;

    private Provider<IntentHandler> provideIntentHandlerProvider;

    private Provider<Map> providesOpenMapProvider;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigatorProvider;

    private final ActivityModule activityModule;

    private final NavigationModule navigationModule;

    private final MapModule mapModule;

    private final BusActivityInjector.Module busActivityModule;

    private final PermissionsModule permissionsModule;

    private final PromolibModule promolibModule;

    private final IntroModule introModule;

    private final IntentModule intentModule;

    /**
     * The four modules passed in carry activity-specific state and must be non-null; checkNotNull
     * throws NullPointerException right away rather than failing later inside a factory. The other
     * four modules take no arguments, so they are built here.
     */
    private BusActivityInjector_ComponentImpl(ActivityModule activityModule,
        NavigationModule navigationModule,
        MapModule mapModule,
        BusActivityInjector.Module busActivityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      this.mapModule = Preconditions.checkNotNull(mapModule);
      this.busActivityModule = Preconditions.checkNotNull(busActivityModule);
      this.permissionsModule = new PermissionsModule();
      this.promolibModule = new PromolibModule();
      this.introModule = new IntroModule();
      this.intentModule = new IntentModule();
      // initialize() must run after every module field is assigned, because the factories capture
      // the module references when they are created.
      initialize();
    }

    /**
     * Providers are wired in dependency order. A factory's create() stores the providers it
     * receives, so each provider passed as an argument must already be assigned at that point.
     * Moving a statement above the one that fills its input would pass null, and the failure would
     * appear only on the first get().
     */
    private void initialize() {

      // Reads the parent graph's request dispatcher provider. That field must already be set when
      // this component is built.
      this.resultDialogFragmentMembersInjector =
          ResultDialogFragment_MembersInjector.create(DaggerApplicationComponent.this.providesRequestDispatcherProvider);

      // Not cached. Each get() asks the module again, so this always reflects what activityModule
      // returns at that moment.
      this.provideActivityProvider =
          ActivityModule_ProvideActivityFactory.create(activityModule);

      this.providesCameraController2Provider =
          MapModule_ProvideCameraControllerFactory.create(mapModule);

      // Cached for the activity's lifetime. The activity and presenter both take this provider, so
      // they share one placemark controller instead of each drawing its own.
      this.userPlacemarkControllerProvider =
          DoubleCheck.provider(MapModule_ProvideUserPlacemarkControllerFactory.create(mapModule, provideActivityProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider, providesCameraController2Provider));

      // Cached so the permission helper and everything else in this activity share one
      // RxPermissions instance.
      this.provideRxPermissionProvider =
          DoubleCheck.provider(PermissionsModule_ProvideRxPermissionFactory.create(permissionsModule, provideActivityProvider));

      // Depends on provideRxPermissionProvider above, which is why that one is assigned first.
      this.providesPermissionHelperProvider =
          DoubleCheck.provider(PermissionsModule_ProvidePermissionHelperFactory.create(permissionsModule, provideActivityProvider, provideRxPermissionProvider));

      // Single notifier per activity. The promolib service, map controls navigator, map controls
      // service and the activity all observe the same screen changes through it.
      this.providesScreenChangesNotifierProvider =
          DoubleCheck.provider(NavigationModule_ProvideScreenChangeNotifierFactory.create(navigationModule, provideActivityProvider));

      // Not cached. Every get() builds a new PromolibServiceImpl. Any single-instance behaviour
      // must come from the module method or from the activity holding the one it received.
      this.promolibServiceImplProvider =
          PromolibServiceImpl_Factory.create(provideActivityProvider, providesScreenChangesNotifierProvider,
              DaggerApplicationComponent.this.providesIntroSettingsProvider, DaggerApplicationComponent.this.providesAuthServiceProvider);

      this.providePromolibServiceProvider =
          PromolibModule_ProvidePromolibServiceFactory.create(promolibModule, promolibServiceImplProvider);

      // Single root navigator per activity. Intro, EULA and map controls all navigate through the
      // same instance.
      this.providesRootNavigatorProvider =
          DoubleCheck.provider(NavigationModule_ProvideRootNavigatorFactory.create(navigationModule, provideActivityProvider));

      // Must follow providesRootNavigatorProvider, which it captures.
      this.provideIntroSequenceFactoryProvider =
          IntroModule_ProvideIntroSequenceFactoryFactory.create(introModule, provideActivityProvider, providesRootNavigatorProvider);

      // Uses the intro settings provider from the application graph, so intro progress is read
      // from application-wide settings rather than activity state.
      this.provideIntroServiceProvider =
          IntroModule_ProvideIntroServiceFactory.create(introModule, provideIntroSequenceFactoryProvider,
              DaggerApplicationComponent.this.providesIntroSettingsProvider, providesRootNavigatorProvider);

      // Created with no inputs, yet cached, so the notification handler below always works against
      // one repository per activity.
      this.alarmPendingActionRepositoryProvider =
          DoubleCheck.provider(AlarmPendingActionRepository_Factory.create());

      // Cached so notification intents handled by this activity share one pending-action store
      // through the repository above.
      this.provideOpenNotificationHandlerProvider =
          DoubleCheck.provider(IntentModule_ProvideOpenNotificationHandlerFactory.create(intentModule, alarmPendingActionRepositoryProvider));

      this.provideIntentHandlerProvider =
          DoubleCheck.provider(IntentModule_ProvideIntentHandlerFactory.create(intentModule, provideOpenNotificationHandlerProvider));

      // Not cached. The map is fetched from the module each time, using the camera controller
      // provider.
      this.providesOpenMapProvider =
          MapModule_ProvideMapFactory.create(mapModule, providesCameraController2Provider);

      // Captures both the root navigator and the screen notifier, so it must come after them.
      this.mainMapControlsNavigatorProvider =
          MainMapControlsNavigator_Factory.create(providesRootNavigatorProvider, providesScreenChangesNotifierProvider);

      this.provideNavigatorProvider2 =
          BusActivityInjector_Module_ProvideMapControlsNavigatorFactory.create(busActivityModule, mainMapControlsNavigatorProvider);

      // One buttons controller per activity. The interactor, card state listener and map controls
      // service all receive this same provider, so their button state stays in step.
      this.mapButtonsControllerProvider =
          DoubleCheck.provider(MapButtonsController_Factory.create());

      this.provideInteractorProvider =
          BusActivityInjector_Module_ProvideMapControlsInteractorFactory.create(busActivityModule, mapButtonsControllerProvider);

      this.provideCountryDetectorProvider =
          BusActivityInjector_Module_ProvideCountryDetectorFactory.create(busActivityModule);

      // MembersInjectors.noOp() means no field injection runs on the presenter; everything it
      // needs arrives through the constructor arguments. The provider is not cached, so every
      // get() yields a new presenter that still shares the cached collaborators (placemark
      // controller, permission helper, buttons controller).
      this.mainMapControlsPresenterProvider =
          MainMapControlsPresenter_Factory.create(MembersInjectors.noOp(), providesOpenMapProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider,
              DaggerApplicationComponent.this.providesSettingsServiceProvider, providesPermissionHelperProvider,
              providesCameraController2Provider, userPlacemarkControllerProvider,
              DaggerApplicationComponent.this.featureManagerProvider,
              DaggerApplicationComponent.this.providesAuthServiceProvider,
              DaggerApplicationComponent.this.providesDataSyncManagerProvider, provideNavigatorProvider2,
              provideInteractorProvider, provideCountryDetectorProvider);

      // Wraps the concrete presenter provider behind the contract interface through the activity
      // module.
      this.provideMapControlsPresenterProvider =
          BusActivityInjector_Module_ProvideMapControlsPresenterFactory.create(busActivityModule, mainMapControlsPresenterProvider);

      // Must follow the presenter and buttons controller providers, which it captures.
      this.provideMapControlsServiceProvider =
          BusActivityInjector_Module_ProvideMapControlsServiceFactory.create(busActivityModule, providesRootNavigatorProvider,
              provideMapControlsPresenterProvider, mapButtonsControllerProvider, providesScreenChangesNotifierProvider);

      // Assigned late because it takes almost every provider above. Order among the arguments must
      // match the MembersInjector's create() signature; swapping two of the same type would inject
      // the wrong object without any error.
      this.busActivityMembersInjector =
          BusActivity_MembersInjector.create(DaggerApplicationComponent.this.providesAuthServiceProvider,
              DaggerApplicationComponent.this.providesSettingsServiceProvider,
              DaggerApplicationComponent.this.providesLocationServiceProvider,
              DaggerApplicationComponent.this.providesDataSyncManagerProvider,
              DaggerApplicationComponent.this.featureManagerProvider,
              DaggerApplicationComponent.this.awardServiceProvider, userPlacemarkControllerProvider,
              providesCameraController2Provider, DaggerApplicationComponent.this.carsharingManagerProvider,
              providesPermissionHelperProvider, providePromolibServiceProvider, provideIntroServiceProvider,
              providesScreenChangesNotifierProvider, providesRootNavigatorProvider, provideIntentHandlerProvider,
              provideMapControlsServiceProvider);

      // These last providers are not used by any injector here. They serve anything that later
      // reads them through BusActivityInjector_ComponentImpl.this, as the EULA graph does with the
      // back notification service.
      this.provideMapControllerProvider =
          MapModule_ProvideMapControllerFactory.create(mapModule);

      this.provideCardStateListenerProvider =
          BusActivityInjector_Module_ProvideCardStateListenerFactory.create(busActivityModule, mapButtonsControllerProvider);

      this.provideVisibleRegionProvider =
          MapModule_ProvideVisibleRegionFactory.create(mapModule);

      this.provideBackNotificationServiceProvider =
          ActivityModule_ProvideBackNotificationServiceFactory.create(activityModule);
    }

    @Override
    public void inject(ResultDialogFragment fragment) {
      resultDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BusActivity activity) {
      busActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each call returns a new child graph. Callers keep the instance they need; calling again
     * gives a separate component.
     */
    @Override
    public MapTabInjector.Component mapTabComponent() {
      return new MapTabInjector_ComponentImpl();
    }

    @Override
    public RouteTabInjector.Component routeTabComponent() {
      return new RouteTabInjector_ComponentImpl();
    }

    @Override
    public AccountTabInjector.Component accountTabComponent() {
      return new AccountTabInjector_ComponentImpl();
    }

    /**
     * Child graph for the navigation bar, built from the caller's module. A null module throws at
     * once.
     */
    @Override
    public NavigationBarInjector.Component navigationBarComponent(NavigationBarInjector.Module module) {
      return new NavigationBarInjector_ComponentImpl(module);
    }

    @Override
    public AchievementDetailsInjector.Component achievementDetailsComponent(AchievementDetailsInjector.Module module) {
      return new AchievementDetailsInjector_ComponentImpl(module);
    }

    @Override
    public EulaInjector.Component eulaComponent(EulaInjector.Module module) {
      return new EulaInjector_ComponentImpl(module);
    }

    /**
     * Navigation bar graph. It holds its module, and its constructor runs initialize() right after
     * storing it.
     */
    private final class NavigationBarInjector_ComponentImpl implements NavigationBarInjector.Component {
      private Provider<NavigationBarNavigator> navigationBarNavigatorProvider;

      private Provider<NavigationBarContract.Navigator> provideNavigatorProvider;

      private Provider<NavigationBarPresenter> navigationBarPresenterProvider;

      private Provider<NavigationBarContract.Presenter> providePresenterProvider;

      private MembersInjector<NavigationBarFrame> navigationBarFrameMembersInjector;

      private final NavigationBarInjector.Module module;

      private NavigationBarInjector_ComponentImpl(NavigationBarInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
        initialize();
      }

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
     * Graph for one achievement details dialog. The achievement and the dialog fragment come from
     * the module, so each dialog needs its own component.
     */
    private final class AchievementDetailsInjector_ComponentImpl implements AchievementDetailsInjector.Component {
      private Provider<DialogFragment> provideDialogFragmentProvider;

      private Provider<ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator> achievementDetailsNavigatorProvider;

      private Provider<Achievement> provideAchievementProvider;

      private Provider<ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract.Navigator> provideNavigatorProvider;

      private Provider<AchievementDetailsPresenter> achievementDetailsPresenterProvider;

      private MembersInjector<AchievementDetailsFragment> achievementDetailsFragmentMembersInjector;

      private final AchievementDetailsInjector.Module achievementDetailsInjectorModule;

      /**
       * The module must be non-null. It supplies the achievement, the dialog fragment and the
       * navigator binding.
       */
      private AchievementDetailsInjector_ComponentImpl(
          AchievementDetailsInjector.Module achievementDetailsInjectorModule) {
        this.achievementDetailsInjectorModule = Preconditions.checkNotNull(achievementDetailsInjectorModule);
        initialize();
      }

      private void initialize() {

        // None of these providers is cached, so every get() asks the module or factory again. The
        // fragment receives a presenter created on demand.
        this.provideAchievementProvider =
            AchievementDetailsInjector_Module_ProvideAchievementFactory.create(achievementDetailsInjectorModule);

        this.provideDialogFragmentProvider =
            AchievementDetailsInjector_Module_ProvideDialogFragmentFactory.create(achievementDetailsInjectorModule);

        // Needs the dialog fragment provider above plus the application's auth service.
        this.achievementDetailsNavigatorProvider =
            AchievementDetailsNavigator_Factory.create(provideDialogFragmentProvider, DaggerApplicationComponent.this.providesAuthServiceProvider);

        this.provideNavigatorProvider =
            AchievementDetailsInjector_Module_ProvideNavigatorFactory.create(achievementDetailsInjectorModule, achievementDetailsNavigatorProvider);

        // No field injection on the presenter; its inputs are the achievement, navigator and auth
        // service.
        this.achievementDetailsPresenterProvider =
            AchievementDetailsPresenter_Factory.create(MembersInjectors.noOp(), provideAchievementProvider, provideNavigatorProvider,
                DaggerApplicationComponent.this.providesAuthServiceProvider);

        // Takes the application's request dispatcher plus the presenter provider assigned just
        // before, so it must come last.
        this.achievementDetailsFragmentMembersInjector =
            AchievementDetailsFragment_MembersInjector.create(DaggerApplicationComponent.this.providesRequestDispatcherProvider,
                achievementDetailsPresenterProvider);
      }

      @Override
      public void inject(AchievementDetailsFragment fragment) {
        achievementDetailsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * EULA screen graph. It reaches through two parent graphs: intro settings from the application
     * graph, and root navigator plus back notification service from the activity graph. It must be
     * built from a BusActivity component whose initialize() has finished.
     */
    private final class EulaInjector_ComponentImpl implements EulaInjector.Component {
      private Provider<EulaPresenter> eulaPresenterProvider;

      private Provider<ru.yandex.yandexbus.inhouse.intro.eula.EulaContract.Presenter> providePresenterProvider;

      private MembersInjector<EulaFragment> eulaFragmentMembersInjector;

      private final EulaInjector.Module eulaInjectorModule;

      private EulaInjector_ComponentImpl(EulaInjector.Module eulaInjectorModule) {
        this.eulaInjectorModule = Preconditions.checkNotNull(eulaInjectorModule);
        initialize();
      }

      private void initialize() {

        // BusActivityInjector_ComponentImpl.this names the enclosing activity graph, so the EULA
        // presenter uses that activity's cached root navigator, not a new one.
        this.eulaPresenterProvider =
            EulaPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.providesIntroSettingsProvider,
                BusActivityInjector_ComponentImpl.this.providesRootNavigatorProvider,
                BusActivityInjector_ComponentImpl.this.provideBackNotificationServiceProvider);

        // Exposes the concrete presenter through the EulaContract interface via the module. It is
        // not cached, so each injection gets a new presenter.
        this.providePresenterProvider =
            EulaInjector_Module_ProvidePresenterFactory.create(eulaInjectorModule, eulaPresenterProvider);

        this.eulaFragmentMembersInjector =
            EulaFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(EulaFragment fragment) {
        eulaFragmentMembersInjector.injectMembers(fragment);
      }
    }

        private Provider<FragmentActivity> provideFragmentActivityProvider;

        private Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

        private Provider<RootNavigator> rootNavigatorProvider;

        private Provider<Map> provideMapProvider;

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

    private Provider<RootNavigator> rootNavigator;

    private Provider<Map> map;

    private Provider<MainMapControlsNavigator> mainMapControlsNavigator;

    private Provider<MapButtonsController> mapButtonsController;

    private Provider<FragmentActivity> fragmentActivity;

    private Provider<PermissionHelper> permissionHelper;

    private Provider<IntroSequenceFactory> introSequenceFactory;

    private Provider<AlarmPendingActionRepository> alarmPendingActionRepository;

    private Provider<CardStateListener> cardStateListener;
    private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;
    private Provider<CameraController> cameraController;
    private Provider<UserPlacemarkController> userPlacemarkController;
    private Provider<MapController> mapController;
    private Provider<RxPermissions> rxPermissions;
    private Provider<VisibleRegion> visibleRegion;
    private Provider<BackNotificationService> backNotificationService;
    private Provider<IntroService> introService;
    private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

    /**
     * Subcomponent for the route tab. It builds its own module instead of taking one as a
     * parameter, so it has no null check.
     */
    private final class RouteTabInjector_ComponentImpl implements RouteTabInjector.Component {
      private Provider<MapProxy> mapProxy;
      private Provider<RouteMapService> routeMapService;
            /**
             * The route tab module is created inline and not passed in, so it needs no null check.
             * Each route tab component owns its own instance.
             */
            private final RouteTabInjector.Module routeTabModule = new RouteTabInjector.Module();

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
        this.mapProxy = DoubleCheck.provider(RouteTabInjector_Module_ProvideMapProxyFactory.create(this.routeTabModule, BusActivityInjector_ComponentImpl.this.mapController));
        // This mixes a tab-level provider with three application-level ones. It is the only
        // provider here that the RouteSetup child takes from the tab rather than creating itself.
        this.routeMapService = DoubleCheck.provider(RouteTabInjector_Module_ProvideRouteMapServiceFactory.create(this.routeTabModule, this.mapProxy, DaggerApplicationComponent.this.settingsService, DaggerApplicationComponent.this.masstransitService, DaggerApplicationComponent.this.context));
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
          this.routeSetupContractNavigator = DoubleCheck.provider(RouteSetupInjector_Module_ProvideNavigatorFactory.create(this.module, this.routeSetupNavigator));
          // The plain interactor factory depends only on authService. The module method below
          // decides which implementation is exposed as the Contract interactor.
          this.routeSetupInteractor = RouteSetupInteractor_Factory.create(DaggerApplicationComponent.this.authService);
          this.routeSetupContractInteractor = DoubleCheck.provider(RouteSetupInjector_Module_ProvideInteractorFactory.create(this.module, this.routeSetupInteractor));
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
          this.routeSetupContractPresenter = DoubleCheck.provider(RouteSetupInjector_Module_ProvidePresenterFactory.create(this.module, this.routeSetupPresenter));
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
          this.searchAddressContractNavigator = DoubleCheck.provider(SearchAddressInjector_Module_ProvideNavigatorFactory.create(this.module, this.searchAddressNavigator));
          // These history use cases are separate from the ones in RouteSetup, although both read
          // the same dataSyncManager.
          this.resolveRouteAddressHistoryUseCase = ResolveRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.addRouteAddressHistoryUseCase = AddRouteAddressHistoryUseCase_Factory.create(DaggerApplicationComponent.this.dataSyncManager);
          this.visibleRegion = SearchAddressInjector_Module_GetVisibleRegionFactory.create(this.module, BusActivityInjector_ComponentImpl.this.visibleRegion);
          // The presenter has no field injection, so every dependency comes through the
          // constructor. The argument order must match the factory signature.
          this.searchAddressPresenter = SearchAddressPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.suggestService, DaggerApplicationComponent.this.locationService, this.searchAddressContractNavigator, this.resolveRouteAddressHistoryUseCase, this.addRouteAddressHistoryUseCase, DaggerApplicationComponent.this.featureManager, BusActivityInjector_ComponentImpl.this.backNotificationService, this.visibleRegion, BusActivityInjector_ComponentImpl.this.permissionHelper);
          this.searchAddressContractPresenter = DoubleCheck.provider(SearchAddressInjector_Module_ProvidePresenterFactory.create(this.module, this.searchAddressPresenter));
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
                    selectMapPointContractNavigator = DoubleCheck.provider(SelectMapPointInjector_Module_ProvideNavigatorFactory.create(selectMapPointModule, selectMapPointNavigator));
                    // This map proxy is scoped per component. The presenter and the fragment get
                    // the same instance, because both are built from this one provider and not
                    // from separate module calls.
                    selectMapPointMapProxy = DoubleCheck.provider(SelectMapPointInjector_Module_ProvideMapProxyFactory.create(selectMapPointModule,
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
                    selectMapPointContractPresenter = DoubleCheck.provider(SelectMapPointInjector_Module_ProvidePresenterFactory.create(selectMapPointModule, selectMapPointPresenter));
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
                    guidanceContractNavigator = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvideNavigatorFactory.create(guidanceModule, guidanceNavigator));
                    guidanceRouteModel = GuidanceInjector_GuidanceModule_ProvideRouteFactory.create(guidanceModule);
                    hotspotRepo = HotspotRepo_Factory.create(DaggerApplicationComponent.this.masstransitService);
                    getHotspotUsecase = GuidanceInjector_AlarmModule_ProvideGetHotspotUsecaseFactory.create(alarmModule, hotspotRepo);
                    // One settings helper is shared per component. The GPS events repo and the
                    // settings use case below are both built from this same instance, so they
                    // observe the same state.
                    systemSettingsHelper = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory.create(guidanceModule,
                            BusActivityInjector_ComponentImpl.this.fragmentActivity, DaggerApplicationComponent.this.locationService,
                            DaggerApplicationComponent.this.requestDispatcher));
                    // This must come after systemSettingsHelper, because the factory captures that
                    // provider and would hold null if the order were swapped.
                    gpsEventsRepo = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory.create(guidanceModule,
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
                    alarmSettingsUseCase = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvidesSettingsUseCaseFactory.create(guidanceModule, systemSettingsHelper));
                    // This wraps the route tab's map proxy through the guidance module. The
                    // scoping gives the mass transit and pedestrian presenters one shared guidance
                    // proxy per component.
                    guidanceMapProxy = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvideMapProxyFactory.create(guidanceModule,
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
                    guidanceMassTransitPresenter = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvidePresenterFactory.create(guidanceModule, massTransitGuidancePresenter));
                    massTransitGuidanceFragmentInjector = MassTransitGuidanceFragment_MembersInjector.create(guidanceMassTransitPresenter);
                    // The pedestrian presenter takes the concrete guidanceNavigator, which is
                    // unscoped, and not the scoped contract navigator. It may therefore get a
                    // navigator instance separate from the one the mass transit presenter uses.
                    pedestrianGuidancePresenter = PedestrianGuidancePresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.settingsService,
                            guidanceNavigator, guidanceMapProxy, guidanceRouteModel, RouteTabInjector_ComponentImpl.this.routeMapService, position);
                    // Scoped, so one pedestrian presenter is held per guidance component and
                    // reused for each injected pedestrian fragment.
                    guidancePedestrianPresenter = DoubleCheck.provider(GuidanceInjector_GuidanceModule_ProvidePedestrianGuidancePresenterFactory.create(guidanceModule, pedestrianGuidancePresenter));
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

      /**
       * Component for RouteRootFragment. Unlike the map-tab modules, its module is passed in by
       * the caller, so provider output can depend on state the caller put into that module.
       */
      private final class RouteRootInjector_ComponentImpl implements RouteRootInjector.Component {
        private final RouteRootInjector.Module routeRootModule;

        private Provider<TransportLayer> transportLayer;

        private Provider<TransportMapNavigator> transportMapNavigator;

        private Provider<TransportMapContract.Presenter> transportMapContractPresenter;

        private Provider<TransportMapService> transportMapService;

        private Provider<RoadEventRouteService> roadEventRouteService;

        private MembersInjector<RouteRootFragment> routeRootFragmentInjector;

        private RouteRootInjector_ComponentImpl(RouteRootInjector.Module routeRootModuleParam) {
          // A null module fails here, at construction, rather than later inside a factory on the
          // first get().
          this.routeRootModule = Preconditions.checkNotNull(routeRootModuleParam);
          initialize();
        }

        private void initialize() {
          // DoubleCheck.provider caches the first instance it creates, so there is one
          // RoadEventRouteService per RouteRootInjector_ComponentImpl. A second component made for
          // another fragment gets its own service. Its inputs still come from the enclosing
          // activity and route-tab scopes, so those are shared.
          this.roadEventRouteService =
              DoubleCheck.provider(
                  RoadEventRouteService_Factory.create(
                      BusActivityInjector_ComponentImpl.this.cameraController,
                      RouteTabInjector_ComponentImpl.this.mapProxy,
                      BusActivityInjector_ComponentImpl.this.rootNavigator));
          // transportLayer has to be assigned before the presenter and service factories below.
          // Each factory keeps the provider reference it receives at create() time, so moving this
          // line down would hand them a null field and fail on the first get().
          this.transportLayer =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportLayerFactory.create(
                      this.routeRootModule,
                      DaggerApplicationComponent.this.context,
                      RouteTabInjector_ComponentImpl.this.mapProxy));
          // This provider is not wrapped in DoubleCheck, so every get() builds a new navigator. In
          // practice its only consumer is the cached presenter below, so one navigator is created
          // per component.
          this.transportMapNavigator =
              TransportMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
          // Depends on transportMapNavigator and transportLayer, which are both assigned above.
          // The presenter is cached, and the TransportMapService below receives this same
          // instance.
          this.transportMapContractPresenter =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportMapPresenterFactory.create(
                      this.routeRootModule,
                      this.transportMapNavigator,
                      DaggerApplicationComponent.this.networkConnectivityEvents,
                      RouteTabInjector_ComponentImpl.this.mapProxy,
                      this.transportLayer));
          // This must follow the layer and presenter assignments, because it captures both
          // providers. Because it is cached, the fragment and any later get() share one service
          // and one presenter.
          this.transportMapService =
              DoubleCheck.provider(
                  RouteRootInjector_Module_ProvideTransportMapServiceFactory.create(
                      this.routeRootModule,
                      BusActivityInjector_ComponentImpl.this.fragmentActivity,
                      this.transportLayer,
                      this.transportMapContractPresenter));
          // Assigned last because it captures five providers, and all of them must already be
          // non-null. The two from the route-tab scope are shared with RouteVariantsFragment.
          this.routeRootFragmentInjector =
              RouteRootFragment_MembersInjector.create(
                  RouteTabInjector_ComponentImpl.this.mapProxy,
                  this.roadEventRouteService,
                  BusActivityInjector_ComponentImpl.this.userPlacemarkController,
                  this.transportMapService,
                  RouteTabInjector_ComponentImpl.this.routeMapService);
        }

        @Override
        public void inject(RouteRootFragment target) {
          // Injecting the same fragment again sets its fields to the same cached instances, except
          // where a provider is unscoped.
          this.routeRootFragmentInjector.injectMembers(target);
        }
      }

      /**
       * Component for RouteVariantsFragment. The caller's module supplies the departure point, the
       * destination point and the analytics values, so each component is tied to one routing
       * request.
       */
      private final class RouteVariantsInjector_ComponentImpl implements RouteVariantsInjector.Component {
        private final RouteVariantsInjector.Module routeVariantsModule;

        private Provider<RouteVariantsNavigator> routeVariantsNavigatorImpl;

        private Provider<RouteVariantsContract.Navigator> routeVariantsNavigator;

        private Provider<MapProxy> routeVariantsMapProxy;

        private Provider<RoutePoint> departurePoint;

        private Provider<RoutePoint> destinationPoint;

        private Provider<GenaAppAnalytics.RouteMakeRouteType> makeRouteType;

        private Provider<GenaAppAnalytics.RouteStartRoutingSource> startRoutingSource;

        private Provider<RouteVariantsPresenter> routeVariantsPresenterImpl;

        private Provider<RouteVariantsContract.Presenter> routeVariantsPresenter;

        private MembersInjector<RouteVariantsFragment> routeVariantsFragmentInjector;

        private RouteVariantsInjector_ComponentImpl(RouteVariantsInjector.Module routeVariantsModuleParam) {
          this.routeVariantsModule = Preconditions.checkNotNull(routeVariantsModuleParam);
          initialize();
        }

        private void initialize() {
          // This is unscoped by itself. The cached routeVariantsNavigator on the next line is what
          // makes one navigator per component, and nothing else should read this provider directly
          // if a single instance is expected.
          this.routeVariantsNavigatorImpl =
              RouteVariantsNavigator_Factory.create(
                  BusActivityInjector_ComponentImpl.this.fragmentActivity,
                  BusActivityInjector_ComponentImpl.this.rootNavigator,
                  DaggerApplicationComponent.this.taxiManager);
          // The module maps the concrete navigator to the contract type. Wrapping it in
          // DoubleCheck keeps one instance even though the underlying factory creates a new one on
          // each call.
          this.routeVariantsNavigator =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvideNavigatorFactory.create(
                      this.routeVariantsModule, this.routeVariantsNavigatorImpl));
          // A per-component MapProxy derived from the route tab's shared mapProxy. It is cached,
          // so the presenter always works with the same proxy.
          this.routeVariantsMapProxy =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvideMapProxyFactory.create(
                      this.routeVariantsModule, RouteTabInjector_ComponentImpl.this.mapProxy));
          // The four providers from here through startRoutingSource are not cached. Each get()
          // asks the module again, so the values reflect the module's state at the moment the
          // presenter is built, not at component creation.
          this.departurePoint =
              RouteVariantsInjector_Module_ProvidesDeparturePointFactory.create(
                  this.routeVariantsModule);
          this.destinationPoint =
              RouteVariantsInjector_Module_ProvidesDestinationPointFactory.create(
                  this.routeVariantsModule);
          this.makeRouteType =
              RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory.create(
                  this.routeVariantsModule);
          this.startRoutingSource =
              RouteVariantsInjector_Module_ProvideBuildSourceFactory.create(this.routeVariantsModule);
          // Every provider passed here must already be assigned above. The no-op members injector
          // means the presenter receives everything through this constructor call and nothing
          // through field injection. The factory itself is unscoped, so single-instance behaviour
          // depends on the cached wrapper below.
          this.routeVariantsPresenterImpl =
              RouteVariantsPresenter_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerApplicationComponent.this.routeVariantsRepository,
                  this.routeVariantsNavigator,
                  DaggerApplicationComponent.this.vehicleFiltersRepository,
                  DaggerApplicationComponent.this.settingsService,
                  this.routeVariantsMapProxy,
                  DaggerApplicationComponent.this.taxiManager,
                  DaggerApplicationComponent.this.awardService,
                  RouteTabInjector_ComponentImpl.this.routeMapService,
                  this.departurePoint,
                  this.destinationPoint,
                  this.makeRouteType,
                  this.startRoutingSource);
          // The one cached presenter per component. The fragment injector below gets exactly this
          // instance, so re-injecting the fragment keeps the same presenter.
          this.routeVariantsPresenter =
              DoubleCheck.provider(
                  RouteVariantsInjector_Module_ProvidePresenterFactory.create(
                      this.routeVariantsModule, this.routeVariantsPresenterImpl));
          // Only the presenter is injected into the fragment. All other dependencies reach it
          // through the presenter.
          this.routeVariantsFragmentInjector =
              RouteVariantsFragment_MembersInjector.create(this.routeVariantsPresenter);
        }

        @Override
        public void inject(RouteVariantsFragment fragment) {
          // This may be called again for a recreated fragment from the same component, in which
          // case it receives the existing presenter rather than a new one.
          this.routeVariantsFragmentInjector.injectMembers(fragment);
        }
      }
    }
        private Provider<ScreenChangesNotifier> screenChangesNotifier;
        private Provider<PromolibServiceImpl> promolibServiceImpl;
        private Provider<PromolibService> promolibService;

    private Provider<MainMapControlsContract.Interactor> mainMapControlsInteractor;

    private Provider<CountryDetector> countryDetector;

    private Provider<MapControlsService> mapControlsService;

    private Provider<MainMapControlsPresenter<MainMapControlsContract.View>> mainMapControlsPresenter;

    private Provider<MainMapControlsContract.Presenter> mainMapControlsContractPresenter;

    private MembersInjector<BusActivity> busActivityInjector;

    private Provider<OpenNotificationHandler> openNotificationHandler;

    private Provider<IntentHandler> intentHandler;

    /**
     * Map-tab component. Every module is created here with a no-argument constructor, so nothing
     * from the caller can configure this graph. Anything that varies per screen has to come from
     * the outer components instead.
     */
    private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
      private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

      private final TransportMapModule transportMapModule = new TransportMapModule();

      private final StopMapModule stopMapModule = new StopMapModule();

      private final SearchMapModule searchMapModule = new SearchMapModule();

      private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

      private final EdadealMapModule edadealMapModule = new EdadealMapModule();

      private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

      private Provider<EdadealLayer> edadealLayer;

      private Provider<TransportLayer> transportLayer;

      private Provider<StopLayer> stopLayer;

      private Provider<StopMapService> stopMapService;

      private Provider<TransportMapNavigator> transportMapNavigator;

      private Provider<TransportMapPresenter> transportMapPresenter;

      private Provider<TransportMapContract.Presenter> transportMapContractPresenter;

      private Provider<StopMapNavigator> stopMapNavigator;

      private Provider<StopMapPresenter> stopMapPresenter;

      private Provider<StopMapContract.Presenter> stopMapContractPresenter;

      private Provider<CarsharingLayer> carsharingLayer;

      private Provider<CarsharingMapNavigator> carsharingMapNavigator;

      private Provider<CarsharingMapPresenter> carsharingMapPresenter;

      private Provider<CarsharingMapContract.Presenter> carsharingMapContractPresenter;

      private Provider<EdadealMapNavigator> edadealMapNavigator;

      private Provider<EdadealMapPresenter> edadealMapPresenter;

      private Provider<EdadealMapContract.Presenter> edadealMapContractPresenter;

      private Provider<VelobikeLayer> velobikeLayer;

      private Provider<VelobikeMapNavigator> velobikeMapNavigator;

      private Provider<VelobikeMapPresenter> velobikeMapPresenter;

      private Provider<VelobikeMapContract.Presenter> velobikeMapContractPresenter;

      private Provider<SearchLayer> searchLayer;

      private Provider<SearchMapNavigator> searchMapNavigator;

      private Provider<SearchMapPresenter> searchMapPresenter;

      private Provider<SearchMapContract.Presenter> searchMapContractPresenter;

      private Provider<SearchQueryManager> searchQueryManager;

      private Provider<SearchBridge> searchBridge;

      private Provider<TransportFilterMapService> transportFilterMapService;

      private Provider<MapProxy> mapProxy;

      private Provider<RoadEventMapService> roadEventMapService;

      private MapTabInjector_ComponentImpl() {
        initialize();
      }

            private Provider<TransportMapContract.Presenter> transportMapPresenter2;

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
                this.mapProxy = DoubleCheck.provider(MapTabInjector_Module_ProvideMapProxyFactory.create(this.mapTabModule, BusActivityInjector_ComponentImpl.this.mapController));
                // searchQueryManager must exist before searchMapPresenter, which takes it on line
                // 410.
                this.searchQueryManager = DoubleCheck.provider(MapTabInjector_Module_ProviderSearchQueryManagerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.searchService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.locationService, DaggerApplicationComponent.this.featureManager));
                this.searchBridge = DoubleCheck.provider(MapTabInjector_Module_ProvideSearchBridgeFactory.create(this.mapTabModule));
                // Each layer gets the application context and the tab's mapProxy, not the
                // activity, so the layers depend only on what those two provide.
                this.velobikeLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideVelobikeLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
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
                this.velobikeMapContractPresenter = DoubleCheck.provider(VelobikeMapModule_ProvidePresenterFactory.create(this.velobikeMapModule, this.velobikeMapPresenter));
                this.edadealMapNavigator = EdadealMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The argument order must match the factory's parameter order. Swapping two
                // providers of distinct types fails to compile, but the search and settings
                // providers here have different types, so the type check is what keeps them apart.
                this.edadealMapPresenter = EdadealMapPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.settingsService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.locationService, this.edadealMapNavigator);
                this.edadealMapContractPresenter = DoubleCheck.provider(EdadealMapModule_ProvidePresenterFactory.create(this.edadealMapModule, this.edadealMapPresenter));
                this.edadealLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideEdadealLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.carsharingLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideCarsharingLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.carsharingMapNavigator = CarsharingMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The carsharing presenter draws connectivity events and the carsharing manager
                // from the application graph, so it sees the same application-level providers as
                // every other tab component.
                this.carsharingMapPresenter = CarsharingMapPresenter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.settingsService, this.carsharingMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, DaggerApplicationComponent.this.carsharingManager);
                this.carsharingMapContractPresenter = DoubleCheck.provider(CarsharingMapModule_ProvidePresenterFactory.create(this.carsharingMapModule, this.carsharingMapPresenter));
                this.searchMapNavigator = SearchMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // rootNavigator is passed both directly and through searchMapNavigator. Both come
                // from the same activity-level field, so they share its provider.
                this.searchMapPresenter = SearchMapPresenter_Factory.create(MembersInjectors.noOp(), this.searchQueryManager, this.searchMapNavigator, BusActivityInjector_ComponentImpl.this.rootNavigator);
                this.searchMapContractPresenter = DoubleCheck.provider(SearchMapModule_ProvidePresenterFactory.create(this.searchMapModule, this.searchMapPresenter));
                this.searchLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideSearchLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.stopMapNavigator = StopMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                this.stopMapPresenter = StopMapPresenter_Factory.create(MembersInjectors.noOp(), BusActivityInjector_ComponentImpl.this.cameraController, DaggerApplicationComponent.this.rxTransportKit, this.stopMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, DaggerApplicationComponent.this.dataSyncManager);
                this.stopMapContractPresenter = DoubleCheck.provider(StopMapModule_ProvidePresenterFactory.create(this.stopMapModule, this.stopMapPresenter));
                this.stopLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideStopLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                // stopMapService takes stopMapContractPresenter and stopLayer, so both must be
                // assigned above this line. Swapping those assignments with this one would hand
                // the factory null providers.
                this.stopMapService = DoubleCheck.provider(StopMapService_Factory.create(BusActivityInjector_ComponentImpl.this.fragmentActivity, this.stopMapContractPresenter, this.stopLayer));
                this.transportLayer = DoubleCheck.provider(MapTabInjector_Module_ProvideTransportLayerFactory.create(this.mapTabModule, DaggerApplicationComponent.this.context, this.mapProxy));
                this.transportMapNavigator = TransportMapNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                // The transport presenter takes transportLayer directly, so transportLayer is
                // assigned on line 418, before this presenter is built.
                this.transportMapPresenter = TransportMapPresenter_Factory.create(MembersInjectors.noOp(), this.transportMapNavigator, DaggerApplicationComponent.this.networkConnectivityEvents, this.mapProxy, this.transportLayer);
                this.transportMapPresenter2 = DoubleCheck.provider(TransportMapModule_ProvidePresenterFactory.create(this.transportMapModule, this.transportMapPresenter));
                // The favorites map service factory returns a TransportFilterMapService. It
                // combines mapProxy with the application-level auth, data sync and settings
                // providers.
                this.transportFilterMapService = DoubleCheck.provider(MapTabInjector_Module_ProvideFavoritesMapServiceFactory.create(this.mapTabModule, this.mapProxy, DaggerApplicationComponent.this.authService, DaggerApplicationComponent.this.dataSyncManager, DaggerApplicationComponent.this.settingsService));
                // roadEventMapService uses only activity-level providers plus mapProxy, so it can
                // be built last with no ordering constraint beyond mapProxy.
                this.roadEventMapService = DoubleCheck.provider(RoadEventMapService_Factory.create(BusActivityInjector_ComponentImpl.this.cameraController, this.mapProxy, BusActivityInjector_ComponentImpl.this.rootNavigator));
            }

            /**
             * Each create method builds a fresh child component around the given module. Nothing
             * is cached, so two calls give two independent object graphs that share only the
             * providers of this map tab, the activity and the application.
             */
            @Override
            public RoadEventCardInjector.Component createRoadEventCardComponent(RoadEventCardInjector.Module roadEventCardModule) {
                return new RoadEventCardInjector_ComponentImpl(roadEventCardModule);
            }

            @Override
            public TransportCardInjector.Component createTransportCardComponent(TransportCardInjector.Module transportCardModule) {
                return new TransportCardInjector_ComponentImpl(transportCardModule);
            }

            @Override
            public StopCardInjector.Component createStopCardComponent(StopCardInjector.Module stopCardModule) {
                return new StopCardInjector_ComponentImpl(stopCardModule);
            }

            @Override
            public RoadEventAddInjector.Component createRoadEventAddComponent(RoadEventAddInjector.Module roadEventAddModule) {
                return new RoadEventAddInjector_ComponentImpl(roadEventAddModule);
            }

            @Override
            public VelobikeCardInjector.Component createVelobikeCardComponent(VelobikeCardInjector.Module velobikeCardModule) {
                return new VelobikeCardInjector_ComponentImpl(velobikeCardModule);
            }

            @Override
            public EdadealCardInjector.Component createEdadealCardComponent(EdadealCardInjector.Module edadealCardModule) {
                return new EdadealCardInjector_ComponentImpl(edadealCardModule);
            }

            @Override
            public CarsharingCardInjector.Component createCarsharingCardComponent(CarsharingCardInjector.Module carsharingCardModule) {
                return new CarsharingCardInjector_ComponentImpl(carsharingCardModule);
            }

            @Override
            public SearchSuggestInjector.Component createSearchSuggestComponent(SearchSuggestInjector.Module searchSuggestModule) {
                return new SearchSuggestInjector_ComponentImpl(searchSuggestModule);
            }

            @Override
            public SearchCardInjector.Component createSearchCardComponent(SearchCardInjector.Module searchCardModule) {
                return new SearchCardInjector_ComponentImpl(searchCardModule);
            }

            @Override
            public SearchListInjector.Component createSearchListComponent(SearchListInjector.Module searchListModule) {
                return new SearchListInjector_ComponentImpl(searchListModule);
            }

            /**
             * A card component for one edadeal card. The module supplies the card's geo model and
             * chooses the navigator and presenter.
             */
            private final class EdadealCardInjector_ComponentImpl implements EdadealCardInjector.Component {
                private final EdadealCardInjector.Module edadealCardModule;

                private Provider<GeoModel> geoModel;

                private Provider<EdadealCardNavigator> edadealCardNavigatorImpl;

                private Provider<EdadealCardContract.Navigator> edadealCardContractNavigator;

                private Provider<EdadealCardPresenter> edadealCardPresenterImpl;

                private Provider<EdadealCardContract.Presenter> edadealCardContractPresenter;

                private MembersInjector<EdadealCardFragment> edadealCardFragmentMembersInjector;

                private EdadealCardInjector_ComponentImpl(EdadealCardInjector.Module edadealCardModule) {
                    // A null module fails here at once instead of later when a provider is first
                    // asked for a value. initialize() runs only after the module is stored,
                    // because every factory below reads it.
                    this.edadealCardModule = Preconditions.checkNotNull(edadealCardModule);
                    initialize();
                }

                /**
                 * Within this method each provider is assigned before any later line passes it on,
                 * since the factories keep the field values they receive. Reordering would hand a
                 * null provider to a factory.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The geo model comes only from the module instance handed to
                    // createEdadealCardComponent, so each card component shows the model it was
                    // opened with. This must be assigned before the presenter factory reads it.
                    this.geoModel = EdadealCardInjector_Module_ProvideGeoModelFactory.create(this.edadealCardModule);
                    this.edadealCardNavigatorImpl = EdadealCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // The module decides which navigator is exposed under the contract type; the
                    // concrete navigator is only a candidate it may return.
                    this.edadealCardContractNavigator = EdadealCardInjector_Module_ProvideNavigatorFactory.create(this.edadealCardModule, this.edadealCardNavigatorImpl);
                    // The presenter factory takes providers, not instances, so nothing is built
                    // here. MembersInjectors.noOp() means the presenter gets no field injection
                    // after construction; all its inputs arrive through the constructor. The
                    // navigator passed in is the contract-typed one from the previous line, so any
                    // override the module applies in its provide method reaches the presenter.
                    this.edadealCardPresenterImpl = EdadealCardPresenter_Factory.create(MembersInjectors.noOp(), this.geoModel, DaggerApplicationComponent.this.edadealService, this.edadealCardContractNavigator, DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.edadealCardContractPresenter = EdadealCardInjector_Module_ProvidePresenterFactory.create(this.edadealCardModule, this.edadealCardPresenterImpl);
                    // The fragment receives the presenter and the edadeal layer in this argument
                    // order, so swapping them changes which provider fills which field. Both must
                    // already be assigned above, which is why this line comes last.
                    this.edadealCardFragmentMembersInjector = EdadealCardFragment_MembersInjector.create(this.edadealCardContractPresenter, MapTabInjector_ComponentImpl.this.edadealLayer);
                }

                @Override
                public void inject(EdadealCardFragment edadealCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize(). A new presenter instance may be built on each call, because
                    // these provider fields are not wrapped for caching here.
                    this.edadealCardFragmentMembersInjector.injectMembers(edadealCardFragment);
                }
            }

            /**
             * A component for the search list. It takes the query manager from the map tab and
             * navigation from the activity.
             */
            private final class SearchListInjector_ComponentImpl implements SearchListInjector.Component {
                private final SearchListInjector.Module searchListModule;

                private Provider<SearchListNavigator> searchListNavigator;

                private Provider<SearchListContract.Navigator> searchListContractNavigator;

                private Provider<SearchListPresenter> searchListPresenterImpl;

                private Provider<SearchListContract.Presenter> searchListContractPresenter;

                private MembersInjector<SearchListFragment> searchListFragmentMembersInjector;

                private SearchListInjector_ComponentImpl(SearchListInjector.Module searchListModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the navigator and presenter factories.
                    this.searchListModule = Preconditions.checkNotNull(searchListModule);
                    initialize();
                }

                /**
                 * Same rule as the other card components: each line uses only fields assigned
                 * above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // Depends on the activity's root navigator, so this component must not outlive
                    // the activity component that created it.
                    this.searchListNavigator = SearchListNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.searchListContractNavigator = SearchListInjector_Module_ProvideNavigatorFactory.create(this.searchListModule, this.searchListNavigator);
                    // The query manager belongs to the map tab, so every search list created in
                    // that tab reads the same query state.
                    this.searchListPresenterImpl = SearchListPresenter_Factory.create(MembersInjectors.noOp(), MapTabInjector_ComponentImpl.this.searchQueryManager, this.searchListContractNavigator, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.searchListContractPresenter = SearchListInjector_Module_ProvidePresenterFactory.create(this.searchListModule, this.searchListPresenterImpl);
                    this.searchListFragmentMembersInjector = SearchListFragment_MembersInjector.create(this.searchListContractPresenter);
                }

                @Override
                public void inject(SearchListFragment searchListFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.searchListFragmentMembersInjector.injectMembers(searchListFragment);
                }
            }

            /**
             * A component for search suggestions. It draws on providers from the application,
             * activity and map tab scopes at once.
             */
            private final class SearchSuggestInjector_ComponentImpl implements SearchSuggestInjector.Component {
                private final SearchSuggestInjector.Module searchSuggestModule;

                private Provider searchSuggestNavigatorImpl;

                private Provider<SearchSuggestContract.Navigator> searchSuggestContractNavigator;

                private Provider searchSuggestPresenterImpl;

                private Provider<SearchSuggestContract.Presenter> searchSuggestContractPresenter;

                private MembersInjector<SearchSuggestFragment> searchSuggestFragmentMembersInjector;

                private SearchSuggestInjector_ComponentImpl(SearchSuggestInjector.Module searchSuggestModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the navigator and presenter factories.
                    this.searchSuggestModule = Preconditions.checkNotNull(searchSuggestModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it. The suppression covers the raw
                 * provider fields.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The navigator and presenter fields are raw Provider types, so the compiler
                    // cannot check what they yield. Only the module's provide methods on the next
                    // lines turn them into the contract types.
                    this.searchSuggestNavigatorImpl = SearchSuggestNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.searchSuggestContractNavigator = SearchSuggestInjector_Module_ProvideNavigatorFactory.create(this.searchSuggestModule, this.searchSuggestNavigatorImpl);
                    // This presenter depends on providers from all three enclosing scopes: the
                    // search bridge, query manager and search layer from the map tab, the camera
                    // controller and back notification service from the activity, and the rest
                    // from the application. The argument order has to match the factory's
                    // parameter order, since several of these are raw or differently typed
                    // providers and a swap may still compile.
                    this.searchSuggestPresenterImpl = SearchSuggestPresenter_Factory.create(MembersInjectors.noOp(), MapTabInjector_ComponentImpl.this.searchBridge,
                            DaggerApplicationComponent.this.dataSyncManager, DaggerApplicationComponent.this.awardService,
                            MapTabInjector_ComponentImpl.this.searchQueryManager,
                            DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.featureManager,
                            BusActivityInjector_ComponentImpl.this.cameraController, this.searchSuggestContractNavigator, DaggerApplicationComponent.this.networkConnectivityEvents,
                            DaggerApplicationComponent.this.suggestService, BusActivityInjector_ComponentImpl.this.backNotificationService, MapTabInjector_ComponentImpl.this.searchLayer);
                    this.searchSuggestContractPresenter = SearchSuggestInjector_Module_ProvidePresenterFactory.create(this.searchSuggestModule, this.searchSuggestPresenterImpl);
                    this.searchSuggestFragmentMembersInjector = SearchSuggestFragment_MembersInjector.create(this.searchSuggestContractPresenter);
                }

                @Override
                public void inject(SearchSuggestFragment fragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.searchSuggestFragmentMembersInjector.injectMembers(fragment);
                }
            }

            /**
             * A card component for one shared car. The module supplies the car's model.
             */
            private final class CarsharingCardInjector_ComponentImpl implements CarsharingCardInjector.Component {
                private final CarsharingCardInjector.Module carsharingCardModule;

                private Provider<ExtendedCarsharingModel> extendedCarsharingModel;

                private Provider<CarsharingCardNavigator> carsharingCardNavigatorImpl;

                private Provider<CarsharingCardContract.Navigator> carsharingCardContractNavigator;

                private Provider<CarsharingCardPresenter> carsharingCardPresenterImpl;

                private Provider<CarsharingCardContract.Presenter> carsharingCardContractPresenter;

                private MembersInjector<CarsharingCardFragment> carsharingCardFragmentMembersInjector;

                private CarsharingCardInjector_ComponentImpl(CarsharingCardInjector.Module carsharingCardModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the model, navigator and presenter factories.
                    this.carsharingCardModule = Preconditions.checkNotNull(carsharingCardModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The provider is named for a car id but yields the whole extended carsharing
                    // model taken from the module.
                    this.extendedCarsharingModel = CarsharingCardInjector_Module_ProvideCarIdFactory.create(this.carsharingCardModule);
                    this.carsharingCardNavigatorImpl = CarsharingCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.carsharingCardContractNavigator = CarsharingCardInjector_Module_ProvideNavigatorFactory.create(this.carsharingCardModule, this.carsharingCardNavigatorImpl);
                    // The car model is read from the provider assigned at the top of this method,
                    // so that line must run first. The map proxy comes from the map tab scope and
                    // the card state listener from the activity scope, so this component can only
                    // exist while both enclosing components are alive.
                    this.carsharingCardPresenterImpl = CarsharingCardPresenter_Factory.create(MembersInjectors.noOp(), this.extendedCarsharingModel, DaggerApplicationComponent.this.carsharingService, this.carsharingCardContractNavigator, DaggerApplicationComponent.this.locationService,
                            MapTabInjector_ComponentImpl.this.mapProxy, DaggerApplicationComponent.this.networkConnectivityEvents, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.carsharingCardContractPresenter = CarsharingCardInjector_Module_ProvidePresenterFactory.create(this.carsharingCardModule, this.carsharingCardPresenterImpl);
                    // Here the layer is the first argument and the presenter the second, unlike
                    // the edadeal and search card fragments. Keep the order in line with the
                    // members injector's create signature.
                    this.carsharingCardFragmentMembersInjector = CarsharingCardFragment_MembersInjector.create(MapTabInjector_ComponentImpl.this.carsharingLayer, this.carsharingCardContractPresenter);
                }

                @Override
                public void inject(CarsharingCardFragment carsharingCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.carsharingCardFragmentMembersInjector.injectMembers(carsharingCardFragment);
                }
            }

            /**
             * A card component for one search result. The module supplies its geo model and
             * navigator.
             */
            private final class SearchCardInjector_ComponentImpl implements SearchCardInjector.Component {
                private final SearchCardInjector.Module searchCardModule;

                private Provider<GeoModel> geoModel;

                private Provider<SearchCardContract.Navigator> searchCardNavigator;

                private Provider<SearchCardPresenter> searchCardPresenterImpl;

                private Provider<SearchCardContract.Presenter> searchCardContractPresenter;

                private MembersInjector<SearchCardFragment> searchCardFragmentMembersInjector;

                private SearchCardInjector_ComponentImpl(SearchCardInjector.Module searchCardModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the geo model, navigator and presenter factories.
                    this.searchCardModule = Preconditions.checkNotNull(searchCardModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    this.geoModel = SearchCardInjector_Module_ProvideGeoModelFactory.create(this.searchCardModule);
                    // Unlike the edadeal and carsharing cards, no concrete navigator factory is
                    // used; the module builds the contract navigator straight from the root
                    // navigator.
                    this.searchCardNavigator = SearchCardInjector_Module_ProvideNavigatorFactory.create(this.searchCardModule, BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // Nine providers are passed by position. The masstransit router, feature
                    // manager and search service belong to the application scope and are shared by
                    // every search card.
                    this.searchCardPresenterImpl = SearchCardPresenter_Factory.create(MembersInjectors.noOp(), this.geoModel, this.searchCardNavigator, DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController,
                            DaggerApplicationComponent.this.rxMasstransitRouter, DaggerApplicationComponent.this.featureManager, DaggerApplicationComponent.this.searchService, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.searchCardContractPresenter = SearchCardInjector_Module_ProvidePresenterFactory.create(this.searchCardModule, this.searchCardPresenterImpl);
                    this.searchCardFragmentMembersInjector = SearchCardFragment_MembersInjector.create(this.searchCardContractPresenter, MapTabInjector_ComponentImpl.this.searchLayer);
                }

                @Override
                public void inject(SearchCardFragment searchCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    searchCardFragmentMembersInjector.injectMembers(searchCardFragment);
                }
            }

            private final class VelobikeCardInjector_ComponentImpl implements VelobikeCardInjector.Component {
                private Provider<GeoModel> geoModel;

                private Provider<VelobikeCardNavigator> velobikeCardNavigator;

                private Provider<VelobikeContract.Navigator> velobikeContractNavigator;

                private Provider<VelobikeFacade> velobikeFacade;
                private final VelobikeCardInjector.Module velobikeCardModule;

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

        private Provider<FavoritesNavigator> favoritesNavigator;

        private Provider<FavoritesContract.Navigator> favoritesContractNavigator;

        private Provider<FavoritesPresenter> favoritesPresenter;

        private Provider<FavoritesContract.Presenter> favoritesContractPresenter;

        private MembersInjector<FavoritesFragment> favoritesFragmentInjector;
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
    private Provider<MainMapControlsContract.Navigator> provideControlsNavigatorProvider;

    private Provider<Map> providesMapProvider;
    }
  private Provider<DataSyncManager> providesDataSyncManagerProvider;

  private Provider<Observable<CityLocationInfo>> cityLocationInfoProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEventsProvider;

  private Provider<LocationService> providesLocationServiceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<IntroSettings> providesIntroSettingsProvider;

  private Provider<SettingsService> providesSettingsServiceProvider;

  private Provider<RequestDispatcher> providesRequestDispatcherProvider;

  private Provider<AuthService> providesAuthServiceProvider;

    private Provider<AppInfoProvider> appInfoProvider;

    private Provider<Context> context;
  private Provider<AwardService> awardService;
  private Provider<CarsharingManager> carsharingManager;
  private Provider<VehicleFiltersRepository> vehicleFiltersRepository;
  private Provider<PromoCodeRepository> promoCodeRepository;
  private Provider<ExperimentManager> experimentManager;
  private Provider<OfflineCacheService> offlineCacheService;
  private Provider<LocationService> locationService;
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

  private Provider<DataSyncManager> dataSyncManager;
  private Provider<CarsharingManagerImpl> carsharingManagerImpl;
  private Provider<SearchManager> searchManager;
  private Provider<SearchService> searchService;
  private Provider<RxRouteResolver> rxRouteResolver;
  private Provider<MasstransitService> masstransitService;
  private Provider<SuggestService> suggestService;
  private Provider<CarshareSettings> carshareSettings;
  private Provider<MapSettings> mapSettings;
  private Provider<RoadEventsSettings> roadEventsSettings;
  private Provider<VelobikeSettings> velobikeSettings;
  private Provider<IntroSettings> introSettings;
    private Provider<BookmarkService> bookmarkService;
    private Provider<AlarmLogger> alarmLogger;
    private Provider<RatedRoutesRepository> ratedRoutesRepository;
    private Provider<ApplicationProperties> applicationProperties;
    private Provider<RegionSettings> regionSettings;
    private Provider<TransportSettings> transportSettings;

  private Provider<CarsharingApi> carsharingApi;

  private Provider<Moshi> moshi;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<CarsharingService> carsharingService;

  private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEvents;

  private Provider<RouteVariantsRepository> routeVariantsRepository;

  private Provider<TaxiManager> taxiManager;

  private Provider<Observable<CityLocationInfo>> cityLocationInfoObservable;

  private MembersInjector<PartnersActivity> partnersActivityInjector;

  private MembersInjector<BusApplication> busApplicationInjector;

    private Provider<RxTransportKit> rxTransportKit;

    private Provider<RxMasstransitRouter> rxMasstransitRouter;

    private Provider<EdadealService> edadealService;

    private Provider<RoadEventsManager> roadEventsManager;

    private Provider<AdvertiserFactory> advertiserFactory;

    private Provider<VelobikeService> velobikeService;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<SearchManager> provideSearchManagerProvider;

  private Provider<PedestrianRouter> providePedestrianRouterProvider;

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
