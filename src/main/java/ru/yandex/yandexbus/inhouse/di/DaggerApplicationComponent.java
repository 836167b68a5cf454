/*
 * Builds and holds the application's object graph behind ApplicationComponent. The outer class
 * keeps process-wide providers, most wrapped in DoubleCheck so each yields one shared instance.
 * The inner activity component adds per-activity bindings (navigation, map, permissions, map
 * layers) on top of those providers. A Builder that requires an ApplicationModule creates the
 * component, and the constructor then runs initialize(), which assigns the providers in dependency
 * order. Screens get their presenters from small per-screen component classes or lambdas: each
 * inject call builds new presenters, navigators and interactors from the shared providers and from
 * the module the screen passed in. A few objects without providers are made on first request and
 * kept in fields: the RxTransportKit, the drawer presenter, the route details arguments holder and
 * the older overlays.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.search.Search;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.time.AdjustedClock;
import com.yandex.perftests.client.PerfTests;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.suggestservices.SuggestServiceImp;
import ru.yandex.yandexbus.experiments.ExperimentsManager;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.BusApplication_MembersInjector;
import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.ServicesContainer;
import ru.yandex.yandexbus.inhouse.ServicesContainer_Factory;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideAchievementFactory;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector_Module_ProvideDialogFragmentFactory;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileAnalyticsSender;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContentPresenter;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;
import ru.yandex.yandexbus.inhouse.account.profile.PromoCodesButtonNavigator;
import ru.yandex.yandexbus.inhouse.account.profile.PromoCodesButtonPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutFragment;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector_Module_NavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.about.AppInfoProvider;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsPresenter;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsFragment;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector_Module_RegionsNavigatorFactory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector_Module_RegionsPresenterFactory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsPresenter;
import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.activity.BaseActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector.Component.SharedComponent;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector.Component.SharedGetComponent;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideCardStateListenerFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideFileStorageFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector_Module_ProvideMapProxyFactory;
import ru.yandex.yandexbus.inhouse.activity.BusActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity;
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity_MembersInjector;
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor;
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource;
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource_Factory;
import ru.yandex.yandexbus.inhouse.blocking.BlockingAnalytics;
import ru.yandex.yandexbus.inhouse.blocking.BlockingService;
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingExperiment_Factory;
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingForceExperiment_Factory;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingFragment;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingInjector;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingNavigator;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingPresenter_Factory;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers;
import ru.yandex.yandexbus.inhouse.common.identifiers.IdentifiersModule;
import ru.yandex.yandexbus.inhouse.common.identifiers.IdentifiersModule_IdentifiersFactory;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.intent.OpenNotificationHandler;
import ru.yandex.yandexbus.inhouse.common.session.ActivityLifecycleNotifier;
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider;
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector;
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector_Factory;
import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideActivityFactory;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideBackNotificationServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule_ProvideBaseActivityFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_MoshiFactory;
import ru.yandex.yandexbus.inhouse.di.module.BackendModule_OkHttpClientFactory;
import ru.yandex.yandexbus.inhouse.di.module.ExperimentsModule;
import ru.yandex.yandexbus.inhouse.di.module.ExperimentsModule_ExperimentsManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideIntentHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule_ProvideOpenNotificationHandlerFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroSequenceFactoryFactory;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule_ProvideIntroServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_AdjustedClockFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_LocationServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideCountryDetectorFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideFeatureCountryProviderFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideFeatureManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideLocationManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideLocationProxyFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideMapKitFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProvideSearchManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProviderRoadEventsManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_ProviderSearchServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_SearchFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_TaxiManagerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapKitModule_TransportFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideCameraControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideMapWrapperFactory;
import ru.yandex.yandexbus.inhouse.di.module.MapModule_ProvideVisibleRegionFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideFragmentControllerFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideRootNavigatorFactory;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule_ProvideScreenChangeNotifierFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvidePermissionHelperFactory;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule_ProvideRxPermissionFactory;
import ru.yandex.yandexbus.inhouse.di.module.RoutingDomainModule;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_EulaSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_LoginReminderSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_NewBookmarksSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_OurManAwardSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideAdvertSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideAlarmSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideApplicationPropertiesFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideGlobalSharedPreferencesFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideIntroSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideIntroSharedPreferencesFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideMapSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideMapsForwardSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideRoadEventSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideRouteSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideSettingsServiceFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideTransportSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideVelobikeSettingsFactory;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_RoadBridgingSettingsFactory;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.ResolveRouteUriUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.RouteBookmarkRepository;
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesNavigatorFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector_Module_ProvideFavoritesPresenterFactory;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesNavigator;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesPresenter;
import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor;
import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor_Factory;
import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesLoginReminderState;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportFragment;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportNavigator;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportPresenter;
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter_Factory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaFragment;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaPresenter_Factory;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersAnalyticsSender;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersNavigator;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersPresenter;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersService;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersService_Factory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector_Module_ProvideTargetFactory;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuNavigator;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuPresenter;
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment_Factory;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment_Factory;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardFragment;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardInjector;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardNavigator;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelNavigator;
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelPresenter;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootAnalyticsSender;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootNavigator;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootPresenter;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideFavoritesMapServiceFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvidePlaceLayer$transport_releaseFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideSearchLayerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideSharedSearchStateFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideStopLayerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideTransportLayer$transport_releaseFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProvideVelobikeLayerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapServicesModule_ProviderSearchQueryManagerFactory;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navigation.DeeplinksHandler_Factory;
import ru.yandex.yandexbus.inhouse.navigation.FragmentController;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager;
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager_Factory;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardAnalyticsSender;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardNavigator;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardPresenter;
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationCardInteractor;
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfoResolver;
import ru.yandex.yandexbus.inhouse.organization.card.promo.GeoProductPromoFragment;
import ru.yandex.yandexbus.inhouse.organization.card.promo.GeoProductPromoFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoFragment;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoNavigator_Factory;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoPresenter_Factory;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.place.AddPlaceInteractor;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardAnalyticsSender;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardFragment;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardInjector;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardPresenter;
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceInteractor;
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceNavigator;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeKeyCreator_Factory;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade_Factory;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesRefresher;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesRefresher_Factory;
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeService_Factory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsFragment;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsInjector;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsNavigator;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsPresenter;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository_Factory;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesAnalyticsSender;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesFragment;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesNavigator;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesPresenter;
import ru.yandex.yandexbus.inhouse.provider.FavoritesService;
import ru.yandex.yandexbus.inhouse.provider.FavoritesService_Factory;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository_Factory;
import ru.yandex.yandexbus.inhouse.repos.MasstransitLinesRepository;
import ru.yandex.yandexbus.inhouse.repos.MasstransitThreadsRepository;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository_Factory;
import ru.yandex.yandexbus.inhouse.repos.UndergroundStationsRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddNavigator;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddPresenter;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddRepository;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardNavigator;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardPresenter;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardRepository;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenNavigator;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenNavigator_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenPresenter;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenRepository;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenComponent;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenModule;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenModule_ProvideActivityFactory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsFragment;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsNavigator_MembersInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingComponent;
import ru.yandex.yandexbus.inhouse.road.events.settings.di.RoadEventSettingsModule;
import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersFragment;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersNavigator;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersPresenter_Factory;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointCameraControlsPresenter;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointNavigator;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointPresenter;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfoProvider;
import ru.yandex.yandexbus.inhouse.route.routesetup.BestTravelTimeInteractor;
import ru.yandex.yandexbus.inhouse.route.routesetup.BlockConverter;
import ru.yandex.yandexbus.inhouse.route.routesetup.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.route.routesetup.GetForecastUseCase;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupAnalyticsSender;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupFragment;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupInjector;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupNavigator;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter;
import ru.yandex.yandexbus.inhouse.route.routesetup.UserLocationUseCase;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressArgs;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressFragment_Injectors_Module_GetArgsFactory;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressNavigator;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressPresenter;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionContract;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionFragment;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector_Module_ProvideInitialTimeFactory;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector_Module_ProvideRequestIDFactory;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionNavigator_Factory;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.SharedSearchState;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardAnalyticsSender;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardInjector_Module_ProvideOpenSourceFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardInjector_Module_ProvideSearchQueryTextFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardPresenter;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.list.SearchListAnalyticsSender;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector_Module_ProvideArgsFactory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListNavigator;
import ru.yandex.yandexbus.inhouse.search.list.SearchListPresenter;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract.Presenter;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapNavigator;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvideFollowToMapsFromSearchExperimentFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestNavigator;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestPresenter;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestsAnalyticsSender;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchTransportSuggestInteractor;
import ru.yandex.yandexbus.inhouse.search.suggest.YMapsSearchBannerExperimentUseCase;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController;
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController_Factory;
import ru.yandex.yandexbus.inhouse.service.alarm.AlarmAnalyticsSender_Factory;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController_Factory;
import com.yandex.auth.YandexAccountManager;
import ru.yandex.yandexbus.inhouse.service.auth.AccountManagerAuthService;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.di.module.SettingsModule_ProvideCarshareSettingsFactory;
import ru.yandex.yandexbus.inhouse.service.auth.AuthModule;
import ru.yandex.yandexbus.inhouse.service.auth.AuthModule_ActivityAuthHelper$auth_releaseFactory;
import ru.yandex.yandexbus.inhouse.service.auth.AuthModule_PassportFacade$auth_releaseFactory;
import ru.yandex.yandexbus.inhouse.service.auth.AuthModule_UserManager$auth_releaseFactory;
import ru.yandex.yandexbus.inhouse.service.auth.PassportFacade;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator_Factory;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidanceFragment;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository_Factory;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceComponent;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceModule;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;
import ru.yandex.yandexbus.inhouse.service.award.AwardService_Factory;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo_Factory;
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider_Factory;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;
import ru.yandex.yandexbus.inhouse.service.settings.LoginReminderSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings;
import ru.yandex.yandexbus.inhouse.service.settings.NewBookmarksSettings;
import ru.yandex.yandexbus.inhouse.service.settings.OurManAwardSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings_Factory;
import ru.yandex.yandexbus.inhouse.service.settings.RoadBridgingSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.service.settings.VelobikeSettings;
import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsStorage_Factory;
import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsUpdater_Factory;
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider_Factory;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher_Factory;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager_Factory;
import ru.yandex.yandexbus.inhouse.service.taxi.uber.UberTaxi_Factory;
import ru.yandex.yandexbus.inhouse.service.taxi.yandex.YandexTaxi_Factory;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardAnalyticsSender;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardBookmarkVisibilityStorage;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInteractor;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardNavigator;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardPresenter;
import ru.yandex.yandexbus.inhouse.stop.card.StopTransportRepository;
import ru.yandex.yandexbus.inhouse.stop.card.TaxiOnTopOrderProvider;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCardUseCase;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideToLandmarkUseCase;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideToRecentAddressUseCase;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideToSavedPlaceUseCase;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideToUndergroundUseCase;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiSuggestsUseCase;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;
import ru.yandex.yandexbus.inhouse.storage.FileStorage;
import ru.yandex.yandexbus.inhouse.storage.Storage;
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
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
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardNavigator;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardPresenter;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapPresenter;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsFragment;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsNavigator;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.Transport2MapsService;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.AppBlockingService;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedAnalytics;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.common.MessageShowLimiter;
import ru.yandex.yandexbus.inhouse.transport2maps.common.MessageShowLimiter_Factory;
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSettings;
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSettings_Factory;
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.Transport2MapsEmergencyAnalytics;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.Transport2MapsEmergencyInitializer;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationAnalytics;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationInitializer;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStepsSequencer;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStorage;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardService;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.Transport2MapsShowcaseAnalytics;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.ReminderDialog;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.ReminderDialog_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerAnalytics;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerFragment;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerPresenter;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsFragment;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsNavigator_Factory;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsPresenter_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmNotificationsController;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmNotificationsController_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.DisableActionReceiver;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.DisableActionReceiver_MembersInjector;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.ForegroundServiceManager;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.ForegroundServiceManager_AlarmForegroundService_MembersInjector;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.ForegroundServiceManager_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.GuidanceAlarmNotifier;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.GuidanceAlarmNotifier_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerAnalyticsSender_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerNavigator_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter_Factory;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.FavoriteStopsRepository;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.JamsUpdater;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.MapProxyWrapper;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RatedRoutesRepository;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsSettingsStorage;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsStorage;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteCardPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteDetailsCardInteractor;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElementFactory;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.PlaceSuggestsInteractor;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.PoiSuggestsInteractor;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RoutePointsDistanceFilter;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsAnalyticsSender;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.SearchSuggestsInteractor;
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityController;
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityDetector;
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityStorage;
import ru.yandex.yandexbus.inhouse.utils.ClipboardHelper;
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider;
import ru.yandex.yandexbus.inhouse.utils.LocationPermissionAvailabilityProvider;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider_Factory;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider_Factory;
import ru.yandex.yandexbus.inhouse.utils.TimeProvider;
import ru.yandex.yandexbus.inhouse.utils.TimeProvider_Factory;
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass;
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass_Factory;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider_Factory;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;
import ru.yandex.yandexbus.inhouse.utils.time.DatePickerFragment;
import ru.yandex.yandexbus.inhouse.utils.time.DatePickerFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.utils.time.TimePickerFragment;
import ru.yandex.yandexbus.inhouse.utils.time.TimePickerFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService;
import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeService_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade_Factory;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikePresenter_Factory;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapNavigator;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapPresenter;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedFragment;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedInjector;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedInjector_Module_ProvideFeedEntryFactory;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedNavigator;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedPresenter;
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics;

import rx.Single;
import com.yandex.zenkit.feed.ZenTopView;
import java.util.Locale;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.backend.converter.model.ModelConverter;
import ru.yandex.yandexbus.inhouse.di.component.ZenKitManagerComponent;
import ru.yandex.yandexbus.inhouse.di.module.ZenKitManagerModule;
import ru.yandex.yandexbus.inhouse.di.module.ZenKitManagerModule_ProvideZenKitManagerFactory;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenNavigator;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenPresenter;
import ru.yandex.yandexbus.inhouse.stop.open.StopOpenRepository;
import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenComponent;
import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenModule;
import ru.yandex.yandexbus.inhouse.timezone.IncorrectTimeZoneDetector;
import ru.yandex.yandexbus.inhouse.timezone.RxIncorrectTimeZoneDetector;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenNavigator;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenPresenter;
import ru.yandex.yandexbus.inhouse.transport.open.TransportOpenRepository;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenComponent;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenModule;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.zenkit.ZenFragment;
import ru.yandex.yandexbus.inhouse.zenkit.ZenFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;
/**
 * Implements ApplicationComponent over seven module references. The module fields are final and
 * set once in the constructor. The provider fields below are assigned only inside initialize(),
 * which the constructor calls last, so no inject or getter method can see a provider that is still
 * null.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplied by the caller through Builder and never null here, because build() refuses to
   * continue without it. Every ApplicationModule_* factory below reads from this one module, and
   * so does the clipboard lookup in the organization card.
   */
  private final ApplicationModule applicationModule;

  /**
   * Constructed per component and passed to every SettingsModule_* factory. Most of those
   * factories also take the context provider, and a few take Storage, region settings, application
   * properties or the user manager.
   */
  private final SettingsModule settingsModule;

  /**
   * Passed to the MapKitModule_* factories for MapKit, Transport, Search, location, country and
   * taxi bindings. The router helpers further down call MapKitModule's static methods instead and
   * never use this instance.
   */
  private final MapKitModule mapKitModule;

  /**
   * Taken from the module's INSTANCE rather than constructed, and used only for the
   * ExperimentsManager factory.
   */
  private final ExperimentsModule experimentsModule;

  /**
   * Also the module's shared INSTANCE. It feeds only the identifiers binding, which is cached for
   * the process.
   */
  private final IdentifiersModule identifiersModule;

  /**
   * Source of the passport facade, user manager and activity auth helper bindings. The AuthService
   * is not built from this module: a lambda in initialize() creates it directly.
   */
  private final AuthModule authModule;

  /**
   * Supplies the OkHttpClient, which is cached for the whole process, and the Moshi instance that
   * the VelobikeService factory receives without caching.
   */
  private final BackendModule backendModule;

  /**
   * Not wrapped in DoubleCheck, so every get() goes back to ApplicationModule. Most factories
   * receive this provider rather than a Context value, so they read it only when they build their
   * object.
   */
  private Provider<Context> contextProvider;

  /**
   * Uncached as well. It is used where an Application rather than a Context is needed:
   * identifiers, the notification manager, the activity lifecycle notifier, app info and the
   * location permission check.
   */
  private Provider<Application> applicationProvider;

  /**
   * Not cached by this component. The experiments manager, root navigator, alarm notifications
   * controller, server time provider and route suggests all receive it.
   */
  private Provider<AppStateNotifier> appStateNotifierProvider;

  /**
   * Cached. The first get() creates the SchedulerProvider, and every later consumer gets that same
   * instance, including each route build use case made by getRouteBuildUseCase().
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<Single<Identifiers>> identifiersProvider;

  /**
   * Left uncached here. The location manager, experiments manager and map controller factories
   * receive it, and the road event screens call get() on it during each injection to derive a road
   * events manager.
   */
  private Provider<MapKit> mapKitProvider;

  /**
   * Cached Transport. Each router helper below asks MapKitModule for a router over this one
   * instance, and the adjusted clock and one taxi provider are derived from it as well.
   */
  private Provider<Transport> transportProvider;

  private Provider<Search> searchProvider;

  /**
   * Cached SearchManager over the cached Search. The search service, country detector, suggest
   * service of the address screen and the organization info resolver all build on this one
   * instance.
   */
  private Provider<SearchManager> searchManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<MagneticCompass> magneticCompassProvider;

  /**
   * Cached LocationService combining the location manager and the magnetic compass. It is the
   * instance behind the location proxy, the country detector, promo code keys and nearly every
   * presenter that needs the user's position.
   */
  private Provider<LocationService> locationServiceProvider;

  /**
   * Cached proxy over the location service. The application, the guidance alarm controller and the
   * geofencing provider of AlarmService read it.
   */
  private Provider<LocationProxy> locationProxyProvider;

  /**
   * Cached country detector fed by context, location and search. FeatureCountryProvider and
   * GdprModeProvider are both derived from it, so they see the same detector.
   */
  private Provider<CountryDetector> countryDetectorProvider;

  private Provider<FeatureCountryProvider> featureCountryProvider;

  /**
   * Cached FeatureManager derived from the feature country provider. Route building, advertiser
   * factories, the query manager and many presenters consult this one instance.
   */
  private Provider<FeatureManager> featureManagerProvider;

  /**
   * Cached ExperimentsManager. The experiment wrappers (MapsForward, blocking, taxi features,
   * promo codes) are created anew in many places, but every one of them wraps this manager.
   */
  private Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * Cached Storage from the application module. Only the map settings and road bridging settings
   * are built over it.
   */
  private Provider<Storage> storageProvider;

  /**
   * Not cached. Region settings, their updater and storage, the unsupported city storage, the
   * route details settings storage and the search banner use case each call get() on it directly.
   */
  private Provider<SharedPreferences> globalSharedPreferencesProvider;

  private Provider<PerfTests> perfTestsProvider;

  /**
   * Besides the consumers wired in initialize(), getRxTransportKit() also hands this same client
   * to the older cards' backend.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApplicationProperties> applicationPropertiesProvider;

  private Provider<AdvertSettings> advertSettingsProvider;

  private Provider<RouteSettings> routeSettingsProvider;

  private Provider<MapSettings> mapSettingsProvider;

  private Provider<RoadEventsSettings> roadEventsSettingsProvider;

  private Provider<VelobikeSettings> velobikeSettingsProvider;

  private Provider<AlarmSettings> alarmSettingsProvider;

  /**
   * Cached RegionSettings. Transport settings, SettingsService, the drawer, profile, stop card,
   * route details and route setup all read this one object.
   */
  private Provider<RegionSettings> regionSettingsProvider;

  /**
   * Cached and built over region settings, which is why region settings must be assigned first in
   * initialize().
   */
  private Provider<TransportSettings> transportSettingsProvider;

  /**
   * Cached preferences used only by the intro settings. They are a separate binding from the
   * uncached global preferences.
   */
  private Provider<SharedPreferences> introSharedPreferencesProvider;

  private Provider<IntroSettings> introSettingsProvider;

  private Provider<EulaSettings> eulaSettingsProvider;

  private Provider<OurManAwardSettings> ourManAwardSettingsProvider;

  private Provider<LoginReminderSettings> loginReminderSettingsProvider;

  private Provider<NewBookmarksSettings> newBookmarksSettingsProvider;

  private Provider<RoadBridgingSettings> roadBridgingSettingsProvider;

  private Provider<MapsForwardSettings> mapsForwardSettingsProvider;

  /**
   * Cached aggregate of the settings objects. Most screens inject this instead of a single
   * settings object.
   */
  private Provider<SettingsService> settingsServiceProvider;

  /**
   * Cached RequestDispatcher with no dependencies. BaseActivity, dialog fragments, the auth
   * service, the auth helper and several navigators share it.
   */
  private Provider<RequestDispatcher> requestDispatcherProvider;

  /**
   * Cached AuthService produced by the lambda in initialize(). authService() returns this
   * instance, as do the road event, favorites and older stop screens.
   */
  private Provider<AuthService> authServiceProvider;

  /**
   * Cached carshare settings that need the UserManager. This is why the auth bindings are wired
   * before SettingsService.
   */
  private Provider<CarshareSettings> carshareSettingsProvider;

  private Provider<PassportFacade> passportFacadeProvider;

  /**
   * Cached UserManager built over the passport facade. Most user-aware presenters, repositories
   * and analytics senders receive this instance.
   */
  private Provider<UserManager> userManagerProvider;

  private Provider<ActivityAuthHelper> activityAuthHelperProvider;

  /**
   * Not cached at this level: each get() asks ApplicationModule for the DataSyncManager. Several
   * repositories receive the provider, not a value.
   */
  private Provider<DataSyncManager> dataSyncManagerProvider;

  /**
   * Cached AwardService. The application receives its provider, and later screens receive the
   * instance that provider holds.
   */
  private Provider<AwardService> awardServiceProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * Not cached, so each get() builds a new setup manager. The application gets the provider, and
   * the guidance alarm notifier's factory gets the same provider.
   */
  private Provider<NotificationChannelsSetupManager> notificationChannelsSetupManagerProvider;

  private Provider<ActivityLifecycleNotifier> activityLifecycleNotifierProvider;

  /**
   * Cached, built from the activity lifecycle notifier and the schedulers. The application and
   * BusActivity receive the same instance.
   */
  private Provider<LongSessionInfoProvider> longSessionInfoProvider;

  /**
   * Cached NetworkInfoProvider. Promo codes, the velobike facade, stop and transport cards,
   * Transport2MapsService, route suggests and the RxTransportKit's network events all read it.
   */
  private Provider<NetworkInfoProvider> networkInfoProvider;

  private Provider<OfflineCacheService> offlineCacheServiceProvider;

  /**
   * Not cached here. Forecasts, hotspot repositories, line and thread repositories, favorites,
   * route maps and the stop card each call get() on it.
   */
  private Provider<MasstransitService> masstransitServiceProvider;

  /**
   * Uncached ResourceProvider over the application resources. It is created inside each get()
   * through two factory layers.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Cached, so the route vehicle filters screen, the vehicle filters screen and route setup all
   * read and write one repository.
   */
  private Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider;

  /**
   * Cached SearchService over the search manager. Point resolvers, the underground stations
   * repository, the velobike map presenter and the suggest screens use it.
   */
  private Provider<SearchService> searchServiceProvider;

  /**
   * Cached TaxiManager assembled from two taxi provider factories. Stop, organization and route
   * screens fetch it several times per injection and always get this instance.
   */
  private Provider<TaxiManager> taxiManagerProvider;

  private Provider<ShowcaseCardService> showcaseCardServiceProvider;

  private Provider<VelobikeService> velobikeServiceProvider;

  private Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider;

  private Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider;

  private Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  private Provider<PromoCodesFacade> promoCodesFacadeProvider;

  /**
   * Cached source over the promo codes facade. The session stats collector, drawer presenter and
   * profile's promo codes button share it.
   */
  private Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesNotificationSourceProvider;

  private Provider<SessionStatsCollector> sessionStatsCollectorProvider;

  /**
   * Cached refresher over the promo codes facade. Only the application receives it.
   */
  private Provider<PromoCodesRefresher> promoCodesRefresherProvider;

  private Provider<ForegroundServiceManager> foregroundServiceManagerProvider;

  private Provider<LocationStatusProvider> locationStatusProvider;

  private Provider<GpsEventsRepo> gpsEventsRepoProvider;

  /**
   * Cached guidance alarm controller. The alarm notifications controller, open notification
   * handler, BusActivity, its AlarmPresenter and the route details card share it.
   */
  private Provider<GuidanceAlarmController> guidanceAlarmControllerProvider;

  private Provider<GuidanceAlarmNotifier> guidanceAlarmNotifierProvider;

  private Provider<AlarmNotificationsController> alarmNotificationsControllerProvider;

  /**
   * Cached container over the alarm notifications controller. It is handed to the application as
   * an instance, so the container is built during application injection.
   */
  private Provider<ServicesContainer> servicesContainerProvider;

  /**
   * Uncached: each get() makes a new experiment object over the cached ExperimentsManager.
   * Transport2MapsService receives one such object, and the MapsForward service factory receives
   * the provider.
   */
  private Provider<MapsForwardExperiment> mapsForwardExperimentProvider;

  /**
   * Uncached like the one above. The MapsForward service factory and each ShowcaseCardPresenter
   * obtain instances through it.
   */
  private Provider<MapsForwardShowcaseExperiment> mapsForwardShowcaseExperimentProvider;

  private Provider<MapsForwardService> mapsForwardServiceProvider;

  private Provider<BlockingService> blockingServiceProvider;

  /**
   * Uncached clock derived from Transport. It is read through the cached ServerTimeProvider, which
   * receives this provider.
   */
  private Provider<AdjustedClock> adjustedClockProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Cached, and it depends only on the country detector.
   */
  private Provider<GdprModeProvider> gdprModeProvider;

  /**
   * Instances are created only through Builder via builder(). All providers are assigned during
   * construction, before any inject or create method can run.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Copied from the builder, which has already rejected a missing module.
    this.applicationModule = builder.applicationModule;
    // The other modules need no arguments. Three more (map, auth, backend) are constructed here
    // and two are module INSTANCE singletons, so a second component would get its own settings,
    // map, auth and backend modules but share the experiments and identifiers ones.
    this.settingsModule = new SettingsModule();
    this.mapKitModule = new MapKitModule();
    this.experimentsModule = ExperimentsModule.INSTANCE;
    this.identifiersModule = IdentifiersModule.INSTANCE;
    this.authModule = new AuthModule();
    this.backendModule = new BackendModule();
    // Must run after every module field is set, because the factories created in initialize()
    // capture the module references at creation.
    initialize();
  }

  /**
   * Returns a Builder with no module set. Call setApplicationModule before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring order matters: each field is built from providers assigned above it, so a factory
   * that reads a provider before its assignment would capture null.
   */
  private void initialize() {
    // Context and Application come straight from the supplied module without caching. They are
    // assigned first because almost every later factory receives one of them.
    this.contextProvider = ApplicationModule_ContextFactory.create(applicationModule);
    this.applicationProvider = ApplicationModule_ApplicationFactory.create(applicationModule);
    this.appStateNotifierProvider = ApplicationModule_ProvideAppStateNotifierFactory.create(applicationModule);
    // DoubleCheck.provider wraps a factory: the first get() builds and stores the instance, later
    // calls return it, and locking covers concurrent first calls. Bare factories such as the
    // context ones are not cached by this component.
    this.schedulerProvider = DoubleCheck.provider(ApplicationModule_SchedulerProviderFactory.create(applicationModule));
    // One identifiers request per process: every consumer shares the cached Single.
    this.identifiersProvider = DoubleCheck.provider(IdentifiersModule_IdentifiersFactory.create(identifiersModule, applicationProvider));
    // MapKit stays unwrapped while Transport and Search below are wrapped. The location manager
    // and experiments manager factories both receive this provider.
    this.mapKitProvider = MapKitModule_ProvideMapKitFactory.create(mapKitModule);
    this.transportProvider = DoubleCheck.provider(MapKitModule_TransportFactory.create(mapKitModule));
    this.searchProvider = DoubleCheck.provider(MapKitModule_SearchFactory.create(mapKitModule));
    // Must follow searchProvider, because the factory stores the provider it receives; placing it
    // earlier would hand it a null field.
    this.searchManagerProvider = DoubleCheck.provider(MapKitModule_ProvideSearchManagerFactory.create(mapKitModule, searchProvider));
    this.locationManagerProvider = DoubleCheck.provider(MapKitModule_ProvideLocationManagerFactory.create(mapKitModule, mapKitProvider));
    this.magneticCompassProvider = DoubleCheck.provider(MagneticCompass_Factory.create(contextProvider));
    // Needs both the location manager and the compass assigned above it. Swapping these lines
    // would pass a null provider into the factory.
    this.locationServiceProvider = DoubleCheck.provider(MapKitModule_LocationServiceFactory.create(mapKitModule, locationManagerProvider, magneticCompassProvider));
    this.locationProxyProvider = DoubleCheck.provider(MapKitModule_ProvideLocationProxyFactory.create(mapKitModule, locationServiceProvider));
    // Combines context, the location service and the search manager, so it can only be wired after
    // all three.
    this.countryDetectorProvider = DoubleCheck.provider(MapKitModule_ProvideCountryDetectorFactory.create(mapKitModule, contextProvider, locationServiceProvider, searchManagerProvider));
    this.featureCountryProvider = DoubleCheck.provider(MapKitModule_ProvideFeatureCountryProviderFactory.create(mapKitModule, contextProvider, countryDetectorProvider));
    this.featureManagerProvider = DoubleCheck.provider(MapKitModule_ProvideFeatureManagerFactory.create(mapKitModule, featureCountryProvider));
    // Receives the scheduler and app state providers from the top of this method, plus MapKit.
    this.experimentsManagerProvider = DoubleCheck.provider(ExperimentsModule_ExperimentsManagerFactory.create(experimentsModule, contextProvider, mapKitProvider, schedulerProvider, appStateNotifierProvider));
    // Created through the Companion of its factory. The cached Storage must exist before map and
    // road bridging settings below are wired.
    this.storageProvider = DoubleCheck.provider(ApplicationModule_AppSettingsStorageFactory.Companion.create(applicationModule));
    // Every settings object is cached, so SettingsService and the screens that inject a single
    // settings object read and write the same instance.
    this.applicationPropertiesProvider = DoubleCheck.provider(SettingsModule_ProvideApplicationPropertiesFactory.create(settingsModule, contextProvider));
    this.advertSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAdvertSettingsFactory.create(settingsModule, contextProvider));
    this.routeSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideRouteSettingsFactory.create(settingsModule, contextProvider));
    // Map settings is the settings object here that also takes the Storage, which is why
    // storageProvider is assigned above it.
    this.mapSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideMapSettingsFactory.create(settingsModule, contextProvider, storageProvider));
    this.roadEventsSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideRoadEventSettingsFactory.create(settingsModule, contextProvider));
    this.velobikeSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideVelobikeSettingsFactory.create(settingsModule, contextProvider));
    this.alarmSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideAlarmSettingsFactory.create(settingsModule, contextProvider));
    // Global preferences are not wrapped, unlike the intro preferences below, so each consumer's
    // get() asks the module again.
    this.globalSharedPreferencesProvider = SettingsModule_ProvideGlobalSharedPreferencesFactory.create(settingsModule, contextProvider);
    // PerfTests has to be in place before the OkHttpClient factory, which receives this provider.
    this.perfTestsProvider = DoubleCheck.provider(ApplicationModule_PerfTestsFactory.create(applicationModule));
    // One HTTP client for the whole process: the regions updater and the backend services share
    // its connection pool.
    this.okHttpClientProvider = DoubleCheck.provider(BackendModule_OkHttpClientFactory.create(backendModule, perfTestsProvider));
    // RegionSettings receives two factories built inline with no fields of their own: an updater
    // over the global preferences, the HTTP client and application properties, and a storage over
    // context and preferences. The HTTP client and application properties must therefore be
    // assigned first.
    this.regionSettingsProvider = DoubleCheck.provider(RegionSettings_Factory.create(contextProvider, globalSharedPreferencesProvider,
        RegionsUpdater_Factory.create(globalSharedPreferencesProvider, okHttpClientProvider, applicationPropertiesProvider),
        RegionsStorage_Factory.create(contextProvider, globalSharedPreferencesProvider)));
    // Transport settings depend on region settings, so this line has to follow it.
    this.transportSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideTransportSettingsFactory.create(settingsModule, contextProvider, regionSettingsProvider));
    this.introSharedPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvideIntroSharedPreferencesFactory.create(settingsModule, contextProvider));
    // Intro settings read the intro preferences from the line above, together with application
    // properties.
    this.introSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideIntroSettingsFactory.create(settingsModule, introSharedPreferencesProvider, applicationPropertiesProvider));
    this.eulaSettingsProvider = DoubleCheck.provider(SettingsModule_EulaSettingsFactory.create(settingsModule, contextProvider));
    this.ourManAwardSettingsProvider = DoubleCheck.provider(SettingsModule_OurManAwardSettingsFactory.create(settingsModule, contextProvider));
    // Login reminder settings also depend on application properties.
    this.loginReminderSettingsProvider = DoubleCheck.provider(SettingsModule_LoginReminderSettingsFactory.create(settingsModule, contextProvider, applicationPropertiesProvider));
    this.newBookmarksSettingsProvider = DoubleCheck.provider(SettingsModule_NewBookmarksSettingsFactory.create(settingsModule, contextProvider));
    // Road bridging settings use only the Storage, not the context.
    this.roadBridgingSettingsProvider = DoubleCheck.provider(SettingsModule_RoadBridgingSettingsFactory.create(settingsModule, storageProvider));
    this.mapsForwardSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideMapsForwardSettingsFactory.create(settingsModule, contextProvider));
    // SettingsService aggregates every settings provider above, in the order the factory's
    // create method declares.
    this.passportFacadeProvider = DoubleCheck.provider(AuthModule_PassportFacade$auth_releaseFactory.create(authModule, contextProvider));
    // UserManager takes the passport facade, which is assigned on the line above.
    this.userManagerProvider = DoubleCheck.provider(AuthModule_UserManager$auth_releaseFactory.create(authModule, contextProvider, passportFacadeProvider));
    // Carshare settings read the UserManager. This forces the auth wiring to sit between the other
    // settings and SettingsService.
    this.carshareSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideCarshareSettingsFactory.create(settingsModule, contextProvider, userManagerProvider));
    // SettingsService takes the module, the context and seventeen settings providers. The last of
    // them, carshare settings, is what places this line after the auth bindings.
    this.settingsServiceProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsServiceFactory.create(settingsModule, contextProvider, advertSettingsProvider, routeSettingsProvider, mapSettingsProvider, roadEventsSettingsProvider, velobikeSettingsProvider, alarmSettingsProvider, applicationPropertiesProvider, regionSettingsProvider, transportSettingsProvider, introSettingsProvider, eulaSettingsProvider, ourManAwardSettingsProvider, loginReminderSettingsProvider, newBookmarksSettingsProvider, roadBridgingSettingsProvider, mapsForwardSettingsProvider, carshareSettingsProvider));
    // Has no dependencies. Caching it gives all users one dispatcher.
    this.requestDispatcherProvider = DoubleCheck.provider(RequestDispatcher_Factory.create());
    // The lambda reads contextProvider and requestDispatcherProvider through this when it runs,
    // not when it is created. DoubleCheck makes the first get() the only one that builds an
    // AccountManagerAuthService and its account manager configuration.
    this.authServiceProvider = DoubleCheck.provider((Provider<AuthService>) () -> new AccountManagerAuthService(contextProvider.get(),
        YandexAccountManager.from(contextProvider.get(), new ru.yandex.yandexbus.inhouse.utils.yandex.YandexAuthConfigGenerator(contextProvider.get()).buildConfig()),
        requestDispatcherProvider.get()));
    // The auth helper shares the cached passport facade, user manager and dispatcher assigned
    // above.
    this.activityAuthHelperProvider = DoubleCheck.provider(AuthModule_ActivityAuthHelper$auth_releaseFactory.create(authModule, passportFacadeProvider,
        userManagerProvider, requestDispatcherProvider));
    // Left uncached, so each get() asks the module. The award service, repositories, favorites
    // service and session stats all receive this provider.
    this.dataSyncManagerProvider = ApplicationModule_DataSyncManagerFactory.create(applicationModule);
    // AwardService needs SettingsService, so it must come after the settings block.
    this.awardServiceProvider = DoubleCheck.provider(AwardService_Factory.create(contextProvider, dataSyncManagerProvider, settingsServiceProvider, userManagerProvider));
    this.notificationManagerProvider = ApplicationModule_NotificationManagerFactory.create(applicationModule, applicationProvider);
    // Not cached: each get() yields a new channels setup manager over the notification manager
    // provider.
    this.notificationChannelsSetupManagerProvider = NotificationChannelsSetupManager_Factory.create(contextProvider, notificationManagerProvider);
    this.activityLifecycleNotifierProvider = DoubleCheck.provider(ApplicationModule_ActivityLifecycleNotifierFactory.create(applicationModule, applicationProvider));
    // The long session info provider is cached over the cached activity lifecycle notifier and the
    // schedulers.
    this.longSessionInfoProvider = DoubleCheck.provider(ApplicationModule_LongSessionInfoProviderFactory.create(applicationModule, contextProvider, activityLifecycleNotifierProvider, schedulerProvider));
    this.networkInfoProvider = DoubleCheck.provider(ApplicationModule_NetworkInfoProviderFactory.create(applicationModule, contextProvider));
    this.offlineCacheServiceProvider = ApplicationModule_OfflineCacheServiceFactory.Companion.create(applicationModule);
    this.masstransitServiceProvider = ApplicationModule_MasstransitServiceFactory.Companion.create(applicationModule);
    // Wraps the Resources factory in a ResourceProvider factory; neither layer is cached.
    this.resourceProvider = ResourceProvider_Factory.create(ApplicationModule_ResourcesFactory.Companion.create(applicationModule));
    // Cached search service over the cached search manager.
    this.searchServiceProvider = DoubleCheck.provider(MapKitModule_ProviderSearchServiceFactory.create(mapKitModule, searchManagerProvider));
    // Assembled from the two taxi provider factories. One of them derives its own manager from
    // Transport through the MapKit module.
    this.taxiManagerProvider = DoubleCheck.provider(TaxiManager_Factory.create(YandexTaxi_Factory.create(MapKitModule_TaxiManagerFactory.create(mapKitModule, transportProvider)), UberTaxi_Factory.create()));
    this.showcaseCardServiceProvider = DoubleCheck.provider(ApplicationModule_ShowcaseCardServiceFactory.create(applicationModule));
    // VelobikeService gets an uncached Moshi factory and the shared HTTP client.
    this.velobikeServiceProvider = DoubleCheck.provider(VelobikeService_Factory.create(BackendModule_MoshiFactory.create(backendModule), okHttpClientProvider));
    this.ratedRoutesRepositoryProvider = DoubleCheck.provider(ApplicationModule_RatedRoutesRepositoryFactory.Companion.create(applicationModule));
    this.vehicleFiltersRepositoryProvider = DoubleCheck.provider(ApplicationModule_VehicleFiltersRepositoryFactory.create(applicationModule));
    // Both repositories sit on the DataSyncManager provider; saved places also need the user
    // manager.
    this.favoriteTransportRepositoryProvider = DoubleCheck.provider(FavoriteTransportRepository_Factory.create(dataSyncManagerProvider));
    this.savedPlaceRepositoryProvider = DoubleCheck.provider(SavedPlaceRepository_Factory.create(dataSyncManagerProvider, userManagerProvider));
    // The facade combines three parts: a repository backed by a promo code service on the shared
    // HTTP client, a key creator built from identifiers, user, location and settings, and the
    // network info provider. All of these providers must be assigned before this line.
    this.promoCodesFacadeProvider = DoubleCheck.provider(PromoCodesFacade_Factory.create(
        PromoCodeRepository_Factory.create(contextProvider, PromoCodeService_Factory.create(okHttpClientProvider)),
        PromoCodeKeyCreator_Factory.create(contextProvider, identifiersProvider, userManagerProvider, locationServiceProvider, settingsServiceProvider),
        networkInfoProvider));
    // Built over the facade just created. Its provider is reused by session stats, the drawer and
    // the profile.
    this.unvisitedPromocodesNotificationSourceProvider = DoubleCheck.provider(UnvisitedPromocodesNotificationSource_Factory.create(promoCodesFacadeProvider));
    // Takes ten providers, among them the unvisited promocodes source above, so it must follow
    // that line.
    this.sessionStatsCollectorProvider = DoubleCheck.provider(SessionStatsCollector_Factory.create(contextProvider, userManagerProvider, awardServiceProvider, dataSyncManagerProvider, favoriteTransportRepositoryProvider, savedPlaceRepositoryProvider, mapSettingsProvider, settingsServiceProvider, offlineCacheServiceProvider, unvisitedPromocodesNotificationSourceProvider));
    this.promoCodesRefresherProvider = DoubleCheck.provider(PromoCodesRefresher_Factory.create(promoCodesFacadeProvider));
    this.foregroundServiceManagerProvider = DoubleCheck.provider(ForegroundServiceManager_Factory.create(contextProvider));
    // Uncached. The GPS events repository and each SystemSettingsHelper read it.
    this.locationStatusProvider = LocationStatusProvider_Factory.create(contextProvider);
    this.gpsEventsRepoProvider = DoubleCheck.provider(GpsEventsRepo_Factory.create(contextProvider, locationStatusProvider));
    // Reads the location proxy and the GPS events repository. Its analytics sender factory is made
    // inline and has no field.
    this.guidanceAlarmControllerProvider = DoubleCheck.provider(GuidanceAlarmController_Factory.create(locationProxyProvider, gpsEventsRepoProvider, AlarmAnalyticsSender_Factory.create()));
    this.guidanceAlarmNotifierProvider = DoubleCheck.provider(GuidanceAlarmNotifier_Factory.create(contextProvider, notificationManagerProvider, notificationChannelsSetupManagerProvider));
    // Ties together app state, the foreground service manager, the alarm controller and the
    // notifier, all assigned just above.
    this.alarmNotificationsControllerProvider = DoubleCheck.provider(AlarmNotificationsController_Factory.create(appStateNotifierProvider, foregroundServiceManagerProvider, guidanceAlarmControllerProvider, guidanceAlarmNotifierProvider));
    // The container's only dependency is the alarm notifications controller, so it comes after the
    // whole alarm chain.
    this.servicesContainerProvider = DoubleCheck.provider(ServicesContainer_Factory.create(alarmNotificationsControllerProvider));
    // Both MapsForward experiments stay uncached. The MapsForward service factory receives them as
    // providers.
    this.mapsForwardExperimentProvider = MapsForwardExperiment_Factory.create(experimentsManagerProvider);
    this.mapsForwardShowcaseExperimentProvider = MapsForwardShowcaseExperiment_Factory.create(experimentsManagerProvider);
    this.mapsForwardServiceProvider = DoubleCheck.provider(ApplicationModule_MapsForwardServiceFactory.create(applicationModule, contextProvider, mapsForwardSettingsProvider, mapsForwardExperimentProvider, mapsForwardShowcaseExperimentProvider));
    // BlockingService receives two experiment factories made inline over the experiments manager.
    this.blockingServiceProvider = DoubleCheck.provider(ApplicationModule_BlockingServiceFactory.create(applicationModule, BlockingExperiment_Factory.create(experimentsManagerProvider), BlockingForceExperiment_Factory.create(experimentsManagerProvider)));
    this.adjustedClockProvider = MapKitModule_AdjustedClockFactory.create(mapKitModule, transportProvider);
    // Combines the adjusted clock, a TimeProvider factory, context and app state. The result is
    // cached, even though the clock provider under it is not.
    this.serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create(contextProvider, adjustedClockProvider, TimeProvider_Factory.create(), appStateNotifierProvider));
    // Placed last because it needs only the country detector.
    this.gdprModeProvider = DoubleCheck.provider(GdprModeProvider_Factory.create(countryDetectorProvider));
  }

  /**
   * Each call asks MapKitModule for a mass transit router over the cached Transport and wraps it
   * for Rx. Nothing is stored here, so two calls yield two wrappers.
   */
  private RxMasstransitRouter getRxMasstransitRouter() {
    return RoutingDomainModule.createRxMasstransitRouter(MapKitModule.createMasstransitRouter(transportProvider.get()));
  }

  /**
   * Same pattern for pedestrian routes. The ChainInfoDelegate receives this method as a provider,
   * so each of its get() calls runs this method again.
   */
  private RxPedestrianRouter getRxPedestrianRouter() {
    return RoutingDomainModule.createRxPedestrianRouter(MapKitModule.createPedestrianRouter(transportProvider.get()));
  }

  /**
   * Unlike the other two, the driving router is created over MapKitModule.getDirections() rather
   * than over Transport.
   */
  private RxDrivingRouter getRxDrivingRouter() {
    return RoutingDomainModule.createRxDrivingRouter(MapKitModule.createDrivingRouter(MapKitModule.getDirections()));
  }

  /**
   * Builds a route between two points by mass transit, on foot and by taxi, with the forecast of
   * the transport on it.
   */
  private RouteBuildUseCase getRouteBuildUseCase() {
    // One RouteModelFactory and one SchedulerProvider are shared by the mass transit, pedestrian
    // and taxi route build use cases created below.
    RouteModelFactory routeModelFactory = new RouteModelFactory();
    SchedulerProvider schedulers = schedulerProvider.get();
    // Each call builds the whole graph anew: three routers, a taxi experiment wrapper and a
    // forecast use case. Route setup and every getRouteResolveUseCase() caller receive separate
    // instances.
    return RoutingDomainModule.createRouteBuildUseCase(
        RoutingDomainModule.createMasstransitRouteBuildUseCase(getRxMasstransitRouter(), routeModelFactory, schedulers),
        RoutingDomainModule.createPedestrianRouteBuildUseCase(getRxPedestrianRouter(), routeModelFactory, schedulers),
        RoutingDomainModule.createTaxiRouteBuildUseCase(getRxDrivingRouter(), featureManagerProvider.get(), taxiManagerProvider.get(), routeModelFactory,
            new TaxiFeaturesExperiment(experimentsManagerProvider.get())),
        new GetForecastUseCase(masstransitServiceProvider.get()));
  }

  /**
   * Composes location, a new route build use case and a point resolver over the search service.
   * Organization cards and map place interactors call it once per injection.
   */
  private RouteResolveUseCase getRouteResolveUseCase() {
    return new RouteResolveUseCase(locationServiceProvider.get(), getRouteBuildUseCase(), new RoutePointResolver(searchServiceProvider.get()));
  }

  /**
   * Used by the search result and user place cards. DistanceProvider.INSTANCE is a shared
   * singleton, while the route chain and permission provider are new per call.
   */
  private MapPlaceInteractor getMapPlaceInteractor() {
    return new MapPlaceInteractor(locationServiceProvider.get(), getRouteResolveUseCase(), new LocationPermissionAvailabilityProvider(applicationProvider.get()),
        schedulerProvider.get(), DistanceProvider.INSTANCE);
  }

  /**
   * BaseActivity needs only the shared request dispatcher.
   */
  @Override
  public void inject(BaseActivity activity) {
    BaseActivity_MembersInjector.setRequestDispatcher(activity, requestDispatcherProvider.get());
  }

  /**
   * The application receives providers, not instances, for the services it starts only once the
   * app first comes to the foreground.
   */
  @Override
  public void inject(BusApplication app) {
    // Gets the cached Single, so the application and every advertiser factory hold the same
    // identifiers source.
    BusApplication_MembersInjector.injectIdentifiers(app, identifiersProvider.get());
    BusApplication_MembersInjector.injectSettingsService(app, settingsServiceProvider.get());
    BusApplication_MembersInjector.injectCountryDetector(app, countryDetectorProvider.get());
    BusApplication_MembersInjector.injectFeatureManager(app, featureManagerProvider.get());
    BusApplication_MembersInjector.injectExperimentsManager(app, experimentsManagerProvider.get());
    BusApplication_MembersInjector.injectLocationProxy(app, locationProxyProvider.get());
    BusApplication_MembersInjector.injectUserManager(app, userManagerProvider.get());
    BusApplication_MembersInjector.injectPromoCodesRefresher(app, promoCodesRefresherProvider.get());
    // Calling get() here makes sure the container exists by the time application injection
    // finishes.
    BusApplication_MembersInjector.injectServicesContainer(app, servicesContainerProvider.get());
    // These three pass providers rather than instances. The channels setup manager provider is
    // uncached, so each get() the application makes builds a new one. The session stats and award
    // providers are DoubleCheck-wrapped and always return one instance.
    BusApplication_MembersInjector.injectNotificationChannelsSetupManager(app, notificationChannelsSetupManagerProvider);
    BusApplication_MembersInjector.injectSessionStatsCollector(app, sessionStatsCollectorProvider);
    BusApplication_MembersInjector.injectAwardService(app, awardServiceProvider);
    BusApplication_MembersInjector.injectLongSessionInfoProvider(app, longSessionInfoProvider.get());
  }

  /**
   * Kept by the outer component and assigned only inside the synchronized getter below, so every
   * caller after the first gets the same kit.
   */
  private RxTransportKit rxTransportKit;

  /**
   * The mass transit backend of the older cards (route, thread, vehicle and stop requests), made
   * when one first asks.
   */
  private synchronized RxTransportKit getRxTransportKit() {
    // The method is synchronized, so two threads that both arrive before creation still produce
    // only one kit.
    if (rxTransportKit == null) {
      Context context = contextProvider.get();
      RxTransportKit.Builder builder = new RxTransportKit.Builder();
      // The language is the default locale's toString, read once at creation; for English in the
      // United States it is en_US. Later locale changes do not reach an already built kit.
      builder.lang = Locale.getDefault().toString();
      builder.appId = context.getPackageName();
      // The version name comes from a new AppInfoProvider over the application.
      builder.appVersion = new AppInfoProvider(applicationProvider.get()).getVersionName();
      builder.configBaseUrl = context.getString(R.string.masstransit_base_url);
      builder.httpClient = okHttpClientProvider.get();
      builder.modelConverter = new ModelConverter();
      // The kit subscribes to the network events of the cached NetworkInfoProvider rather than
      // keeping the provider itself.
      builder.networkEvents = networkInfoProvider.get().observeNetworkEvents();
      rxTransportKit = new RxTransportKit(builder, (byte) 0);
    }
    return rxTransportKit;
  }

  @Override
  public TaxiManager taxiManager() {
    // Returns the process-wide cached instance, the same one the stop, route and organization
    // screens receive.
    return taxiManagerProvider.get();
  }

  @Override
  public AuthService authService() {
    return authServiceProvider.get();
  }

  @Override
  public AdvertiserFactory advertiserFactory() {
    // A new factory per call over the cached feature manager, advert settings and identifiers
    // Single. Road event, stop and transport screens call this during injection.
    return new AdvertiserFactory(featureManagerProvider.get(), advertSettingsProvider.get(), identifiersProvider.get());
  }

  @Override
  public RoadEventOpenComponent plus(RoadEventOpenModule module) {
    // The returned lambda is the component. Each inject call builds a new navigator, repository
    // and presenter for that fragment.
    return fragment -> {
      RoadEventOpenNavigator navigator = new RoadEventOpenNavigator();
      // The navigator's members come from the module's activity factory and the dispatcher
      // provider. They are injected before the presenter that holds the navigator is built.
      RoadEventOpenNavigator_MembersInjector.create(RoadEventOpenModule_ProvideActivityFactory.create(module), requestDispatcherProvider).injectMembers(navigator);
      // The repository takes the module's GeoModel, a road events manager derived from the
      // uncached MapKit provider, a new road events repository and a new advertiser factory.
      RoadEventOpenRepository repository = new RoadEventOpenRepository(contextProvider.get(), module.getGeoModel(), authServiceProvider.get(),
          MapKitModule_ProviderRoadEventsManagerFactory.provideRoadEventsManager(mapKitProvider.get()), new RoadEventsRepository(contextProvider.get()),
          advertiserFactory());
      // The module wraps the presenter, and InstanceFactory turns the result into a fixed provider
      // for the fragment's members injector.
      RoadEventOpenFragment_MembersInjector.create(InstanceFactory.create(module.providePresenter(new RoadEventOpenPresenter(repository, navigator))))
          .injectMembers(fragment);
    };
  }

  @Override
  public RoadEventSettingComponent plus(RoadEventSettingsModule module) {
    // Also a lambda. Each fragment gets a new presenter over SettingsService, with a navigator
    // from the navigator factory's static method.
    return fragment -> BaseMvpFragment_MembersInjector.injectPresenter(fragment, module.providePresenter(
        new RoadEventsSettingsPresenter(settingsServiceProvider.get(), RoadEventsSettingsNavigator_Factory.newRoadEventsSettingsNavigator())));
  }

  @Override
  public void inject(PartnersActivity activity) {
    // PartnersActivity reads only SettingsService.
    PartnersActivity_MembersInjector.injectSettingsService(activity, settingsServiceProvider.get());
  }

  @Override
  public void inject(DisableActionReceiver receiver) {
    // The receiver acts on the cached alarm notifications controller, the same instance the
    // services container holds.
    DisableActionReceiver_MembersInjector.injectController(receiver, alarmNotificationsControllerProvider.get());
  }

  @Override
  public void inject(ForegroundServiceManager.AlarmForegroundService service) {
    // The foreground service and the alarm notifications controller share the cached
    // ForegroundServiceManager.
    ForegroundServiceManager_AlarmForegroundService_MembersInjector.injectForegroundServiceManager(service, foregroundServiceManagerProvider.get());
  }

  @Override
  public void inject(ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate delegate) {
    // The delegate receives the location provider and this::getRxPedestrianRouter as a Provider,
    // so every get() on that provider runs the router helper again.
    ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate_MembersInjector.create(locationServiceProvider, this::getRxPedestrianRouter).injectMembers(delegate);
  }

  @Override
  public GuidanceComponent plus(GuidanceModule module) {
    // A null module is rejected here with NullPointerException; the lambda captures the checked
    // reference.
    final GuidanceModule guidanceModule = Preconditions.checkNotNull(module);
    // The alarm controller over the guidance alarm service, made as the mass transit guidance's is.
    return service -> {
      // A new GetHotspotUsecase over a new HotspotRepo on the masstransit service. The same use
      // case goes to both the alarm service and the module's alarm controller.
      GetHotspotUsecase getHotspotUsecase = new GuidanceInjector.AlarmModule().provideGetHotspotUsecase(new HotspotRepo(masstransitServiceProvider.get()));
      // The service field is assigned directly, so the module's controller sees the hotspot use
      // case that AlarmService also uses.
      service.alarmController = guidanceModule.provideAlarmController(
          alarmService(getHotspotUsecase, gpsEventsRepoProvider.get(), awardServiceProvider.get()), getHotspotUsecase);
    };
  }

  /** The guidance alarm service: its geofences, log, stops, GPS events and awards. */
  private AlarmService alarmService(GetHotspotUsecase getHotspotUsecase, GpsEventsRepo gpsEventsRepo, AwardService awardService) {
    // Each call builds a new AlarmService with its own geofencing providers, logger and alarm
    // presenter. The hotspot use case, GPS repository and award service come from the caller.
    Context context = contextProvider.get();
    return new AlarmService(new ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPresenter(new GoogleGeofencingProvider(context),
        new MapkitGeofencingProvider(context, locationProxyProvider.get()), new AlarmLogger(context), getHotspotUsecase, gpsEventsRepo, awardService));
  }

  /**
   * Each call creates a separate activity-scoped component. Its providers are separate per
   * activity, while the application-level providers of this outer component stay shared across
   * all of them.
   */
  @Override
  public BusActivityInjector.Component createComponent(ActivityModule activityModule,
      NavigationModule navigationModule, MapModule mapModule, BusActivityInjector.Module module) {
    // The four modules are null-checked in the activity component's constructor.
    return new BusActivityInjector_ComponentImpl(activityModule, navigationModule, mapModule, module);
  }

  /**
   * The only way to create the component, since its constructor is private.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public DaggerApplicationComponent build() {
      // Fails with IllegalStateException naming the module class when setApplicationModule was
      // never called.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      // Null is rejected here with NullPointerException, so build() sees a missing module only
      // when this setter was skipped.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * The activity graph: application-level providers stay those of the outer component, while the
   * activity, navigation and map bindings are built once per BusActivity from its four modules.
   */
  private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
    /**
     * Kept for the per-screen BackNotificationService and for the base activity factory used by
     * time selection.
     */
    private final ActivityModule activityModule;

    private final NavigationModule navigationModule;

    private final MapModule mapModule;

    private final BusActivityInjector.Module busActivityModule;

    /**
     * Created inside this component; it supplies RxPermissions and PermissionHelper.
     */
    private final PermissionsModule permissionsModule;

    private final IntentModule intentModule;

    /**
     * Not cached. Navigators, intro, permissions, status bar, overlays and auth-related parts all
     * read the FragmentActivity through it.
     */
    private Provider<FragmentActivity> provideActivityProvider;

    private Provider<FragmentController> fragmentControllerProvider;

    private Provider<RootNavigator> rootNavigatorProvider;

    private Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

    /**
     * Cached per activity. The camera controller, MapProxy, map wrappers, visible region and point
     * selection all derive from this one controller.
     */
    private Provider<MapController> mapControllerProvider;

    /**
     * Uncached, so every get() asks the map module for a camera controller over the cached map
     * controller.
     */
    private Provider<CameraController> cameraControllerProvider;

    private Provider<RxPermissions> rxPermissionsProvider;

    private Provider<PermissionHelper> permissionHelperProvider;

    private Provider<OpenNotificationHandler> openNotificationHandlerProvider;

    private Provider<IntentHandler> intentHandlerProvider;

    private Provider<StatusBarController> statusBarControllerProvider;

    private Provider<SearchLibVisibilityController> searchLibVisibilityControllerProvider;

    /**
     * Uncached. Only the route details arguments holder reads it, and that holder is itself kept
     * per activity.
     */
    private Provider<FileStorage> fileStorageProvider;

    private Provider<FavoritesService> favoritesServiceProvider;

    /**
     * Uncached. The limiter and the rotation classes in getTransport2MapsService() each call get()
     * on it separately.
     */
    private Provider<Transport2MapsSettings> transport2MapsSettingsProvider;

    private Provider<MessageShowLimiter> messageShowLimiterProvider;

    /**
     * Cached per activity. Besides the pickers, point selection, address search, time selection,
     * route setup and add-place interactors use this same ChannelProvider.
     */
    private Provider<ChannelProvider> channelProviderProvider;

    private Provider<MapProxy> mapProxyProvider;

    /**
     * Uncached here: each get() asks the activity module for the listener.
     */
    private Provider<CardStateListener> cardStateListenerProvider;

    private Provider<VelobikeLayer> velobikeLayerProvider;

    private Provider<SearchLayer> searchLayerProvider;

    private Provider<StopLayers> stopLayersProvider;

    private Provider<PlaceLayer> placeLayerProvider;

    private Provider<TransportLayer> transportLayerProvider;

    private Provider<TransportFilterMapService> transportFilterMapServiceProvider;

    /**
     * Cached per activity. The map root, search list, suggest and place cards all receive this one
     * object.
     */
    private Provider<SharedSearchState> sharedSearchStateProvider;

    /**
     * Cached query manager over the search service, the camera controller, location and features.
     */
    private Provider<SearchQueryManager> searchQueryManagerProvider;

    /**
     * The four modules passed in carry activity-specific state and must be non-null; checkNotNull
     * throws NullPointerException right away rather than failing later inside a factory. The other
     * modules take no arguments, so they are built here.
     */
    private BusActivityInjector_ComponentImpl(ActivityModule activityModule,
        NavigationModule navigationModule,
        MapModule mapModule,
        BusActivityInjector.Module busActivityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      this.mapModule = Preconditions.checkNotNull(mapModule);
      this.busActivityModule = Preconditions.checkNotNull(busActivityModule);
      // The permissions and intent modules are created here rather than passed in.
      this.permissionsModule = new PermissionsModule();
      this.intentModule = new IntentModule();
      // Wiring runs after all module fields are set, because the factories capture them.
      initialize();
    }

    /**
     * Providers are wired in dependency order. A factory's create() stores the providers it
     * receives, so each provider passed as an argument must already be assigned at that point.
     */
    private void initialize() {
      // The activity provider is the root of this graph. The fragment controller, root navigator,
      // permissions and status bar all receive it.
      this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(activityModule);
      this.fragmentControllerProvider = DoubleCheck.provider(NavigationModule_ProvideFragmentControllerFactory.create(navigationModule, provideActivityProvider));
      // Single root navigator per activity: every screen navigates through the same instance.
      this.rootNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideRootNavigatorFactory.create(navigationModule, provideActivityProvider,
          DaggerApplicationComponent.this.appStateNotifierProvider, fragmentControllerProvider));
      // Derived from the cached root navigator, so screen changes follow that navigator.
      this.screenChangesNotifierProvider = DoubleCheck.provider(NavigationModule_ProvideScreenChangeNotifierFactory.create(navigationModule, rootNavigatorProvider));
      // The map controller mixes outer providers (MapKit, session stats, Transport, location) with
      // this activity's map module.
      this.mapControllerProvider = DoubleCheck.provider(MapModule_ProvideMapControllerFactory.create(mapModule, DaggerApplicationComponent.this.mapKitProvider,
          DaggerApplicationComponent.this.sessionStatsCollectorProvider, DaggerApplicationComponent.this.transportProvider,
          DaggerApplicationComponent.this.locationServiceProvider));
      // Stays uncached: each get() derives a camera controller from the cached map controller.
      this.cameraControllerProvider = MapModule_ProvideCameraControllerFactory.create(mapModule, mapControllerProvider);
      this.rxPermissionsProvider = DoubleCheck.provider(PermissionsModule_ProvideRxPermissionFactory.create(permissionsModule, provideActivityProvider));
      // Takes the activity and the RxPermissions just created, so it must follow them.
      this.permissionHelperProvider = DoubleCheck.provider(PermissionsModule_ProvidePermissionHelperFactory.create(permissionsModule, provideActivityProvider, rxPermissionsProvider));
      // Opened notifications are handled with the outer alarm controller and this activity's root
      // navigator.
      this.openNotificationHandlerProvider = DoubleCheck.provider(IntentModule_ProvideOpenNotificationHandlerFactory.create(intentModule,
          DaggerApplicationComponent.this.guidanceAlarmControllerProvider, rootNavigatorProvider));
      // Combines the notification handler with a deeplinks handler obtained from its factory's
      // getInstance().
      this.intentHandlerProvider = DoubleCheck.provider(IntentModule_ProvideIntentHandlerFactory.create(intentModule, openNotificationHandlerProvider, DeeplinksHandler_Factory.getInstance()));
      this.statusBarControllerProvider = DoubleCheck.provider(StatusBarController_Factory.create(provideActivityProvider));
      this.searchLibVisibilityControllerProvider = DoubleCheck.provider(SearchLibVisibilityController_Factory.create(screenChangesNotifierProvider));
      // Comes from the activity module over the application context and is not cached.
      this.fileStorageProvider = BusActivityInjector_Module_ProvideFileStorageFactory.create(busActivityModule, DaggerApplicationComponent.this.contextProvider);
      // The favorites service reads DataSyncManager, UserManager and a file favorites storage made
      // inline from FavoriteExportModule's INSTANCE.
      this.favoritesServiceProvider = DoubleCheck.provider(FavoritesService_Factory.create(DaggerApplicationComponent.this.dataSyncManagerProvider,
          DaggerApplicationComponent.this.userManagerProvider, ru.yandex.yandexbus.inhouse.provider.di.qualifiers.FavoriteExportModule_ProvideFileFavoritesStorage$transport_releaseFactory.create(ru.yandex.yandexbus.inhouse.provider.di.qualifiers.FavoriteExportModule.INSTANCE, DaggerApplicationComponent.this.contextProvider)));
      this.transport2MapsSettingsProvider = Transport2MapsSettings_Factory.create(DaggerApplicationComponent.this.contextProvider);
      // Cached per activity, over the uncached settings provider and the experiments manager.
      this.messageShowLimiterProvider = DoubleCheck.provider(MessageShowLimiter_Factory.create(DaggerApplicationComponent.this.contextProvider,
          transport2MapsSettingsProvider, DaggerApplicationComponent.this.experimentsManagerProvider));
      // No dependencies. Caching it per activity is what lets a requester and the dialog it opens
      // meet on one ChannelProvider.
      this.channelProviderProvider = DoubleCheck.provider(ChannelProvider_Factory.create());
      // Every screen on the main map draws through the one MAIN proxy and reports its card state
      // to the one subject of this activity's module.
      this.mapProxyProvider = DoubleCheck.provider(BusActivityInjector_Module_ProvideMapProxyFactory.create(busActivityModule, mapControllerProvider));
      this.cardStateListenerProvider = BusActivityInjector_Module_ProvideCardStateListenerFactory.create(busActivityModule);
      // The map layers are made once per activity: the map screen and the cards that it opens
      // draw on the same layers.
      Provider<Context> contextProvider = DaggerApplicationComponent.this.contextProvider;
      // The local contextProvider is only the outer provider under a shorter name. Each layer
      // factory receives it together with the cached MapProxy.
      this.velobikeLayerProvider = DoubleCheck.provider(MapServicesModule_ProvideVelobikeLayerFactory.create(MapServicesModule.INSTANCE, contextProvider, mapProxyProvider));
      this.searchLayerProvider = DoubleCheck.provider(MapServicesModule_ProvideSearchLayerFactory.create(MapServicesModule.INSTANCE, contextProvider, mapProxyProvider));
      this.stopLayersProvider = DoubleCheck.provider(MapServicesModule_ProvideStopLayerFactory.create(MapServicesModule.INSTANCE, contextProvider, mapProxyProvider));
      this.placeLayerProvider = DoubleCheck.provider(MapServicesModule_ProvidePlaceLayer$transport_releaseFactory.create(MapServicesModule.INSTANCE, contextProvider, mapProxyProvider));
      this.transportLayerProvider = DoubleCheck.provider(MapServicesModule_ProvideTransportLayer$transport_releaseFactory.create(MapServicesModule.INSTANCE, contextProvider, mapProxyProvider));
      // One filter service per activity: the map screen starts it and the vehicle card adds its line filter to it.
      this.transportFilterMapServiceProvider = DoubleCheck.provider(MapServicesModule_ProvideFavoritesMapServiceFactory.create(MapServicesModule.INSTANCE, mapProxyProvider,
          DaggerApplicationComponent.this.favoriteTransportRepositoryProvider, DaggerApplicationComponent.this.settingsServiceProvider));
      // SharedSearchState has no dependencies; caching it is what makes it shared.
      this.sharedSearchStateProvider = DoubleCheck.provider(MapServicesModule_ProvideSharedSearchStateFactory.create(MapServicesModule.INSTANCE));
      // The query manager uses this activity's camera controller provider, so it follows the main
      // map's camera.
      this.searchQueryManagerProvider = DoubleCheck.provider(MapServicesModule_ProviderSearchQueryManagerFactory.create(MapServicesModule.INSTANCE,
          DaggerApplicationComponent.this.searchServiceProvider, cameraControllerProvider, DaggerApplicationComponent.this.locationServiceProvider,
          DaggerApplicationComponent.this.featureManagerProvider));
    }

    /**
     * Each call builds a new IntroService and intro sequence over the current activity and the
     * cached intro settings.
     */
    private IntroService getIntroService() {
      return IntroModule_ProvideIntroServiceFactory.provideIntroService(
          IntroModule_ProvideIntroSequenceFactoryFactory.provideIntroSequenceFactory(provideActivityProvider.get()),
          DaggerApplicationComponent.this.introSettingsProvider.get());
    }

    /**
     * A new AlarmPresenter per call, over a new navigator and the cached alarm controller.
     */
    private AlarmPresenter getAlarmPresenter() {
      return new AlarmPresenter(new AlarmNavigator(provideActivityProvider.get(), DaggerApplicationComponent.this.requestDispatcherProvider.get()),
          DaggerApplicationComponent.this.guidanceAlarmControllerProvider.get());
    }

    // One drawer presenter per activity: the map's menu button opens the drawer that BusActivity attached.
    private DrawerPresenter drawerPresenter;

    /**
     * After the first call the stored presenter is returned, so BusActivity and MapRootPresenter
     * receive the same instance.
     */
    private DrawerPresenter getDrawerPresenter() {
      if (drawerPresenter != null) return drawerPresenter;
      // The presenter factory receives providers, and its single get() builds one presenter; the
      // drawer navigator nests an achievements navigator factory. The unqualified
      // activityAuthHelperProvider here is the outer component's field.
      return drawerPresenter = DrawerPresenter_Factory.create(DaggerApplicationComponent.this.userManagerProvider, DaggerApplicationComponent.this.awardServiceProvider,
          DrawerNavigator_Factory.create(rootNavigatorProvider, AchievementsNavigator_Factory.create(provideActivityProvider, DaggerApplicationComponent.this.requestDispatcherProvider),
              provideActivityProvider, DaggerApplicationComponent.this.settingsServiceProvider, DaggerApplicationComponent.this.locationServiceProvider, activityAuthHelperProvider),
          screenChangesNotifierProvider, DaggerApplicationComponent.this.featureManagerProvider, DaggerApplicationComponent.this.regionSettingsProvider,
          DrawerAnalyticsSender_Factory.create(DaggerApplicationComponent.this.userManagerProvider), rootNavigatorProvider,
          DaggerApplicationComponent.this.unvisitedPromocodesNotificationSourceProvider, DaggerApplicationComponent.this.schedulerProvider,
          DaggerApplicationComponent.this.showcaseCardServiceProvider).get();
    }

    /**
     * A new interactor per call, with a new login reminder state. The favorites screen and the
     * map's favorites controls each get their own.
     */
    private FavoritesInteractor getFavoritesInteractor() {
      return FavoritesInteractor_Factory.newInstance(DaggerApplicationComponent.this.dataSyncManagerProvider.get(),
          DaggerApplicationComponent.this.masstransitServiceProvider.get(), DaggerApplicationComponent.this.settingsServiceProvider.get(),
          DaggerApplicationComponent.this.locationServiceProvider.get(), DaggerApplicationComponent.this.featureManagerProvider.get(),
          DaggerApplicationComponent.this.favoriteTransportRepositoryProvider.get(),
          new FavoritesLoginReminderState(DaggerApplicationComponent.this.contextProvider.get(), DaggerApplicationComponent.this.userManagerProvider.get()));
    }

    /**
     * Detector, navigator and storage are all new per call; the storage reads the global
     * preferences.
     */
    private UnsupportedCityController getUnsupportedCityController() {
      return new UnsupportedCityController(
          new UnsupportedCityDetector(DaggerApplicationComponent.this.locationServiceProvider.get(), DaggerApplicationComponent.this.regionSettingsProvider.get()),
          new UnsupportedCityNavigator(provideActivityProvider.get(), DaggerApplicationComponent.this.requestDispatcherProvider.get()),
          new UnsupportedCityStorage(DaggerApplicationComponent.this.globalSharedPreferencesProvider.get()));
    }

    /**
     * The context and the experiments manager are read once and passed to every part below.
     */
    private Transport2MapsService getTransport2MapsService() {
      Context context = DaggerApplicationComponent.this.contextProvider.get();
      ExperimentsManager experimentsManager = DaggerApplicationComponent.this.experimentsManagerProvider.get();
      // The same cached limiter and root navigator go to the blocking service and both
      // initializers. The rotation parts call get() on the uncached settings provider twice.
      return new Transport2MapsService(context, DaggerApplicationComponent.this.serverTimeProvider.get(),
          DaggerApplicationComponent.this.blockingServiceProvider.get(), DaggerApplicationComponent.this.mapsForwardExperimentProvider.get(),
          new AppBlockingService(context, experimentsManager, messageShowLimiterProvider.get(), rootNavigatorProvider.get()),
          new Transport2MapsRotationInitializer(transport2MapsSettingsProvider.get(), experimentsManager, rootNavigatorProvider.get(),
              new Transport2MapsRotationStepsSequencer(context, new Transport2MapsRotationStorage(transport2MapsSettingsProvider.get())),
              messageShowLimiterProvider.get()),
          new Transport2MapsEmergencyInitializer(messageShowLimiterProvider.get(), rootNavigatorProvider.get(), experimentsManager),
          DaggerApplicationComponent.this.networkInfoProvider.get(), experimentsManager);
    }

    /**
     * Order among the setters follows BusActivity_MembersInjector; each field receives the
     * binding of its own type.
     */
    @Override
    public void inject(BusActivity activity) {
      BusActivity_MembersInjector.setUserManager(activity, DaggerApplicationComponent.this.userManagerProvider.get());
      BusActivity_MembersInjector.setActivityAuthHelper(activity, activityAuthHelperProvider.get());
      BusActivity_MembersInjector.setSettingsService(activity, DaggerApplicationComponent.this.settingsServiceProvider.get());
      BusActivity_MembersInjector.setLocationService(activity, DaggerApplicationComponent.this.locationServiceProvider.get());
      BusActivity_MembersInjector.setDataSyncManager(activity, DaggerApplicationComponent.this.dataSyncManagerProvider.get());
      BusActivity_MembersInjector.setFeatureManager(activity, DaggerApplicationComponent.this.featureManagerProvider.get());
      BusActivity_MembersInjector.setAwardService(activity, DaggerApplicationComponent.this.awardServiceProvider.get());
      BusActivity_MembersInjector.setLongSessionInfoProvider(activity, DaggerApplicationComponent.this.longSessionInfoProvider.get());
      // Taken from the uncached camera controller provider, so this is its own get() on the map
      // module.
      BusActivity_MembersInjector.setCameraController(activity, cameraControllerProvider.get());
      BusActivity_MembersInjector.setSearchLibVisibilityController(activity, searchLibVisibilityControllerProvider.get());
      BusActivity_MembersInjector.setPermissionHelper(activity, permissionHelperProvider.get());
      // A new IntroService is built for this injection over the current activity.
      BusActivity_MembersInjector.setIntroService(activity, getIntroService());
      BusActivity_MembersInjector.setCountryDetector(activity, DaggerApplicationComponent.this.countryDetectorProvider.get());
      BusActivity_MembersInjector.setFeatureCountryProvider(activity, DaggerApplicationComponent.this.featureCountryProvider.get());
      BusActivity_MembersInjector.setScreenChangesNotifier(activity, screenChangesNotifierProvider.get());
      BusActivity_MembersInjector.setStatusBarController(activity, statusBarControllerProvider.get());
      BusActivity_MembersInjector.setRootNavigator(activity, rootNavigatorProvider.get());
      BusActivity_MembersInjector.setIntentHandler(activity, intentHandlerProvider.get());
      // A new AlarmPresenter is built here as well, while the controller on the next line is the
      // cached one it wraps.
      BusActivity_MembersInjector.setAlarmPresenter(activity, getAlarmPresenter());
      BusActivity_MembersInjector.setGuidanceAlarmController(activity, DaggerApplicationComponent.this.guidanceAlarmControllerProvider.get());
      // The first call creates and stores the drawer presenter that MapRootPresenter will reuse.
      BusActivity_MembersInjector.setDrawerPresenter(activity, getDrawerPresenter());
      BusActivity_MembersInjector.setEulaSettings(activity, DaggerApplicationComponent.this.eulaSettingsProvider.get());
      BusActivity_MembersInjector.setGdprModeProvider(activity, DaggerApplicationComponent.this.gdprModeProvider.get());
      BusActivity_MembersInjector.setNetworkInfoProvider(activity, DaggerApplicationComponent.this.networkInfoProvider.get());
      // getUnsupportedCityController() builds a new controller for this injection.
      BusActivity_MembersInjector.setUnsupportedCityController(activity, getUnsupportedCityController());
      BusActivity_MembersInjector.setMapController(activity, mapControllerProvider.get());
      BusActivity_MembersInjector.setServerTimeProvider(activity, DaggerApplicationComponent.this.serverTimeProvider.get());
      BusActivity_MembersInjector.setFavoritesService(activity, favoritesServiceProvider.get());
      BusActivity_MembersInjector.setMapsForwardService(activity, DaggerApplicationComponent.this.mapsForwardServiceProvider.get());
      BusActivity_MembersInjector.setBlockingService(activity, DaggerApplicationComponent.this.blockingServiceProvider.get());
      // Built anew for this injection, not cached, from the pieces assembled in
      // getTransport2MapsService().
      BusActivity_MembersInjector.setTransport2MapsService(activity, getTransport2MapsService());
    }

    private BackNotificationService getBackNotificationService() {
      // Not cached: every screen that calls this gets whatever the activity module provides at
      // that moment.
      return ActivityModule_ProvideBackNotificationServiceFactory.provideBackNotificationService(activityModule);
    }

    @Override
    public void inject(SettingDialogFragment fragment) {
      // The dialog receives the shared dispatcher and settings.
      SettingDialogFragment_MembersInjector.injectRequestDispatcher(fragment, DaggerApplicationComponent.this.requestDispatcherProvider.get());
      SettingDialogFragment_MembersInjector.injectSettingsService(fragment, DaggerApplicationComponent.this.settingsServiceProvider.get());
    }

    @Override
    public void inject(ResultDialogFragment dialogFragment) {
      ResultDialogFragment_MembersInjector.injectRequestDispatcher(dialogFragment, DaggerApplicationComponent.this.requestDispatcherProvider.get());
    }

    /**
     * The pickers and the reminder dialog answer through the activity's one ChannelProvider, on
     * which their requester listens.
     */
    @Override
    public void inject(DatePickerFragment fragment) {
      DatePickerFragment_MembersInjector.injectChannelProvider(fragment, channelProviderProvider.get());
    }

    @Override
    public void inject(TimePickerFragment fragment) {
      TimePickerFragment_MembersInjector.injectChannelProvider(fragment, channelProviderProvider.get());
    }

    @Override
    public void inject(ReminderDialog dialog) {
      ReminderDialog_MembersInjector.injectChannelProvider(dialog, channelProviderProvider.get());
    }

    @Override
    public EulaInjector.Component component(EulaInjector.Module module) {
      // Returns a new, stateless component object; everything the Eula presenter needs comes from
      // the enclosing activity component.
      return new EulaInjector_ComponentImpl();
    }

    @Override
    public SharedGetComponent getComponent() {
      // A new stateless object per call; all shared state lives in the enclosing activity
      // component.
      return new SharedGetComponentImpl();
    }

    @Override
    public SharedComponent component() {
      // Same as getComponent(): a fresh wrapper with no fields.
      return new SharedComponentImpl();
    }

    private final class EulaInjector_ComponentImpl implements EulaInjector.Component {
      @Override
      public void inject(EulaFragment fragment) {
        // The Eula presenter gets the cached eula settings, this activity's root navigator and the
        // module's back notification service.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, EulaInjector_Module_ProvidePresenterFactory.providePresenter(EulaPresenter_Factory.newInstance(
            DaggerApplicationComponent.this.eulaSettingsProvider.get(), rootNavigatorProvider.get(), getBackNotificationService())));
      }
    }

    /**
     * Serves every screen whose injector names its getter getComponent().
     */
    private final class SharedGetComponentImpl implements SharedGetComponent {
      @Override
      public void inject(AdvertSettingsFragment fragment) {
        // Navigator and presenter each pass through the injector module's static provide method
        // before the presenter is set on the fragment.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, AdvertSettingsInjector_Module_AdvertSettingsPresenterFactory.providePresenter(new AdvertSettingsPresenter(
            AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory.provideNavigator(new AdvertSettingsNavigator(rootNavigatorProvider.get())),
            DaggerApplicationComponent.this.settingsServiceProvider.get())));
      }

      @Override
      public void inject(RegionsFragment fragment) {
        // The regions presenter receives the root navigator twice: once inside its navigator and
        // once directly.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, RegionsInjector_Module_RegionsPresenterFactory.providePresenter(new RegionsPresenter(
            DaggerApplicationComponent.this.settingsServiceProvider.get(), DaggerApplicationComponent.this.featureCountryProvider.get(),
            RegionsInjector_Module_RegionsNavigatorFactory.provideNavigator(RegionsNavigator_Factory.create(rootNavigatorProvider.get())),
            getBackNotificationService(), rootNavigatorProvider.get())));
      }

      @Override
      public void inject(FavoriteTransportFragment fragment) {
        // A new MasstransitLinesRepository is made per injection over the masstransit service.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new FavoriteTransportPresenter(new FavoriteTransportNavigator(rootNavigatorProvider.get()),
            DaggerApplicationComponent.this.favoriteTransportRepositoryProvider.get(),
            new MasstransitLinesRepository(DaggerApplicationComponent.this.masstransitServiceProvider.get()),
            DaggerApplicationComponent.this.userManagerProvider.get()));
      }

      @Override
      public void inject(PassengerInfoFragment fragment) {
        // The passenger info navigator also needs resources from the uncached ResourceProvider.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, PassengerInfoPresenter_Factory.create(DaggerApplicationComponent.this.settingsServiceProvider.get(),
            PassengerInfoNavigator_Factory.create(rootNavigatorProvider.get(), DaggerApplicationComponent.this.resourceProvider.get())));
      }

      @Override
      public void inject(TransportSettingsFragment fragment) {
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, TransportSettingsInjector_Module_ProvidePresenterFactory.providePresenter(new TransportSettingsPresenter(
            DaggerApplicationComponent.this.settingsServiceProvider.get(),
            TransportSettingsInjector_Module_ProvideNavigatorFactory.provideNavigator(new TransportSettingsNavigator(rootNavigatorProvider.get())))));
      }

      @Override
      public void inject(GeoProductPromoFragment fragment) {
        // This fragment receives no presenter, only the root navigator.
        GeoProductPromoFragment_MembersInjector.injectRootNavigator(fragment, rootNavigatorProvider.get());
      }

      @Override
      public void inject(AboutFragment fragment) {
        // The about presenter gets its own AppInfoProvider and a clipboard creator from the
        // ApplicationModule companion, built over application, settings and location.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new AboutPresenter(
            AboutInjector_Module_NavigatorFactory.provideNavigator(new AboutNavigator(rootNavigatorProvider.get())),
            DaggerApplicationComponent.this.featureManagerProvider.get(),
            new AppInfoProvider(DaggerApplicationComponent.this.applicationProvider.get()),
            ApplicationModule.Companion.createAppInfoClipboardCreator(DaggerApplicationComponent.this.applicationProvider.get(),
                DaggerApplicationComponent.this.settingsServiceProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get())));
      }
    }

    /**
     * Serves every screen whose injector names its getter component().
     */
    private final class SharedComponentImpl implements SharedComponent {
      @Override
      public void inject(PromoCodesFragment fragment) {
        // The fragment receives the root navigator itself, and its presenter's navigator wraps
        // that same instance.
        PromoCodesFragment_MembersInjector.injectNavigator(fragment, rootNavigatorProvider.get());
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new PromoCodesPresenter(DaggerApplicationComponent.this.promoCodesFacadeProvider.get(),
            new PromoCodesNavigator(rootNavigatorProvider.get()), new PromoCodesAnalyticsSender(DaggerApplicationComponent.this.userManagerProvider.get())));
      }

      @Override
      public void inject(TopUpTravelCardsFragment fragment) {
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, TopUpTravelCardsPresenter_Factory.newInstance(
            TopUpTravelCardsNavigator_Factory.newInstance(rootNavigatorProvider.get()), DaggerApplicationComponent.this.settingsServiceProvider.get()));
      }

      @Override
      public void inject(RoadEventsSettingsFragment fragment) {
        // Navigator members are injected before the presenter receives it, so it already holds the
        // root navigator when the presenter is built.
        RoadEventsSettingsNavigator navigator = RoadEventsSettingsNavigator_Factory.newRoadEventsSettingsNavigator();
        RoadEventsSettingsNavigator_MembersInjector.injectRootNavigator(navigator, rootNavigatorProvider.get());
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, RoadEventsSettingsInjector_Module_ProvidePresenterFactory.providePresenter(
            new RoadEventsSettingsPresenter(DaggerApplicationComponent.this.settingsServiceProvider.get(), navigator)));
      }
    }

    @Override
    public SelectMapPointFragment.Injectors.Component component(SelectMapPointFragment.Injectors.Module module) {
      // Each call stores the given module in a new component, which it checks for null.
      return new SelectMapPointInjectors_ComponentImpl(module);
    }

    /**
     * Point selection draws on its own map proxy, which the fragment, its pin layer and both
     * presenters share.
     */
    private final class SelectMapPointInjectors_ComponentImpl implements SelectMapPointFragment.Injectors.Component {
      private final SelectMapPointFragment.Injectors.Module module;

      private SelectMapPointInjectors_ComponentImpl(SelectMapPointFragment.Injectors.Module module) {
        // A null module fails here rather than later inside inject.
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(SelectMapPointFragment fragment) {
        // The module's provideMapProxy is called once and the result kept in a local. That local
        // is what keeps the fragment, layer and both presenters on one proxy.
        MapProxy mapProxy = module.provideMapProxy(mapControllerProvider.get());
        // One location service instance is passed to both presenters.
        LocationService locationService = DaggerApplicationComponent.this.locationServiceProvider.get();
        SelectMapPointFragment_MembersInjector.injectMapProxy(fragment, mapProxy);
        SelectMapPointFragment_MembersInjector.injectMapObjectLayer(fragment, module.provideMapObjectLayer(mapProxy));
        // The navigator carries module.getSelectionId() together with the activity's
        // ChannelProvider.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new SelectMapPointPresenter(
            module.provideNavigator(new SelectMapPointNavigator(rootNavigatorProvider.get(), channelProviderProvider.get(), module.getSelectionId())),
            new SelectMapPointCameraControlsPresenter(mapProxy, locationService, DaggerApplicationComponent.this.settingsServiceProvider.get(),
                screenChangesNotifierProvider.get(), permissionHelperProvider.get(), new CameraControlsAnalyticsSender(rootNavigatorProvider.get())),
            mapProxy, mapControllerProvider.get(), locationService, DaggerApplicationComponent.this.searchServiceProvider.get(), getBackNotificationService()));
      }
    }

    @Override
    public SearchAddressFragment.Injectors.Component createComponent(SearchAddressFragment.Injectors.Module module) {
      return new SearchAddressInjectors_ComponentImpl(module);
    }

    private final class SearchAddressInjectors_ComponentImpl implements SearchAddressFragment.Injectors.Component {
      private final SearchAddressFragment.Injectors.Module module;

      private SearchAddressInjectors_ComponentImpl(SearchAddressFragment.Injectors.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      /**
       * Addresses are searched and suggested within the part of the main map that is visible when
       * the screen opens.
       */
      @Override
      public void inject(SearchAddressFragment fragment) {
        // Args are read once; the navigator, the point type and the my-location flag all come from
        // this object.
        SearchAddressArgs args = SearchAddressFragment_Injectors_Module_GetArgsFactory.provideArgs(module);
        // One DataSyncManager get() serves both history use cases.
        DataSyncManager dataSyncManager = DaggerApplicationComponent.this.dataSyncManagerProvider.get();
        // The suggest service is a new SuggestServiceImp over the cached search manager.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new SearchAddressPresenter(DaggerApplicationComponent.this.searchServiceProvider.get(),
            new SuggestServiceImp(DaggerApplicationComponent.this.searchManagerProvider.get()), DaggerApplicationComponent.this.locationServiceProvider.get(),
            new SearchAddressNavigator(args, rootNavigatorProvider.get(), channelProviderProvider.get()),
            new ResolveRouteAddressHistoryUseCase(dataSyncManager), new AddRouteAddressHistoryUseCase(dataSyncManager),
            DaggerApplicationComponent.this.featureManagerProvider.get(), getBackNotificationService(),
            module.provideVisibleRegion(MapModule_ProvideVisibleRegionFactory.provideVisibleRegion(mapControllerProvider.get())), args.getPointType(), args.getShowMyLocation(),
            permissionHelperProvider.get()));
      }
    }

    /**
     * A new helper per call. Callers that call it twice, such as settings and route details, hand
     * two separate helpers to their collaborators.
     */
    private SystemSettingsHelper getSystemSettingsHelper() {
      return new SystemSettingsHelper(provideActivityProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get(),
          DaggerApplicationComponent.this.requestDispatcherProvider.get(), DaggerApplicationComponent.this.locationStatusProvider.get());
    }

    private Transport2MapsSurveyNavigator getTransport2MapsSurveyNavigator() {
      // A new survey navigator per call, over the activity and SettingsService.
      return new Transport2MapsSurveyNavigator(provideActivityProvider.get(), DaggerApplicationComponent.this.settingsServiceProvider.get());
    }

    @Override
    public AchievementsSummaryInjector.Component achievementsSummaryComponent() {
      return new AchievementsSummaryInjector_ComponentImpl();
    }

    @Override
    public SettingsInjector.Component settingsComponent() {
      return new SettingsInjector_ComponentImpl();
    }

    @Override
    public BlockingInjector.Component component(BlockingInjector.Module module) {
      return new BlockingInjector_ComponentImpl();
    }

    @Override
    public MapsForwardInjector.Component createComponent(MapsForwardInjector.Module module) {
      return new MapsForwardInjector_ComponentImpl();
    }

    @Override
    public BlockedInjector.Component buildComponent(BlockedInjector.Module module) {
      // The blocked and timer components keep their modules, because the presenter binding and its
      // arguments come from them.
      return new BlockedInjector_ComponentImpl(module);
    }

    @Override
    public TimerInjector.Component createComponent(TimerInjector.Module module) {
      return new TimerInjector_ComponentImpl(module);
    }

    private final class AchievementsSummaryInjector_ComponentImpl implements AchievementsSummaryInjector.Component {
      @Override
      public void inject(AchievementsSummaryFragment fragment) {
        // A new navigator over the activity and the dispatcher, paired with the cached award
        // service.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new AchievementsPresenter(DaggerApplicationComponent.this.awardServiceProvider.get(),
            new AchievementsNavigator(provideActivityProvider.get(), DaggerApplicationComponent.this.requestDispatcherProvider.get())));
      }
    }

    private final class SettingsInjector_ComponentImpl implements SettingsInjector.Component {
      @Override
      public void inject(SettingsFragment fragment) {
        // The settings presenter receives two SystemSettingsHelper instances: one directly and one
        // inside the alarm settings wrapper.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new SettingsPresenter(DaggerApplicationComponent.this.settingsServiceProvider.get(),
            new SettingsNavigator(provideActivityProvider.get(), rootNavigatorProvider.get(), activityAuthHelperProvider.get()),
            DaggerApplicationComponent.this.offlineCacheServiceProvider.get(), searchLibVisibilityControllerProvider.get(), permissionHelperProvider.get(),
            getSystemSettingsHelper(),
            new ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings(getSystemSettingsHelper())));
      }
    }

    private final class BlockingInjector_ComponentImpl implements BlockingInjector.Component {
      @Override
      public void inject(BlockingFragment owner) {
        // The context is read once and shared by the blocking navigator and the analytics.
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        BaseMvpFragment_MembersInjector.injectPresenter(owner, BlockingInjector_Module_ProvidePresenterFactory.providePresenter(BlockingPresenter_Factory.create(
            DaggerApplicationComponent.this.blockingServiceProvider.get(), rootNavigatorProvider.get(), new BlockingNavigator(context),
            new BlockingAnalytics(context), getBackNotificationService())));
      }
    }

    private final class MapsForwardInjector_ComponentImpl implements MapsForwardInjector.Component {
      @Override
      public void inject(MapsForwardFragment view) {
        // The MapsForward presenter pairs the cached MapsForwardService with a new navigator over
        // the context.
        BaseMvpFragment_MembersInjector.injectPresenter(view, MapsForwardInjector_Module_ProvidePresenterFactory.providePresenter(
            MapsForwardPresenter_Factory.newMapsForwardPresenter(DaggerApplicationComponent.this.mapsForwardServiceProvider.get(), rootNavigatorProvider.get(),
                new MapsForwardNavigator(DaggerApplicationComponent.this.contextProvider.get()), getBackNotificationService())));
      }
    }

    private final class BlockedInjector_ComponentImpl implements BlockedInjector.Component {
      private final BlockedInjector.Module module;

      private BlockedInjector_ComponentImpl(BlockedInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(BlockedFragment fragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The blocked navigator combines the root navigator with a new survey navigator. The same
        // context goes to the presenter, navigator and analytics.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, module.providePresenter(new BlockedPresenter(context,
            new BlockedNavigator(context, rootNavigatorProvider.get(), getTransport2MapsSurveyNavigator()), getBackNotificationService(),
            new BlockedAnalytics(context))));
      }
    }

    private final class TimerInjector_ComponentImpl implements TimerInjector.Component {
      private final TimerInjector.Module module;

      private TimerInjector_ComponentImpl(TimerInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(TimerFragment timerFragment) {
        // The days-left value is read from the module once, at injection, and handed to the
        // presenter.
        BaseMvpFragment_MembersInjector.injectPresenter(timerFragment, module.bindPresenter(new TimerPresenter(
            new TimerNavigator(rootNavigatorProvider.get(), getTransport2MapsSurveyNavigator()), module.getDaysLeft(),
            new TimerAnalytics(DaggerApplicationComponent.this.contextProvider.get()))));
      }
    }

    @Override
    public ProfileInjector.Component profileComponent() {
      return new ProfileInjector_ComponentImpl();
    }

    @Override
    public PromoCodeDetailsInjector.Component createComponent(PromoCodeDetailsInjector.Module module) {
      return new PromoCodeDetailsInjector_ComponentImpl(module);
    }

    @Override
    public TimeSelectionInjector.Component createComponent(TimeSelectionInjector.Module module) {
      return new TimeSelectionInjector_ComponentImpl(module);
    }

    @Override
    public NewsFeedInjector.Component createComponent(NewsFeedInjector.Module module) {
      return new NewsFeedInjector_ComponentImpl(module);
    }

    @Override
    public FavoritesInjector.Component createComponent(FavoritesInjector.Module module) {
      return new FavoritesInjector_ComponentImpl();
    }

    private final class FavoritesInjector_ComponentImpl implements FavoritesInjector.Component {
      @Override
      public void inject(FavoritesFragment fragment) {
        // The appearance provider is injected before the presenter;
        // getArrivalViewAppearanceProvider makes a new one per call.
        FavoritesFragment_MembersInjector.injectArrivalViewAppearanceProvider(fragment, getArrivalViewAppearanceProvider());
        // The navigator uses the outer activity auth helper, and the interactor is new for this
        // fragment.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, FavoritesInjector_Module_ProvideFavoritesPresenterFactory.provideFavoritesPresenter(new FavoritesPresenter(
            FavoritesInjector_Module_ProvideFavoritesNavigatorFactory.provideFavoritesNavigator(new FavoritesNavigator(provideActivityProvider.get(),
                rootNavigatorProvider.get(), DaggerApplicationComponent.this.activityAuthHelperProvider.get())),
            DaggerApplicationComponent.this.authServiceProvider.get(), getFavoritesInteractor(), DaggerApplicationComponent.this.userManagerProvider.get())));
      }
    }

    @Override
    public RouteVehicleFiltersInjector.Component createComponent(RouteVehicleFiltersInjector.Module module) {
      return new RouteVehicleFiltersInjector_ComponentImpl();
    }

    @Override
    public VehicleFiltersInjector.Component withModule(VehicleFiltersInjector.Module module) {
      return new VehicleFiltersInjector_ComponentImpl();
    }

    @Override
    public Transport2MapsEmergencyInjector.Component createComponent(Transport2MapsEmergencyInjector.Module module) {
      return new Transport2MapsEmergencyInjector_ComponentImpl(module);
    }

    @Override
    public Transport2MapsRotationInjector.Component createComponent(Transport2MapsRotationInjector.Module module) {
      return new Transport2MapsRotationInjector_ComponentImpl(module);
    }

    private final class ProfileInjector_ComponentImpl implements ProfileInjector.Component {
      @Override
      public void inject(ProfileFragment fragment) {
        // The manager, facade and user manager are read once, so the content presenter, its promo
        // code presenters and ProfilePresenter share them.
        ExperimentsManager experimentsManager = DaggerApplicationComponent.this.experimentsManagerProvider.get();
        PromoCodesFacade promoCodesFacade = DaggerApplicationComponent.this.promoCodesFacadeProvider.get();
        UserManager userManager = DaggerApplicationComponent.this.userManagerProvider.get();
        // The content presenter nests a promo codes presenter and a button presenter. Its
        // experiment wrapper is a different object from the one given to ProfilePresenter, though
        // both wrap one manager.
        ProfileContentPresenter contentPresenter = new ProfileContentPresenter(new PromoCodesExperiment(experimentsManager),
            new PromoCodesPresenter(promoCodesFacade, new PromoCodesNavigator(rootNavigatorProvider.get()), new PromoCodesAnalyticsSender(userManager)),
            new PromoCodesButtonPresenter(DaggerApplicationComponent.this.unvisitedPromocodesNotificationSourceProvider.get(), promoCodesFacade,
                new PromoCodesButtonNavigator(rootNavigatorProvider.get())));
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new ProfilePresenter(contentPresenter,
            DaggerApplicationComponent.this.featureManagerProvider.get(), DaggerApplicationComponent.this.awardServiceProvider.get(),
            new ProfileNavigator(DaggerApplicationComponent.this.settingsServiceProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get(),
                rootNavigatorProvider.get()),
            DaggerApplicationComponent.this.regionSettingsProvider.get(), new ProfileAnalyticsSender(), new PromoCodesExperiment(experimentsManager)));
      }
    }

    private final class PromoCodeDetailsInjector_ComponentImpl implements PromoCodeDetailsInjector.Component {
      private final PromoCodeDetailsInjector.Module module;

      private PromoCodeDetailsInjector_ComponentImpl(PromoCodeDetailsInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(PromoCodeDetailsFragment fragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The context is shared by the presenter and its navigator; the promo code comes from the
        // module.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new PromoCodeDetailsPresenter(context,
            PromoCodeDetailsInjector_Module_ProvidePromoCodeFactory.providePromoCode(module),
            new PromoCodeDetailsNavigator(context, rootNavigatorProvider.get()), DaggerApplicationComponent.this.userManagerProvider.get(),
            DaggerApplicationComponent.this.promoCodesFacadeProvider.get()));
      }
    }

    private final class TimeSelectionInjector_ComponentImpl implements TimeSelectionInjector.Component {
      private final TimeSelectionInjector.Module module;

      private TimeSelectionInjector_ComponentImpl(TimeSelectionInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      /**
       * The navigator and presenter of this screen are package-private, so they are reached
       * through their factories.
       */
      @Override
      public void inject(TimeSelectionFragment fragment) {
        // Built as a raw Provider chain. The navigator factory gets providers for the base
        // activity, channels, root navigator and request id, and the module's wrapper applies when
        // get() runs.
        Provider navigatorProvider = TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory.create(module,
            TimeSelectionNavigator_Factory.create(ActivityModule_ProvideBaseActivityFactory.create(activityModule), channelProviderProvider, rootNavigatorProvider,
                TimeSelectionInjector_Module_ProvideRequestIDFactory.create(module)));
        // The raw providers make get() return Object, hence the cast. This single get() builds the
        // only navigator and presenter of this injection.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, (TimeSelectionContract.Presenter) TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory
            .create(module, TimeSelectionPresenter_Factory.create(navigatorProvider, TimeSelectionInjector_Module_ProvideInitialTimeFactory.create(module))).get());
      }
    }

    @Override
    public GuidanceInjector.Component createComponent(GuidanceInjector.GuidanceModule module) {
      return new GuidanceInjector_ComponentImpl(module);
    }

    private final class GuidanceInjector_ComponentImpl implements GuidanceInjector.Component {
      private final GuidanceInjector.GuidanceModule module;

      private GuidanceInjector_ComponentImpl(GuidanceInjector.GuidanceModule module) {
        this.module = Preconditions.checkNotNull(module);
      }

      /**
       * A new RouteMapService per call over the activity's cached MapProxy.
       */
      private RouteMapService getRouteMapService() {
        return new RouteMapService(mapProxyProvider.get(), DaggerApplicationComponent.this.settingsServiceProvider.get(),
            DaggerApplicationComponent.this.masstransitServiceProvider.get(), DaggerApplicationComponent.this.contextProvider.get());
      }

      /**
       * The guidance navigator is package-private, so it is reached through its factory.
       */
      private GuidanceNavigator getGuidanceNavigator() {
        // The arguments holder is passed as a lambda provider, so the per-activity holder is
        // fetched only when the factory asks for it.
        return GuidanceNavigator_Factory.create(provideActivityProvider, DaggerApplicationComponent.this.requestDispatcherProvider, rootNavigatorProvider,
            () -> getRouteDetailsArgumentsHolder()).get();
      }

      @Override
      public void inject(MassTransitGuidanceFragment fragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // One hotspot use case, GPS repository and award service are fetched or created once here
        // and shared by AlarmService and the presenter.
        GuidanceInjector.AlarmModule alarmModule = new GuidanceInjector.AlarmModule();
        GetHotspotUsecase getHotspotUsecase = alarmModule.provideGetHotspotUsecase(new HotspotRepo(DaggerApplicationComponent.this.masstransitServiceProvider.get()));
        GpsEventsRepo gpsEventsRepo = DaggerApplicationComponent.this.gpsEventsRepoProvider.get();
        AwardService awardService = DaggerApplicationComponent.this.awardServiceProvider.get();
        // The same settings helper goes to the presenter and to the module's settings use case.
        SystemSettingsHelper settingsHelper = getSystemSettingsHelper();
        AlarmService alarmService = DaggerApplicationComponent.this.alarmService(getHotspotUsecase, gpsEventsRepo, awardService);
        // Route and position come from the guidance module. A new pending action repository is
        // made for each presenter.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, module.providePresenter(new MassTransitGuidancePresenter(
            module.provideNavigator(getGuidanceNavigator()), getRouteMapService(), module.provideRoute(), alarmService,
            DaggerApplicationComponent.this.settingsServiceProvider.get(), permissionHelperProvider.get(), settingsHelper, getHotspotUsecase,
            alarmModule.provideAlarmNotifier(context), awardService, module.providesSettingsUseCase(settingsHelper), gpsEventsRepo, mapProxyProvider.get(),
            getBackNotificationService(), module.providePosition(), AlarmPendingActionRepository_Factory.create().get())));
      }

      @Override
      public void inject(PedestrianGuidanceFragment fragment) {
        // The pedestrian presenter needs no alarm parts: it takes settings, a navigator, the map,
        // the route, a route map service and the position.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, module.providePedestrianGuidancePresenter(new PedestrianGuidancePresenter(
            DaggerApplicationComponent.this.settingsServiceProvider.get(), getGuidanceNavigator(), mapProxyProvider.get(), module.provideRoute(),
            getRouteMapService(), module.providePosition())));
      }
    }

    private final class NewsFeedInjector_ComponentImpl implements NewsFeedInjector.Component {
      private final NewsFeedInjector.Module module;

      private NewsFeedInjector_ComponentImpl(NewsFeedInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(NewsFeedFragment fragment) {
        // The feed entry comes from the module through its factory's get().
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new NewsFeedPresenter(DaggerApplicationComponent.this.settingsServiceProvider.get(),
            new NewsFeedNavigator(rootNavigatorProvider.get()), getBackNotificationService(), NewsFeedInjector_Module_ProvideFeedEntryFactory.create(module).get()));
      }
    }

    private final class RouteVehicleFiltersInjector_ComponentImpl implements RouteVehicleFiltersInjector.Component {
      @Override
      public void inject(RouteVehicleFiltersFragment fragment) {
        // Both filter screens receive the same cached VehicleFiltersRepository, which route setup
        // also reads.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, RouteVehicleFiltersPresenter_Factory.newInstance(
            DaggerApplicationComponent.this.vehicleFiltersRepositoryProvider.get(), new RouteVehicleFiltersNavigator(rootNavigatorProvider.get()),
            DaggerApplicationComponent.this.settingsServiceProvider.get()));
      }
    }

    private final class VehicleFiltersInjector_ComponentImpl implements VehicleFiltersInjector.Component {
      @Override
      public void inject(VehicleFiltersFragment fragment) {
        // Unlike its route counterpart, this fragment takes its presenter through its own members
        // injector.
        VehicleFiltersFragment_MembersInjector.injectPresenter(fragment, VehicleFiltersPresenter_Factory.create(
            DaggerApplicationComponent.this.vehicleFiltersRepositoryProvider.get(), new VehicleFiltersNavigator(rootNavigatorProvider.get()),
            DaggerApplicationComponent.this.settingsServiceProvider.get()));
      }
    }

    private final class Transport2MapsEmergencyInjector_ComponentImpl implements Transport2MapsEmergencyInjector.Component {
      private final Transport2MapsEmergencyInjector.Module module;

      private Transport2MapsEmergencyInjector_ComponentImpl(Transport2MapsEmergencyInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(Transport2MapsEmergencyFragment fragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The emergency screen takes its args from the module and shares the activity's status bar
        // controller.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, new Transport2MapsEmergencyPresenter(context, module.getArgs(),
            new Transport2MapsEmergencyNavigator(context, rootNavigatorProvider.get()), statusBarControllerProvider.get(),
            new Transport2MapsEmergencyAnalytics(context)));
      }
    }

    private final class Transport2MapsRotationInjector_ComponentImpl implements Transport2MapsRotationInjector.Component {
      private final Transport2MapsRotationInjector.Module module;

      private Transport2MapsRotationInjector_ComponentImpl(Transport2MapsRotationInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(Transport2MapsRotationFragment sceneFragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The rotation step comes from the module; the navigator pairs the root navigator with a
        // new survey navigator.
        BaseMvpFragment_MembersInjector.injectPresenter(sceneFragment, new Transport2MapsRotationPresenter(context, module.getStep(),
            new Transport2MapsRotationNavigator(rootNavigatorProvider.get(), getTransport2MapsSurveyNavigator()), statusBarControllerProvider.get(),
            new Transport2MapsRotationAnalytics(context)));
      }
    }

    private AdvertiserFactory getAdvertiserFactory() {
      // Delegates to the outer component, so each call still makes a new AdvertiserFactory.
      return DaggerApplicationComponent.this.advertiserFactory();
    }

    @Override
    public AchievementDetailsInjector.Component createComponent(AchievementDetailsInjector.Module module) {
      return new AchievementDetailsInjector_ComponentImpl(module);
    }

    @Override
    public RoadEventAddInjector.Component createComponent(RoadEventAddInjector.Module module) {
      return new RoadEventAddInjector_ComponentImpl();
    }

    @Override
    public RoadEventCardInjector.Component createComponent(RoadEventCardInjector.Module module) {
      return new RoadEventCardInjector_ComponentImpl(module);
    }

    private final class AchievementDetailsInjector_ComponentImpl implements AchievementDetailsInjector.Component {
      private final AchievementDetailsInjector.Module module;

      private AchievementDetailsInjector_ComponentImpl(AchievementDetailsInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(AchievementDetailsFragment fragment) {
        // The dispatcher is set before the presenter; the navigator reaches its dialog fragment
        // through the module.
        AchievementDetailsFragment_MembersInjector.injectRequestDispatcher(fragment, DaggerApplicationComponent.this.requestDispatcherProvider.get());
        AchievementDetailsFragment_MembersInjector.injectPresenter(fragment, new AchievementDetailsPresenter(
            AchievementDetailsInjector_Module_ProvideAchievementFactory.provideAchievement(module),
            new AchievementDetailsNavigator(AchievementDetailsInjector_Module_ProvideDialogFragmentFactory.provideDialogFragment(module), activityAuthHelperProvider.get()),
            DaggerApplicationComponent.this.userManagerProvider.get()));
      }
    }

    private final class RoadEventAddInjector_ComponentImpl implements RoadEventAddInjector.Component {
      @Override
      public void inject(RoadEventAddFragment target) {
        // The fragment and the repository receive the same cached award service.
        RoadEventAddFragment_MembersInjector.injectAwardService(target, DaggerApplicationComponent.this.awardServiceProvider.get());
        RoadEventAddFragment_MembersInjector.injectRequestDispatcher(target, DaggerApplicationComponent.this.requestDispatcherProvider.get());
        // The repository combines a MapKit road events manager with the camera controller,
        // settings and awards.
        BaseMvpFragment_MembersInjector.injectPresenter(target, RoadEventAddInjector.Module.providePresenter(new RoadEventAddPresenter(
            new RoadEventAddRepository(DaggerApplicationComponent.this.contextProvider.get(),
                MapKitModule_ProviderRoadEventsManagerFactory.provideRoadEventsManager(DaggerApplicationComponent.this.mapKitProvider.get()),
                cameraControllerProvider.get(), DaggerApplicationComponent.this.settingsServiceProvider.get(),
                DaggerApplicationComponent.this.awardServiceProvider.get()),
            new RoadEventAddNavigator(rootNavigatorProvider.get()))));
      }
    }

    private final class RoadEventCardInjector_ComponentImpl implements RoadEventCardInjector.Component {
      private final RoadEventCardInjector.Module module;

      private RoadEventCardInjector_ComponentImpl(RoadEventCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(RoadEventCardFragment fragment) {
        // The GeoModel is read once and given to both the repository and the presenter.
        GeoModel geoModel = RoadEventCardInjector_Module_ProvideGeoModelFactory.provideGeoModel(module);
        // The fragment gets the shared main MapProxy, while the presenter gets a map wrapper from
        // the map controller.
        RoadEventCardFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, RoadEventCardInjector_Module_ProvidePresenterFactory.proxyProvidePresenter(
            new RoadEventCardPresenter(MapModule_ProvideMapWrapperFactory.provideMapWrapper(mapControllerProvider.get()),
                new RoadEventCardRepository(DaggerApplicationComponent.this.contextProvider.get(), geoModel, DaggerApplicationComponent.this.userManagerProvider.get(),
                    MapKitModule_ProviderRoadEventsManagerFactory.provideRoadEventsManager(DaggerApplicationComponent.this.mapKitProvider.get()),
                    getAdvertiserFactory()),
                new RoadEventCardNavigator(provideActivityProvider.get(), activityAuthHelperProvider.get(), rootNavigatorProvider.get()),
                cardStateListenerProvider.get(), geoModel, DaggerApplicationComponent.this.gdprModeProvider.get(), statusBarControllerProvider.get())));
      }
    }

    @Override
    public MapRootInjector.Component createComponent(MapRootInjector.Module module) {
      return new MapRootInjector_ComponentImpl(module);
    }

    /**
     * The map screen: its presenter and the fragment share one search map service and one
     * transport map service.
     */
    private final class MapRootInjector_ComponentImpl implements MapRootInjector.Component {
      private final MapRootInjector.Module module;

      private MapRootInjector_ComponentImpl(MapRootInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(MapRootFragment fragment) {
        // Collaborators are read once into locals so this screen's parts share instances. For the
        // new objects, such as the search and transport map services, only these locals keep
        // presenter and fragment on one object.
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        SettingsService settingsService = DaggerApplicationComponent.this.settingsServiceProvider.get();
        UserManager userManager = DaggerApplicationComponent.this.userManagerProvider.get();
        LocationService locationService = DaggerApplicationComponent.this.locationServiceProvider.get();
        RootNavigator rootNavigator = rootNavigatorProvider.get();
        ScreenChangesNotifier screenChangesNotifier = screenChangesNotifierProvider.get();
        MapProxy mapProxy = mapProxyProvider.get();
        MapsForwardService mapsForwardService = DaggerApplicationComponent.this.mapsForwardServiceProvider.get();
        // The search map service pairs a new presenter, on the shared query manager and search
        // state, with the cached search layer.
        SearchMapService searchMapService = new SearchMapService(new SearchMapPresenter(searchQueryManagerProvider.get(), new SearchMapNavigator(rootNavigator),
            GeoObjectTypeParser.INSTANCE, sharedSearchStateProvider.get()), searchLayerProvider.get());
        // Both get() calls on the layer provider return the cached layer, so the service and its
        // presenter draw on one layer.
        TransportMapService transportMapService = new TransportMapService(transportLayerProvider.get(), new TransportMapPresenter(new TransportMapNavigator(rootNavigator),
            DaggerApplicationComponent.this.awardServiceProvider.get(), mapProxy, transportLayerProvider.get(), settingsService));
        // One analytics sender is shared by camera controls, traffic controls and the map root
        // analytics.
        CameraControlsAnalyticsSender cameraControlsAnalyticsSender = new CameraControlsAnalyticsSender(rootNavigator);
        // The distance filter is shared by route suggests and place suggests.
        RoutePointsDistanceFilter distanceFilter = new RoutePointsDistanceFilter(DistanceProvider.INSTANCE);
        SavedPlaceRepository savedPlaceRepository = DaggerApplicationComponent.this.savedPlaceRepositoryProvider.get();
        // Route suggests assemble place, POI and search suggestion interactors. The best travel
        // time interactor gets three new routers.
        RouteSuggestsPresenter routeSuggestsPresenter = new RouteSuggestsPresenter(DaggerApplicationComponent.this.resourceProvider.get(),
            DaggerApplicationComponent.this.schedulerProvider.get(), locationService, distanceFilter, DaggerApplicationComponent.this.appStateNotifierProvider.get(),
            screenChangesNotifier, new RouteSuggestsNavigator(rootNavigator), userManager,
            new PlaceSuggestsInteractor(savedPlaceRepository, new BestTravelTimeInteractor(TimeProvider.INSTANCE, DaggerApplicationComponent.this.getRxMasstransitRouter(),
                DaggerApplicationComponent.this.getRxPedestrianRouter(), DaggerApplicationComponent.this.getRxDrivingRouter()),
                DaggerApplicationComponent.this.networkInfoProvider.get(), distanceFilter),
            new AddPlaceInteractor(provideActivityProvider.get(), activityAuthHelperProvider.get(), rootNavigator, savedPlaceRepository, channelProviderProvider.get(),
                DaggerApplicationComponent.this.resourceProvider.get()),
            new SearchSuggestsInteractor(DaggerApplicationComponent.this.regionSettingsProvider.get(), DaggerApplicationComponent.this.dataSyncManagerProvider.get()),
            new PoiSuggestsInteractor(DaggerApplicationComponent.this.regionSettingsProvider.get()),
            new RouteSuggestsAnalyticsSender(userManager, new TaxiAppAvailabilityChecker(context, DaggerApplicationComponent.this.taxiManagerProvider.get())));
        // The presenter receives the drawer presenter stored for this activity and a navigator
        // wrapped by the module.
        MapRootPresenter presenter = new MapRootPresenter(
            new CameraControlsPresenter(mapProxy, locationService, settingsService, screenChangesNotifier, permissionHelperProvider.get(), cameraControlsAnalyticsSender),
            new TrafficControlsPresenter(mapProxy, settingsService, DaggerApplicationComponent.this.featureManagerProvider.get(), screenChangesNotifier,
                DaggerApplicationComponent.this.countryDetectorProvider.get(), cameraControlsAnalyticsSender),
            new FavoritesControlsPresenter(settingsService, userManager, getFavoritesInteractor(), screenChangesNotifier),
            routeSuggestsPresenter, screenChangesNotifier, module.provideNavigator(new MapRootNavigator(rootNavigator)), sharedSearchStateProvider.get(),
            getDrawerPresenter(), searchMapService, transportMapService, MapModule_ProvideMapWrapperFactory.provideMapWrapper(mapControllerProvider.get()),
            new MapRootAnalyticsSender(cameraControlsAnalyticsSender),
            new MapsForwardControlsPresenter(mapsForwardService, screenChangesNotifier, new MapsForwardControlsNavigator(context)),
            new MapsForwardPanelPresenter(mapsForwardService, screenChangesNotifier, new MapsForwardPanelNavigator(context)),
            new ShowcaseCardPresenter(new ShowcaseCardNavigator(rootNavigator, getTransport2MapsSurveyNavigator()), getBackNotificationService(),
                new Transport2MapsShowcaseAnalytics(context), screenChangesNotifier, statusBarControllerProvider.get(),
                DaggerApplicationComponent.this.showcaseCardServiceProvider.get(), DaggerApplicationComponent.this.mapsForwardShowcaseExperimentProvider.get()));
        // Built for the fragment only; its presenter is not part of MapRootPresenter.
        MapRootFragment_MembersInjector.injectVelobikeMapService(fragment, new VelobikeMapService(velobikeLayerProvider.get(),
            new VelobikeMapPresenter(DaggerApplicationComponent.this.searchServiceProvider.get(), settingsService, cameraControllerProvider.get(),
                new VelobikeMapNavigator(rootNavigator))));
        MapRootFragment_MembersInjector.injectSearchMapService(fragment, searchMapService);
        // Built through its factory, with a fixed provider for a new presenter and the cached stop
        // and place layer providers.
        MapRootFragment_MembersInjector.injectMapLayersService(fragment, MapLayersService_Factory.create(InstanceFactory.create(new MapLayersPresenter(mapProxy, new MapLayersNavigator(rootNavigator),
            savedPlaceRepository, GeoObjectTypeParser.INSTANCE, MapLayersAnalyticsSender.INSTANCE, rootNavigator, settingsService,
            DaggerApplicationComponent.this.dataSyncManagerProvider.get())), stopLayersProvider, placeLayerProvider).get());
        MapRootFragment_MembersInjector.injectTransportMapService(fragment, transportMapService);
        // The same cached filter service that each transport card's presenter receives.
        MapRootFragment_MembersInjector.injectTransportFilterMapService(fragment, transportFilterMapServiceProvider.get());
        MapRootFragment_MembersInjector.injectRoadEventMapService(fragment, new RoadEventMapService(cameraControllerProvider.get(), mapProxy, settingsService, rootNavigator));
        MapRootFragment_MembersInjector.injectMapContextMenuService(fragment, new MapContextMenuService(mapProxy, rootNavigator, settingsService));
        // The fragment receives the process-wide session stats collector, which the map controller
        // factory also receives.
        MapRootFragment_MembersInjector.injectSessionStatsCollector(fragment, DaggerApplicationComponent.this.sessionStatsCollectorProvider.get());
        MapRootFragment_MembersInjector.injectMapProxy(fragment, mapProxy);
        // The module wraps the presenter last, after all fragment fields are set.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, module.providePresenter(presenter));
      }
    }

    private ArrivalViewAppearanceProvider getArrivalViewAppearanceProvider() {
      // A new provider per call over the context and the cached server time.
      return new ArrivalViewAppearanceProvider(DaggerApplicationComponent.this.contextProvider.get(), DaggerApplicationComponent.this.serverTimeProvider.get());
    }

    /**
     * The taxi suggestions of the stop card: a ride to a saved place, the underground, a recent
     * address or a landmark, each priced over the driving route.
     */
    private TaxiOnStopCardUseCase getTaxiOnStopCardUseCase() {
      // The taxi manager, saved places and one route distance use case are shared by all four ride
      // use cases.
      TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
      SavedPlaceRepository savedPlaceRepository = DaggerApplicationComponent.this.savedPlaceRepositoryProvider.get();
      // One driving router serves every taxi distance in this graph.
      TaxiRouteDistanceUseCase taxiRouteDistanceUseCase = new TaxiRouteDistanceUseCase(DaggerApplicationComponent.this.getRxDrivingRouter());
      // The underground ride also gets a pedestrian distance use case with its own pedestrian
      // router.
      return new TaxiOnStopCardUseCase(new TaxiFeaturesExperiment(DaggerApplicationComponent.this.experimentsManagerProvider.get()), taxiManager,
          DaggerApplicationComponent.this.featureManagerProvider.get(),
          new TaxiSuggestsUseCase(TimeProvider.INSTANCE, DaggerApplicationComponent.this.serverTimeProvider.get(), savedPlaceRepository,
              new TaxiRideToSavedPlaceUseCase(taxiManager, taxiRouteDistanceUseCase, savedPlaceRepository),
              new TaxiRideToUndergroundUseCase(taxiManager, taxiRouteDistanceUseCase,
                  new UndergroundStationsRepository(DaggerApplicationComponent.this.searchServiceProvider.get()),
                  new PedestrianRouteDistanceUseCase(DaggerApplicationComponent.this.getRxPedestrianRouter())),
              new TaxiRideToRecentAddressUseCase(taxiManager, taxiRouteDistanceUseCase,
                  new RouteAddressHistoryRepository(DaggerApplicationComponent.this.dataSyncManagerProvider.get())),
              new TaxiRideToLandmarkUseCase(taxiManager, taxiRouteDistanceUseCase)),
          DaggerApplicationComponent.this.regionSettingsProvider.get());
    }

    @Override
    public StopCardFragment.Injectors.Component createComponent(StopCardFragment.Injectors.Module module) {
      return new StopCardInjectors_ComponentImpl(module);
    }

    @Override
    public TransportCardInjector.Component createComponent(TransportCardInjector.Module module) {
      return new TransportCardInjector_ComponentImpl(module);
    }

    private final class StopCardInjectors_ComponentImpl implements StopCardFragment.Injectors.Component {
      private final StopCardFragment.Injectors.Module module;

      private StopCardInjectors_ComponentImpl(StopCardFragment.Injectors.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(StopCardFragment fragment) {
        // Both Application and Context are read: bookmark storage and promo ads use the
        // Application, while analytics and taxi checks use the context.
        Application application = DaggerApplicationComponent.this.applicationProvider.get();
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The stop model feeds the transport repository, the presenter and the analytics sender.
        StopModel stopModel = module.getStopModel();
        // The interactor bundles stop transport, bookmark visibility, adverts, promo ads, taxi
        // ordering and taxi suggestions, and a new one is made per fragment.
        StopCardInteractor interactor = new StopCardInteractor(new StopTransportRepository(stopModel,
                module.provideStopTransportDataSync(DaggerApplicationComponent.this.dataSyncManagerProvider.get()),
                DaggerApplicationComponent.this.masstransitServiceProvider.get(), DaggerApplicationComponent.this.regionSettingsProvider.get(),
                DaggerApplicationComponent.this.schedulerProvider.get()),
            new StopCardBookmarkVisibilityStorage(application), DaggerApplicationComponent.this.featureManagerProvider.get(), getAdvertiserFactory(),
            new PromoAdInteractor(application), new TaxiOnTopOrderProvider(DaggerApplicationComponent.this.serverTimeProvider.get()), getTaxiOnStopCardUseCase(),
            DaggerApplicationComponent.this.networkInfoProvider.get());
        // This cached taxi manager is the same instance that getTaxiOnStopCardUseCase used.
        TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
        StopCardFragment_MembersInjector.injectStopLayers(fragment, stopLayersProvider.get());
        StopCardFragment_MembersInjector.injectArrivalViewAppearanceProvider(fragment, getArrivalViewAppearanceProvider());
        StopCardFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        // mapProxyProvider is cached, so the fragment and the presenter receive one proxy.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new StopCardPresenter(stopModel, interactor,
            new StopCardNavigator(provideActivityProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get(),
                DaggerApplicationComponent.this.regionSettingsProvider.get(), taxiManager, rootNavigatorProvider.get()),
            mapProxyProvider.get(), DaggerApplicationComponent.this.settingsServiceProvider.get(), module.getSource(),
            new StopCardAnalyticsSender(stopModel, DaggerApplicationComponent.this.userManagerProvider.get(), new TaxiAppAvailabilityChecker(context, taxiManager),
                context.getResources()),
            cardStateListenerProvider.get(), statusBarControllerProvider.get(), getBackNotificationService(), new FollowYMapsAnalytics(context)));
      }
    }

    private final class TransportCardInjector_ComponentImpl implements TransportCardInjector.Component {
      private final TransportCardInjector.Module module;

      private TransportCardInjector_ComponentImpl(TransportCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(TransportCardFragment fragment) {
        // The model from the module is shared by the presenter and its interactor.
        TransportModel transportModel = TransportCardInjector_Module_ProvideTransportModelFactory.provideTransportModel(module);
        // One masstransit service is reused by the interactor and both repositories.
        MasstransitService masstransitService = DaggerApplicationComponent.this.masstransitServiceProvider.get();
        MapProxy mapProxy = mapProxyProvider.get();
        TransportCardFragment_MembersInjector.injectStopLayers(fragment, stopLayersProvider.get());
        TransportCardFragment_MembersInjector.injectTransportLayer(fragment, transportLayerProvider.get());
        TransportCardFragment_MembersInjector.injectMapProxy(fragment, mapProxy);
        TransportCardFragment_MembersInjector.injectServerTimeProvider(fragment, DaggerApplicationComponent.this.serverTimeProvider.get());
        // The presenter holds the same filter service instance as MapRootFragment.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, TransportCardInjector_Module_ProvidePresenterFactory.providePresenter(new TransportCardPresenter(
            transportModel,
            TransportCardInjector_Module_ProvideInteractorFactory.provideInteractor(new TransportCardInteractor(transportModel, masstransitService,
                new MasstransitLinesRepository(masstransitService), new MasstransitThreadsRepository(masstransitService),
                DaggerApplicationComponent.this.locationServiceProvider.get(), DaggerApplicationComponent.this.favoriteTransportRepositoryProvider.get(),
                DaggerApplicationComponent.this.schedulerProvider.get(), DaggerApplicationComponent.this.networkInfoProvider.get())),
            TransportCardInjector_Module_ProvideNavigatorFactory.provideNavigator(new TransportCardNavigator(rootNavigatorProvider.get(), provideActivityProvider.get())),
            mapProxy, transportFilterMapServiceProvider.get(),
            cardStateListenerProvider.get(), TransportCardInjector_Module_ProvideTransportViewSourceFactory.provideTransportViewSource(module),
            TransportCardInjector_Module_ProvideShowSourceFactory.provideShowSource(module), DaggerApplicationComponent.this.userManagerProvider.get(),
            new FollowYMapsAnalytics(DaggerApplicationComponent.this.contextProvider.get()), getBackNotificationService())));
      }
    }

    @Override
    public SearchListInjector.Component createComponent(SearchListInjector.Module module) {
      return new SearchListInjector_ComponentImpl(module);
    }

    @Override
    public SearchResultPlaceCardInjector.Component createComponent(SearchResultPlaceCardInjector.Module module) {
      return new SearchResultPlaceCardInjector_ComponentImpl(module);
    }

    @Override
    public UserPlacesCardInjector.Component createComponent(UserPlacesCardInjector.Module module) {
      return new UserPlacesCardInjector_ComponentImpl(module);
    }

    @Override
    public OrganizationCardFragment.OrganizationCardInjector.Component createComponent(OrganizationCardFragment.OrganizationCardInjector.Module module) {
      return new OrganizationCardInjector_ComponentImpl(module);
    }

    private final class SearchListInjector_ComponentImpl implements SearchListInjector.Component {
      private final SearchListInjector.Module module;

      private SearchListInjector_ComponentImpl(SearchListInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(SearchListFragment fragment) {
        // The fragment and its presenter both see the cached main MapProxy.
        SearchListFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        // Args come from the module through its factory; the search state and query manager are
        // the same ones the map root uses.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new SearchListPresenter(searchQueryManagerProvider.get(),
            new SearchListNavigator(rootNavigatorProvider.get()), mapProxyProvider.get(), SearchListInjector_Module_ProvideArgsFactory.create(module).get(),
            cardStateListenerProvider.get(), sharedSearchStateProvider.get(), statusBarControllerProvider.get(), GeoObjectTypeParser.INSTANCE,
            getBackNotificationService(), new SearchListAnalyticsSender()));
      }
    }

    private final class SearchResultPlaceCardInjector_ComponentImpl implements SearchResultPlaceCardInjector.Component {
      private final SearchResultPlaceCardInjector.Module module;

      private SearchResultPlaceCardInjector_ComponentImpl(SearchResultPlaceCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(SearchResultPlaceCardFragment fragment) {
        // The GeoModel goes to the presenter and its analytics sender.
        GeoModel geoModel = SearchResultPlaceCardInjector_Module_ProvideGeoModelFactory.provideGeoModel(module);
        // getMapPlaceInteractor builds a full route resolve chain for this card.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new SearchResultPlaceCardPresenter(geoModel,
            DaggerApplicationComponent.this.getMapPlaceInteractor(), searchLayerProvider.get(),
            SearchResultPlaceCardInjector_Module_ProvideSearchQueryTextFactory.provideSearchQueryText(module),
            new MapPlaceNavigator(provideActivityProvider.get(), rootNavigatorProvider.get()),
            new SearchResultPlaceCardAnalyticsSender(geoModel, SearchResultPlaceCardInjector_Module_ProvideOpenSourceFactory.provideOpenSource(module)),
            mapProxyProvider.get(), cameraControllerProvider.get(), sharedSearchStateProvider.get()));
      }
    }

    private final class UserPlacesCardInjector_ComponentImpl implements UserPlacesCardInjector.Component {
      private final UserPlacesCardInjector.Module module;

      private UserPlacesCardInjector_ComponentImpl(UserPlacesCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(UserPlacesCardFragment fragment) {
        // The place is read once for the presenter and its analytics.
        Place place = module.getPlace();
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new UserPlacesCardPresenter(place, placeLayerProvider.get(),
            DaggerApplicationComponent.this.savedPlaceRepositoryProvider.get(), new MapPlaceNavigator(provideActivityProvider.get(), rootNavigatorProvider.get()),
            DaggerApplicationComponent.this.getMapPlaceInteractor(), new UserPlacesCardAnalyticsSender(place), mapProxyProvider.get(),
            DaggerApplicationComponent.this.resourceProvider.get(), new FollowYMapsAnalytics(DaggerApplicationComponent.this.contextProvider.get()),
            sharedSearchStateProvider.get()));
      }
    }

    private final class OrganizationCardInjector_ComponentImpl implements OrganizationCardFragment.OrganizationCardInjector.Component {
      private final OrganizationCardFragment.OrganizationCardInjector.Module module;

      private OrganizationCardInjector_ComponentImpl(OrganizationCardFragment.OrganizationCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(OrganizationCardFragment fragment) {
        // The cached taxi manager goes to both navigator and interactor; the open source goes to
        // navigator and analytics.
        TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
        CardOpenSource cardOpenSource = module.getCardOpenSource();
        OrganizationCardFragment_MembersInjector.injectSearchLayer(fragment, searchLayerProvider.get());
        OrganizationCardFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        // The clipboard manager comes from a new ApplicationModule factory and is cast from its
        // provided type.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new OrganizationCardPresenter(module.getGeoModel(),
            OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory.create(module).get(),
            new OrganizationCardNavigator(provideActivityProvider.get(), rootNavigatorProvider.get(), taxiManager, cardOpenSource),
            new OrganizationCardInteractor(new OrganizationInfoResolver(DaggerApplicationComponent.this.searchManagerProvider.get()),
                DaggerApplicationComponent.this.locationServiceProvider.get(), taxiManager, DaggerApplicationComponent.this.getRouteResolveUseCase(),
                DistanceProvider.INSTANCE, new LocationPermissionAvailabilityProvider(DaggerApplicationComponent.this.applicationProvider.get())),
            new OrganizationCardAnalyticsSender(cardOpenSource), mapProxyProvider.get(),
            new ClipboardHelper((ClipboardManager) ApplicationModule_ClipboardManagerFactory.create(DaggerApplicationComponent.this.applicationModule).get()),
            statusBarControllerProvider.get(), DaggerApplicationComponent.this.resourceProvider.get(), DaggerApplicationComponent.this.schedulerProvider.get(),
            getBackNotificationService(), sharedSearchStateProvider.get(), module.getSearchQueryText(),
            new FollowYMapsAnalytics(DaggerApplicationComponent.this.contextProvider.get())));
      }
    }

    @Override
    public MapContextMenuInjector.Component createComponent(MapContextMenuInjector.Module module) {
      return new MapContextMenuInjector_ComponentImpl(module);
    }

    @Override
    public SearchSuggestInjector.Component createComponent(SearchSuggestInjector.Module module) {
      return new SearchSuggestInjector_ComponentImpl();
    }

    @Override
    public VelobikeCardInjector.Component createComponent(VelobikeCardInjector.Module module) {
      return new VelobikeCardInjector_ComponentImpl(module);
    }

    private final class MapContextMenuInjector_ComponentImpl implements MapContextMenuInjector.Component {
      private final MapContextMenuInjector.Module module;

      private MapContextMenuInjector_ComponentImpl(MapContextMenuInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(MapContextMenuFragment fragment) {
        // The fragment and the presenter share the cached map proxy.
        MapContextMenuFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        // The presenter reads the module's target, the route history and a point resolver over the
        // search service.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, MapContextMenuInjector_Module_ProvidePresenterFactory.providePresenter(new MapContextMenuPresenter(
            new RouteAddressHistoryRepository(DaggerApplicationComponent.this.dataSyncManagerProvider.get()), DaggerApplicationComponent.this.locationServiceProvider.get(),
            MapContextMenuInjector_Module_ProvideNavigatorFactory.provideNavigator(new MapContextMenuNavigator(provideActivityProvider.get(),
                activityAuthHelperProvider.get(), rootNavigatorProvider.get())),
            DaggerApplicationComponent.this.userManagerProvider.get(), new RoutePointResolver(DaggerApplicationComponent.this.searchServiceProvider.get()),
            DaggerApplicationComponent.this.gdprModeProvider.get(), cardStateListenerProvider.get(), statusBarControllerProvider.get(), mapProxyProvider.get(),
            DaggerApplicationComponent.this.contextProvider.get(), MapContextMenuInjector_Module_ProvideTargetFactory.provideTarget(module))));
      }
    }

    private final class SearchSuggestInjector_ComponentImpl implements SearchSuggestInjector.Component {
      @Override
      public void inject(SearchSuggestFragment fragment) {
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        // The banner experiment use case is built over the experiments manager, the global
        // preferences and TimeProvider.INSTANCE.
        BaseMvpFragment_MembersInjector.injectPresenter(fragment, SearchSuggestInjector_Module_ProvidePresenterFactory.providePresenter(new SearchSuggestPresenter(
            DaggerApplicationComponent.this.resourceProvider.get(), DaggerApplicationComponent.this.dataSyncManagerProvider.get(),
            DaggerApplicationComponent.this.awardServiceProvider.get(), searchQueryManagerProvider.get(), DaggerApplicationComponent.this.searchServiceProvider.get(),
            DaggerApplicationComponent.this.searchManagerProvider.get(), DaggerApplicationComponent.this.featureManagerProvider.get(), cameraControllerProvider.get(),
            SearchSuggestInjector_Module_ProvideNavigatorFactory.provideNavigator(new SearchSuggestNavigator(context, rootNavigatorProvider.get())),
            DaggerApplicationComponent.this.networkInfoProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get(), getBackNotificationService(),
            searchLayerProvider.get(), sharedSearchStateProvider.get(),
            new SearchTransportSuggestInteractor(DaggerApplicationComponent.this.favoriteTransportRepositoryProvider.get(),
                DaggerApplicationComponent.this.userManagerProvider.get()),
            new YMapsSearchBannerExperimentUseCase(SearchSuggestInjector_Module_ProvideFollowToMapsFromSearchExperimentFactory.provideFollowToMapsFromSearchExperiment(
                DaggerApplicationComponent.this.experimentsManagerProvider.get()), DaggerApplicationComponent.this.globalSharedPreferencesProvider.get(),
                TimeProvider.INSTANCE),
            GeoObjectTypeParser.INSTANCE, SearchSuggestsAnalyticsSender.INSTANCE, new FollowYMapsAnalytics(context))));
      }
    }

    private final class VelobikeCardInjector_ComponentImpl implements VelobikeCardInjector.Component {
      private final VelobikeCardInjector.Module module;

      private VelobikeCardInjector_ComponentImpl(VelobikeCardInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(VelobikeCardFragment velobikeCardFragment) {
        // The presenter is set first, then the layer and the proxy, all from this activity's
        // cached providers.
        VelobikeCardFragment_MembersInjector.injectPresenter(velobikeCardFragment, VelobikeCardInjector_Module_ProvidePresenterFactory.providePresenter(
            VelobikePresenter_Factory.newInstance(VelobikeCardInjector_Module_ProvideGeoModelFactory.provideGeoModel(module), cameraControllerProvider.get(),
                mapProxyProvider.get(), DaggerApplicationComponent.this.velobikeServiceProvider.get(), DaggerApplicationComponent.this.locationServiceProvider.get(),
                VelobikeCardInjector_Module_ProvideNavigatorFactory.provideNavigator(VelobikeCardNavigator_Factory.create(rootNavigatorProvider.get())),
                VelobikeFacade_Factory.newInstance(DaggerApplicationComponent.this.networkInfoProvider.get()), statusBarControllerProvider.get(),
                cardStateListenerProvider.get())));
        VelobikeCardFragment_MembersInjector.injectLayer(velobikeCardFragment, velobikeLayerProvider.get());
        VelobikeCardFragment_MembersInjector.injectMapProxy(velobikeCardFragment, mapProxyProvider.get());
      }
    }

    /**
     * Kept per activity once built. Guidance navigators, route setup and route details all take
     * this one instance.
     */
    private RouteDetailsArgumentsHolder routeDetailsArgumentsHolder;

    /**
     * The route screen stores the chosen route in the activity's file storage; the details screen
     * reads it back from there.
     */
    private RouteDetailsArgumentsHolder getRouteDetailsArgumentsHolder() {
      if (routeDetailsArgumentsHolder != null) return routeDetailsArgumentsHolder;
      // The serializers use two routers made here: a mass transit one from Transport and a driving
      // one from directions.
      return routeDetailsArgumentsHolder = new RouteDetailsArgumentsHolder(new RouteDetailsStorage(fileStorageProvider.get(),
          MapKitModule.getMasstransitRouteSerializer(MapKitModule.createMasstransitRouter(DaggerApplicationComponent.this.transportProvider.get())),
          MapKitModule.getDrivingRouteSerializer(MapKitModule.createDrivingRouter(MapKitModule.getDirections()))));
    }

    @Override
    public RouteSetupInjector.Component createComponent(RouteSetupInjector.Module module) {
      return new RouteSetupInjector_ComponentImpl(module);
    }

    @Override
    public RouteDetailsFragment.Injectors.Component createComponent(RouteDetailsFragment.Injectors.Module module) {
      return new RouteDetailsInjectors_ComponentImpl(module);
    }

    /**
     * The route's map and card share one arguments holder, which reads the route that the route
     * screen stored, and one wrapper of the main map proxy.
     */
    private final class RouteDetailsInjectors_ComponentImpl implements RouteDetailsFragment.Injectors.Component {
      private final RouteDetailsFragment.Injectors.Module module;

      private RouteDetailsInjectors_ComponentImpl(RouteDetailsFragment.Injectors.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(RouteDetailsFragment fragment) {
        TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
        DataSyncManager dataSyncManager = DaggerApplicationComponent.this.dataSyncManagerProvider.get();
        // The arguments holder and the navigator are shared by the map and card presenters.
        RouteDetailsArgumentsHolder argumentsHolder = getRouteDetailsArgumentsHolder();
        MapProxyWrapper mapProxyWrapper = module.provideMapProxyWrapper(mapProxyProvider.get());
        // One navigator, holding the cached taxi manager, serves both presenters.
        RouteDetailsNavigator navigator = new RouteDetailsNavigator(rootNavigatorProvider.get(), provideActivityProvider.get(), taxiManager);
        RouteDetailsFragment_MembersInjector.injectMapProxy(fragment, mapProxyProvider.get());
        RouteDetailsFragment_MembersInjector.injectArrivalViewAppearanceProvider(fragment, getArrivalViewAppearanceProvider());
        RouteDetailsFragment_MembersInjector.injectRootNavigator(fragment, rootNavigatorProvider.get());
        // The card interactor and its alarm settings each receive their own SystemSettingsHelper.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new RouteDetailsPresenter(
            new RouteMapPresenter(argumentsHolder, new FavoriteStopsRepository(dataSyncManager), new RouteElementFactory(), mapProxyWrapper, new JamsUpdater(),
                DaggerApplicationComponent.this.regionSettingsProvider.get(), navigator),
            new RouteCardPresenter(navigator, mapProxyWrapper, argumentsHolder, new RouteBookmarkRepository(dataSyncManager),
                DaggerApplicationComponent.this.userManagerProvider.get(), DaggerApplicationComponent.this.ratedRoutesRepositoryProvider.get(),
                DaggerApplicationComponent.this.settingsServiceProvider.get(), cardStateListenerProvider.get(),
                new RouteDetailsCardInteractor(DaggerApplicationComponent.this.masstransitServiceProvider.get(), getSystemSettingsHelper(),
                    new ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings(getSystemSettingsHelper())),
                permissionHelperProvider.get(), getBackNotificationService(), statusBarControllerProvider.get(),
                DaggerApplicationComponent.this.guidanceAlarmControllerProvider.get(),
                new TaxiAppAvailabilityChecker(DaggerApplicationComponent.this.contextProvider.get(), taxiManager),
                DaggerApplicationComponent.this.transportSettingsProvider.get(),
                new RouteDetailsSettingsStorage(DaggerApplicationComponent.this.globalSharedPreferencesProvider.get()))));
      }
    }

    private final class RouteSetupInjector_ComponentImpl implements RouteSetupInjector.Component {
      private final RouteSetupInjector.Module module;

      private RouteSetupInjector_ComponentImpl(RouteSetupInjector.Module module) {
        this.module = Preconditions.checkNotNull(module);
      }

      @Override
      public void inject(RouteSetupFragment fragment) {
        // Locals keep the taxi manager, search service and saved places consistent across the
        // presenter's parts.
        Context context = DaggerApplicationComponent.this.contextProvider.get();
        DataSyncManager dataSyncManager = DaggerApplicationComponent.this.dataSyncManagerProvider.get();
        UserManager userManager = DaggerApplicationComponent.this.userManagerProvider.get();
        TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
        SearchService searchService = DaggerApplicationComponent.this.searchServiceProvider.get();
        SavedPlaceRepository savedPlaceRepository = DaggerApplicationComponent.this.savedPlaceRepositoryProvider.get();
        // One experiment wrapper goes to BlockConverter and to the presenter.
        TaxiFeaturesExperiment taxiFeaturesExperiment = new TaxiFeaturesExperiment(DaggerApplicationComponent.this.experimentsManagerProvider.get());
        // This RouteModelFactory is shared by the favorite route resolvers; getRouteBuildUseCase
        // makes its own.
        RouteModelFactory routeModelFactory = new RouteModelFactory();
        RouteSetupFragment_MembersInjector.injectViewAppearanceProvider(fragment, getArrivalViewAppearanceProvider());
        // The navigator holds the per-activity arguments holder, the same one route details later
        // read.
        BasePresenterFragment_MembersInjector.injectPresenter(fragment, new RouteSetupPresenter(module.provideArgs(),
            module.provideNavigator(new RouteSetupNavigator(rootNavigatorProvider.get(), channelProviderProvider.get(), getRouteDetailsArgumentsHolder(),
                provideActivityProvider.get(), activityAuthHelperProvider.get(), taxiManager)),
            new RouteAddressHistoryRepository(dataSyncManager), savedPlaceRepository,
            new AddPlaceInteractor(provideActivityProvider.get(), activityAuthHelperProvider.get(), rootNavigatorProvider.get(), savedPlaceRepository,
                channelProviderProvider.get(), DaggerApplicationComponent.this.resourceProvider.get()),
            new FavoriteRoutesResolveUseCase(dataSyncManager, new ResolveRouteUriUseCase(DaggerApplicationComponent.this.getRxMasstransitRouter(),
                DaggerApplicationComponent.this.getRxPedestrianRouter(), searchService, routeModelFactory), routeModelFactory),
            DaggerApplicationComponent.this.getRouteBuildUseCase(),
            new UserLocationUseCase(DaggerApplicationComponent.this.locationServiceProvider.get(), new RoutePointResolver(searchService)),
            DaggerApplicationComponent.this.vehicleFiltersRepositoryProvider.get(), userManager, DaggerApplicationComponent.this.settingsServiceProvider.get(),
            new RouteCitiesInfoProvider(DaggerApplicationComponent.this.regionSettingsProvider.get()), new BlockConverter(context, taxiFeaturesExperiment),
            new GetForecastUseCase(DaggerApplicationComponent.this.masstransitServiceProvider.get()),
            new RouteSetupAnalyticsSender(userManager, new TaxiAppAvailabilityChecker(context, taxiManager)), getBackNotificationService(), taxiFeaturesExperiment,
            new FollowYMapsAnalytics(context)));
      }
    }

    /*
     * The older cards' graph (OverlayComponent, ZenKitManagerComponent): their hotspot and vehicle
     * overlays on the main map and the news feed's manager, made when an older card first asks.
     */
    private HotspotOverlay olderHotspotOverlay;
    /**
     * Made lazily once per activity component, like the hotspot overlay; both draw on the main map
     * obtained from the MapProxy's wrapper.
     */
    private VehicleOverlay olderVehicleOverlay;
    /**
     * The cached manager behind ZenFragment, stop opens and the hotspot overlay.
     */
    private ZenKitManager olderZenKitManager;

    /**
     * Created on first call over a new ZenTopView for the current activity.
     */
    private ZenKitManager getOlderZenKitManager() {
      if (olderZenKitManager == null) {
        olderZenKitManager = new ZenKitManager(new ZenTopView(provideActivityProvider.get()));
      }
      return olderZenKitManager;
    }

    /**
     * Creating it pulls in the process-wide RxTransportKit, the cached zen manager and a time zone
     * detector over server time.
     */
    private HotspotOverlay getOlderHotspotOverlay() {
      if (olderHotspotOverlay == null) {
        olderHotspotOverlay = new HotspotOverlay(provideActivityProvider.get(), DaggerApplicationComponent.this.dataSyncManagerProvider.get(),
            DaggerApplicationComponent.this.masstransitServiceProvider.get(), cameraControllerProvider.get(), mapProxyProvider.get().wrapper.getMap(),
            DaggerApplicationComponent.this.authServiceProvider.get(), DaggerApplicationComponent.this.getRxTransportKit(),
            new RxIncorrectTimeZoneDetector(new IncorrectTimeZoneDetector(DaggerApplicationComponent.this.contextProvider.get(),
                DaggerApplicationComponent.this.serverTimeProvider.get())), getOlderZenKitManager());
      }
      return olderHotspotOverlay;
    }

    /**
     * Same lazy pattern, over the activity, camera controller and main map.
     */
    private VehicleOverlay getOlderVehicleOverlay() {
      if (olderVehicleOverlay == null) {
        olderVehicleOverlay = new VehicleOverlay(provideActivityProvider.get(), cameraControllerProvider.get(), mapProxyProvider.get().wrapper.getMap());
      }
      return olderVehicleOverlay;
    }

    @Override
    public ZenKitManagerComponent createZenKitManagerComponent(ZenKitManagerModule module) {
      // Uses the manager the module provides rather than getOlderZenKitManager().
      return new OlderZenKitManagerComponent(ZenKitManagerModule_ProvideZenKitManagerFactory.create(module).get());
    }

    @Override
    public void inject(ZenFragment fragment) {
      // A throwaway component over the cached manager performs the injection.
      new OlderZenKitManagerComponent(getOlderZenKitManager()).inject(fragment);
    }

    @Override
    public StopOpenComponent createStopOpenComponent(StopOpenModule module) {
      // Delegates through a component over the same cached manager.
      return new OlderZenKitManagerComponent(getOlderZenKitManager()).createStopOpenComponent(module);
    }

    @Override
    public TransportOpenComponent createTransportOpenComponent(TransportOpenModule module) {
      // Each inject builds a repository over the process-wide transport kit, a new advertiser
      // factory and the cached overlays.
      return fragment -> {
        LocationService locationService = DaggerApplicationComponent.this.locationServiceProvider.get();
        TransportOpenRepository repository = new TransportOpenRepository(module.getTransportModel(), DaggerApplicationComponent.this.getRxTransportKit(),
            DaggerApplicationComponent.this.advertiserFactory(), locationService, getOlderHotspotOverlay(), getOlderVehicleOverlay());
        TransportOpenNavigator navigator = new TransportOpenNavigator(module.getActivity(), DaggerApplicationComponent.this.requestDispatcherProvider.get(),
            locationService);
        TransportOpenFragment_MembersInjector.create(InstanceFactory.create(module.providePresenter(new TransportOpenPresenter(repository, navigator))))
            .injectMembers(fragment);
      };
    }

    private final class OlderZenKitManagerComponent implements ZenKitManagerComponent {
      private final ZenKitManager zenKitManager;

      private OlderZenKitManagerComponent(ZenKitManager zenKitManager) {
        this.zenKitManager = zenKitManager;
      }

      @Override
      public void inject(ZenFragment fragment) {
        // The fragment receives a fixed provider of the held manager.
        ZenFragment_MembersInjector.create(InstanceFactory.create(zenKitManager)).injectMembers(fragment);
      }

      @Override
      public StopOpenComponent createStopOpenComponent(StopOpenModule module) {
        // Each inject builds a new repository, navigator and presenter for the stop being opened.
        return fragment -> {
          TaxiManager taxiManager = DaggerApplicationComponent.this.taxiManagerProvider.get();
          AuthService authService = DaggerApplicationComponent.this.authServiceProvider.get();
          DataSyncManager dataSyncManager = DaggerApplicationComponent.this.dataSyncManagerProvider.get();
          FeatureManager featureManager = DaggerApplicationComponent.this.featureManagerProvider.get();
          // The stop model is read twice from the module. The same DataSyncManager goes to the
          // stop data sync binding and to the presenter, and a new SettingsManager is made per
          // injection.
          StopOpenRepository repository = new StopOpenRepository(module.getStopModel(), module.provideStopOpenDataSync(dataSyncManager, module.getStopModel()),
              DaggerApplicationComponent.this.masstransitServiceProvider.get(), taxiManager, DaggerApplicationComponent.this.advertiserFactory(), zenKitManager,
              new SettingsManager(), featureManager);
          StopOpenNavigator navigator = new StopOpenNavigator(module.getActivity(), DaggerApplicationComponent.this.requestDispatcherProvider.get(),
              DaggerApplicationComponent.this.locationServiceProvider.get(), taxiManager, authService);
          // The presenter shares auth, data sync, the zen manager and features with the repository
          // and navigator, plus the cached hotspot overlay.
          StopOpenFragment_MembersInjector.create(InstanceFactory.create(module.providePresenter(new StopOpenPresenter(repository, navigator, authService,
              dataSyncManager, zenKitManager, getOlderHotspotOverlay(), cameraControllerProvider.get(), featureManager)))).injectMembers(fragment);
        };
      }
    }
  }
}
