/*
 * Writes each of the activity's injected dependencies straight into its fields, one static setter
 * per field, covering accounts, settings, location, features, navigation, map control and several
 * feature services. Each setter only assigns: it neither reads other fields nor checks its
 * argument. Call order among the setters therefore does not matter, and a null argument simply
 * leaves that field null. Because the assignments are direct, every target field in BusActivity
 * must be visible to this package rather than private, and making one private or renaming it
 * breaks the matching setter.
 */
package ru.yandex.yandexbus.inhouse.activity;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.blocking.BlockingService;
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler;
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider;
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.provider.FavoritesService;
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.transport2maps.Transport2MapsService;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter;
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityController;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class BusActivity_MembersInjector {
    /**
     * Until its setter runs, a field keeps its default of null, so code that reads it before
     * injection sees null.
     */
    public static void setUserManager(BusActivity busActivity, UserManager userManager) {
        busActivity.userManager = userManager;
    }

    /**
     * The auth helper and the user manager are stored independently; nothing here links the two,
     * so either can be supplied alone.
     */
    public static void setActivityAuthHelper(BusActivity busActivity, ActivityAuthHelper activityAuthHelper) {
        busActivity.activityAuthHelper = activityAuthHelper;
    }

    public static void setSettingsService(BusActivity busActivity, SettingsService settingsService) {
        busActivity.settingsService = settingsService;
    }

    /**
     * Stores the LocationService reference; FeedbackActivity.createIntent takes this same type to
     * read the user's current position.
     */
    public static void setLocationService(BusActivity busActivity, LocationService locationService) {
        busActivity.locationService = locationService;
    }

    /**
     * DataSyncManager comes from the maps toolkit rather than the app packages; only the reference
     * is kept.
     */
    public static void setDataSyncManager(BusActivity busActivity, DataSyncManager dataSyncManager) {
        busActivity.dataSyncManager = dataSyncManager;
    }

    public static void setFeatureManager(BusActivity busActivity, FeatureManager featureManager) {
        busActivity.featureManager = featureManager;
    }

    public static void setAwardService(BusActivity busActivity, AwardService awardService) {
        busActivity.awardService = awardService;
    }

    public static void setLongSessionInfoProvider(BusActivity busActivity, LongSessionInfoProvider longSessionInfoProvider) {
        busActivity.longSessionInfoProvider = longSessionInfoProvider;
    }

    /**
     * The camera controller is held apart from the MapController set further down, and this class
     * does not relate the two.
     */
    public static void setCameraController(BusActivity busActivity, CameraController cameraController) {
        busActivity.cameraController = cameraController;
    }

    public static void setSearchLibVisibilityController(BusActivity busActivity , SearchLibVisibilityController searchLibVisibilityController) {
        busActivity.searchLibVisibilityController = searchLibVisibilityController;
    }

    public static void setPermissionHelper(BusActivity busActivity, PermissionHelper permissionHelper) {
        busActivity.permissionHelper = permissionHelper;
    }

    public static void setIntroService(BusActivity busActivity, IntroService introService) {
        busActivity.introService = introService;
    }

    /**
     * Country detection, country-based feature settings and GDPR mode live in three separate
     * fields, and setting one does not fill the others.
     */
    public static void setCountryDetector(BusActivity busActivity, CountryDetector countryDetector) {
        busActivity.countryDetector = countryDetector;
    }

    public static void setFeatureCountryProvider(BusActivity busActivity, FeatureCountryProvider featureCountryProvider) {
        busActivity.featureCountryProvider = featureCountryProvider;
    }

    /**
     * Screen-change notification and root navigation are separate navigation objects, each
     * injected by its own call.
     */
    public static void setScreenChangesNotifier(BusActivity busActivity , ScreenChangesNotifier screenChangesNotifier) {
        busActivity.screenChangesNotifier = screenChangesNotifier;
    }

    public static void setStatusBarController(BusActivity busActivity, StatusBarController statusBarController) {
        busActivity.statusBarController = statusBarController;
    }

    public static void setRootNavigator(BusActivity busActivity, RootNavigator rootNavigator) {
        busActivity.rootNavigator = rootNavigator;
    }

    public static void setIntentHandler(BusActivity busActivity, IntentHandler intentHandler) {
        busActivity.intentHandler = intentHandler;
    }

    /**
     * The alarm presenter and the guidance alarm controller are distinct objects, each kept in its
     * own field.
     */
    public static void setAlarmPresenter(BusActivity busActivity, AlarmPresenter alarmPresenter) {
        busActivity.alarmPresenter = alarmPresenter;
    }

    public static void setGuidanceAlarmController(BusActivity busActivity, GuidanceAlarmController guidanceAlarmController) {
        busActivity.guidanceAlarmController = guidanceAlarmController;
    }

    public static void setDrawerPresenter(BusActivity busActivity, DrawerPresenter drawerPresenter) {
        busActivity.drawerPresenter = drawerPresenter;
    }

    /**
     * Only stores the EULA settings object on the activity; screens of that feature are injected
     * separately through EulaInjector in the component.
     */
    public static void setEulaSettings(BusActivity busActivity, EulaSettings eulaSettings) {
        busActivity.eulaSettings = eulaSettings;
    }

    public static void setGdprModeProvider(BusActivity busActivity, GdprModeProvider gdprModeProvider) {
        busActivity.gdprModeProvider = gdprModeProvider;
    }

    /**
     * NetworkInfoProvider is the same type ConnectivitySnackbar subscribes to for network events;
     * the activity gets its own reference here.
     */
    public static void setNetworkInfoProvider(BusActivity busActivity, NetworkInfoProvider networkInfoProvider) {
        busActivity.networkInfoProvider = networkInfoProvider;
    }

    public static void setUnsupportedCityController(BusActivity busActivity, UnsupportedCityController unsupportedCityController) {
        busActivity.unsupportedCityController = unsupportedCityController;
    }

    /**
     * Receives a MapController, the type from which BusActivityInjector.Module takes the main map
     * proxy via MapScope.MAIN; whether the two instances match depends on the injecting graph.
     */
    public static void setMapController(BusActivity busActivity, MapController mapController) {
        busActivity.mapController = mapController;
    }

    public static void setServerTimeProvider(BusActivity busActivity, ServerTimeProvider serverTimeProvider) {
        busActivity.serverTimeProvider = serverTimeProvider;
    }

    /**
     * Stores FavoritesService on the activity; favorites screens get their dependencies through
     * FavoritesInjector in the component instead.
     */
    public static void setFavoritesService(BusActivity busActivity, FavoritesService favoritesService) {
        busActivity.favoritesService = favoritesService;
    }

    public static void setMapsForwardService(BusActivity busActivity, MapsForwardService mapsForwardService) {
        busActivity.mapsForwardService = mapsForwardService;
    }

    /**
     * The maps-forward, blocking and Transport2Maps services belong to features whose screen
     * injectors also appear in BusActivityInjector.Component.
     */
    public static void setBlockingService(BusActivity busActivity, BlockingService blockingService) {
        busActivity.blockingService = blockingService;
    }

    public static void setTransport2MapsService(BusActivity busActivity, Transport2MapsService transport2MapsService) {
        busActivity.transport2MapsService = transport2MapsService;
    }
}
