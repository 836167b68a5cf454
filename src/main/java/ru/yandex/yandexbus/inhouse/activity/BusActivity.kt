/*
 * Runs the app's main screen. It builds the activity's DI component, restores or resets the root
 * navigation stack, places the map camera, and chains the intro, the EULA and the startup checks
 * before a launch intent is handed to RootNavigator. Subscriptions are grouped by how long they
 * live: startup, map and message-bar ones last until onDestroy, and resume ones last until
 * onPause. introCompleted decides whether onNewIntent routes intents. shouldSavePosition is fixed
 * in onCreate and decides whether onPause writes the camera to the preferences that
 * setDefaultMapPosition reads on the next creation.
 */
package ru.yandex.yandexbus.inhouse.activity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.mapview.MapView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.blocking.BlockingService
import ru.yandex.yandexbus.inhouse.common.intent.IntentHandler
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.common.view.CustomDrawerLayout
import ru.yandex.yandexbus.inhouse.di.InjectorProvider
import ru.yandex.yandexbus.inhouse.di.component.OverlayComponent
import ru.yandex.yandexbus.inhouse.di.component.ZenKitManagerComponent
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule
import ru.yandex.yandexbus.inhouse.di.module.MapModule
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule
import ru.yandex.yandexbus.inhouse.extensions.filterNotNull
import ru.yandex.yandexbus.inhouse.extensions.firstOnly
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.intro.IntroService
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings
import ru.yandex.yandexbus.inhouse.map.MapController
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService
import ru.yandex.yandexbus.inhouse.metrics.StartupRecorder
import ru.yandex.yandexbus.inhouse.metrics.getTimesRecording
import ru.yandex.yandexbus.inhouse.navigation.ExtendedLifecycleInfoProvider
import ru.yandex.yandexbus.inhouse.navigation.NavigationRequest
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator.Companion.isMapOrCardScreen
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.provider.FavoritesService
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.award.LocationAwardEvent
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.country.Country
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector
import ru.yandex.yandexbus.inhouse.service.location.country.GdprModeProvider
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.timezone.IncorrectTimeZoneDetector
import ru.yandex.yandexbus.inhouse.timezone.RxIncorrectTimeZoneDetector
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport2maps.Transport2MapsService
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmPresenter
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerPresenter
import ru.yandex.yandexbus.inhouse.ui.main.drawer.DrawerView
import ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity.UnsupportedCityController
import ru.yandex.yandexbus.inhouse.utils.CityMapper
import ru.yandex.yandexbus.inhouse.utils.EventLogger
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.showsMap
import ru.yandex.yandexbus.inhouse.utils.ui.doOnLayout
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions
import ru.yandex.yandexbus.inhouse.view.mapcontrols.messagebar.MessageBarPositionAnimator

import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.UtilityFunctions
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class BusActivity : BaseActivity(), InjectorProvider, ExtendedLifecycleInfoProvider {

    /**
     * Bound in onCreate from the inflated layout. It is the same MapView that MapModule gives to
     * the DI graph.
     */
    lateinit var map: MapView
    private lateinit var drawerLayout: CustomDrawerLayout

    private lateinit var drawerView: DrawerView
    /**
     * Built before super.onCreate and later returned by getInjector. Anything that asks for it
     * earlier hits an uninitialized lateinit.
     */
    private lateinit var activityComponent: BusActivityInjector.Component

    /**
     * Lives until onDestroy, which unsubscribes it for good. Per RxJava 1 CompositeSubscription
     * rules, anything added after that is unsubscribed at once.
     */
    private val startupSubscriptions = CompositeSubscription()
    private val pauseSubscriptions = CompositeSubscription()
    private val messageBarSubscriptions = CompositeSubscription()
    /**
     * Filled in onResume and cleared in onPause. clear keeps the composite usable, so the next
     * onResume can add to it again.
     */
    private val resumeSubscriptions = CompositeSubscription()
    /**
     * Holds the two region/location subscriptions from setDefaultMapPosition and is cleared in
     * onDestroy.
     */
    private val mapSubscriptions = CompositeSubscription()

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var activityAuthHelper: ActivityAuthHelper
    @Inject lateinit var introService: IntroService
    @Inject lateinit var rootNavigator: RootNavigator
    @Inject lateinit var screenChangesNotifier: ScreenChangesNotifier
    @Inject lateinit var statusBarController: StatusBarController
    @Inject lateinit var intentHandler: IntentHandler
    @Inject lateinit var awardService: AwardService
    @Inject lateinit var permissionHelper: PermissionHelper
    @Inject lateinit var alarmPresenter: AlarmPresenter
    @Inject lateinit var drawerPresenter: DrawerPresenter
    @Inject lateinit var locationService: LocationService
    @Inject lateinit var cameraController: CameraController
    @Inject lateinit var countryDetector: CountryDetector
    @Inject lateinit var settingsService: SettingsService
    @Inject lateinit var gdprModeProvider: GdprModeProvider
    @Inject lateinit var mapController: MapController
    @Inject lateinit var eulaSettings: EulaSettings
    @Inject lateinit var serverTimeProvider: ServerTimeProvider
    @Inject lateinit var mapsForwardService: MapsForwardService
    @Inject lateinit var blockingService: BlockingService
    @Inject lateinit var favoritesService: FavoritesService
    @Inject lateinit var featureManager: FeatureManager
    @Inject lateinit var longSessionInfoProvider: LongSessionInfoProvider
    @Inject lateinit var transport2MapsService: Transport2MapsService
    @Inject lateinit var guidanceAlarmController: GuidanceAlarmController
    @Inject lateinit var searchLibVisibilityController: SearchLibVisibilityController
    @Inject lateinit var networkInfoProvider: NetworkInfoProvider
    @Inject lateinit var dataSyncManager: DataSyncManager
    @Inject lateinit var unsupportedCityController: UnsupportedCityController
    @Inject lateinit var featureCountryProvider: FeatureCountryProvider
    private var starting = false
    private var stopping = false
    /**
     * Separate from resumeSubscriptions and set again on each onResume. onPause unsubscribes it,
     * so at most one location-to-award chain is active at a time.
     */
    private var locationSubscription: Subscription? = null
    private lateinit var connectivitySnackbar: ConnectivitySnackbar

    /**
     * When set, the map position is not saved on pause.
     */
    private var shouldSavePosition = false

    /**
     * Whether all required intro components were completed or not,
     * including EULA and any other mandatory elements.
     */
    internal var introCompleted = false

    /**
     * Order matters in this method. The component exists before super.onCreate, injection follows
     * setContentView, and the navigation stack is restored before any intro or startup chain can
     * navigate. If the activity is a duplicate launcher entry, it finishes after the subscriptions
     * are registered; onDestroy still releases them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StartupRecorder.markColdStartupBegin2()
        val timer = getTimesRecording("Activity.Create")

        val layout = layoutInflater.inflate(R.layout.activity_bus, null)
        val coordinator = layout.findViewById<ViewGroup>(R.id.main_coordinator)!!
        map = coordinator.findViewById<MapView>(R.id.map)!!
        drawerLayout = layout.findViewById<CustomDrawerLayout>(R.id.drawer_layout)!!

        // Built from views of the not yet attached layout, so map and navigation modules are ready
        // before super.onCreate runs.
        activityComponent = getApplicationComponent()
                .createComponent(
                        ActivityModule(this),
                        NavigationModule(layout.findViewById<View>(R.id.fragment_animation_cover)),
                        MapModule(map, coordinator),
                        BusActivityInjector.Module()
                )

        super.onCreate(savedInstanceState)
        // Set after super.onCreate and before setContentView, so the inflated content uses
        // AppTheme.
        setTheme(R.style.AppTheme)
        setContentView(layout)
        ButterKnife.bind(this)
        activityComponent.inject(this)
        // Started before the navigator opens screens below, so those screen changes can reach its
        // subscribers.
        screenChangesNotifier.start()

        // migrate properties
        val appProperties = settingsService.applicationProperties
        // A one-time migration for stored versions below 60500. It stores 60500 as the new value,
        // which keeps the block from running again, records the current time as the update date,
        // and sets the login reminder property to true.
        if (appProperties.versionNameInt < 60500) {
            settingsService.applicationProperties.preferences.edit()
                    .putInt("ybus.version_name_int", 60500)
                    .putLong("ybus.app_update_date", System.currentTimeMillis())
                    .apply()
            @Suppress("UNCHECKED_CAST")
            (settingsService.loginReminderSettings.loginReminder as Property<Boolean>).value = true
        }

        // Null when there is no saved state. In that case the stack starts with only the map.
        val restoreState = RootNavigator.SavedState.restoreFromBundle(savedInstanceState)
        val alarm = NavigationRequest.AlarmNavigationRequest.fromAlarm(guidanceAlarmController)
        rootNavigator.apply {
            specialEventsListener = this@BusActivity::handleRootNavigatorEvent
            if (restoreState == null) {
                fragmentController.openScreen(Screen.MAP)
                screensStack.add(RootNavigator.ScreenRecord(Screen.MAP, null))
            } else {
                screensStack.addAll(restoreState.screensStack)
                // The restored stack is dropped when the shown fragments do not match it
                if ((if (screensStack.size == 1) {
                    !fragmentController.hasSameScreens(listOf(Screen.MAP), emptyList())
                } else {
                    if (topScreen.isMapOrCardScreen) {
                        !fragmentController.hasSameScreens(listOf(Screen.MAP, topScreen), emptyList())
                    } else {
                        !fragmentController.hasSameScreens(listOf(topScreen), listOf(Screen.MAP))
                    }
                })) {
                    fragmentController.setScreenStack(screensStack.map { it.screen })
                    fragmentController.openScreen(Screen.MAP)
                    screensStack.clear()
                    screensStack.add(RootNavigator.ScreenRecord(Screen.MAP, null))
                }
            }
            // Set only after the stack is consistent, before a guidance alarm request is routed.
            this.initialized = true
            if (alarm != null) {
                // The second argument says whether the activity is being restored.
                handleAlarmRequest(alarm, restoreState != null)
            }
        }

        drawerView = DrawerView(drawerLayout)

        messageBarSubscriptions.add(MessageBarPositionAnimator(this, screenChangesNotifier).positionMessageBars())

        // introCompleted is true when the agreement is already accepted or the feature does not
        // require it. Otherwise the EULA flow in createIntroCompletable must finish before
        // observeOneShotStartup runs.
        val mustAcceptGdprUserAgreement = featureManager.isFeatureEnabled(Feature.MUST_ACCEPT_GDPR_USER_AGREEMENT)
        introCompleted = eulaSettings.isAgreementAccepted() || !mustAcceptGdprUserAgreement
        val introCompletable = if (introCompleted) Completable.complete() else createIntroCompletable()
        startupSubscriptions.add(introCompletable
                .andThen(observeOneShotStartup())
                .subscribe({ }, { it.printStackTrace() }))
        // A second path for a user who has not accepted yet. When the GDPR mode first appears
        // while the agreement is still unaccepted, introCompleted is reset and the EULA flow and
        // one-shot startup run again. So observeOneShotStartup can run twice in one activity.
        if (!eulaSettings.isAgreementAccepted()) {
            startupSubscriptions.add(Completable.fromObservable(
                    gdprModeProvider.modeSubject
                            .takeFirst { it == GdprModeProvider.GdprMode.GDPR && !eulaSettings.isAgreementAccepted() }
            )
                    .doOnCompleted { introCompleted = false }
                    .andThen(createIntroCompletable())
                    .andThen(observeOneShotStartup())
                    .subscribe(
                            { },
                            { it.printStackTrace() }
                    ))
        }

        // Background chains tied to the activity's life: time zone warnings, relogin of the first
        // user that passes the filter, the maps-forward and blocking interstitials, and the
        // transport2maps subscription.
        startupSubscriptions.addAll(
                RxIncorrectTimeZoneDetector(
                        IncorrectTimeZoneDetector(
                                this,
                                serverTimeProvider
                        )
                )
                        .incorrectTimeZoneChanges
                        .distinctUntilChanged()
                        .subscribe(BusActivityOnCreateClosure8(this)),
                userManager.users()
                        .filter(BusActivityOnCreateClosure9)
                        .first()
                        .subscribe {
                            // The cast relies on BusActivityOnCreateClosure9 letting through only
                            // User.Authorized values; any other type would throw here.
                            activityAuthHelper.reLogin(this, (it as User.Authorized).id)
                                    .subscribe(
                                            { },
                                            { Timber.e(it) }
                                    )
                        },
                showMapsForwardInterstitial()
                        .subscribe({ }, { Timber.e(it) }),
                showBlockingInterstitial()
                        .subscribe({ }, { Timber.e(it) }),
                transport2MapsService.subscribe()
        )

        // A launcher tap that lands on an existing task creates a second instance that is not the
        // task root. That instance finishes at once, and the return skips the startup metrics and
        // intent handling below.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        setDefaultMapPosition()

        connectivitySnackbar = ConnectivitySnackbar(coordinator, settingsService.introSettings, networkInfoProvider)
        val showIntro = settingsService.introSettings.shouldShowIntro()
        // While the intro or EULA is pending, the camera is not saved on pause. This keeps
        // setDefaultMapPosition's region-based placement from being overwritten by an unchosen
        // view.
        shouldSavePosition = showIntro || !introCompleted
        startupSubscriptions.addAll(
                settingsService.regionSettings.currentCity.subscribe { countryDetector.detect() },
                backNotificationService.addListener(object : BackNotificationService.BackEventListener {
                    // Back events go to the root navigator first; its result tells whether the
                    // event was consumed.
                    override fun onBackEvent(): Boolean = rootNavigator.goBack()
                })
        )

        manageStatusBarTransparencyDefaults()
        // markRestored is called before attachView, so the drawer presenter knows about the
        // restore when its view attaches.
        alarmPresenter.attachView(this); drawerPresenter.markRestored(); drawerPresenter.attachView(drawerView)

        // If the intro is shown or transport2maps blocks the app, the launch intent waits.
        // observeOneShotStartup handles it once the intro completes.
        if (!showIntro && !transport2MapsService.isBlocked()) {
            handleLaunchIntent()
        }

        StartupRecorder.endCreatedStartup()
        timer.stop()
        // The drawn-startup mark is taken on the map's first layout, not at the end of onCreate.
        map.doOnLayout { StartupRecorder.endDrawnStartup() }
    }

    /**
     * Places the camera in this order. A saved position from onPause comes first. Without one, a
     * region is chosen only if none is stored yet. Then location fixes update the region once and
     * keep moving the camera until the user drags the map.
     */
    private fun setDefaultMapPosition() {
        val mapWrapper = mapController.mapWrapper
        val regionSettings = settingsService.regionSettings
        val userMapMoves = mapWrapper
                .observeCameraMoves()
                .filter { it.cameraUpdateSource == CameraUpdateSource.GESTURES }

        val preferences = BusApplication.preferences(this)
        val lat = preferences.getString("lat", null)
        val lon = preferences.getString("lon", null)
        val zoom = preferences.getString("zoom", null)
        val savedPosition = if (lat != null && lon != null && zoom != null) {
            Position(Point(lat.toDouble(), lon.toDouble()), zoom = zoom.toFloat())
        } else {
            null
        }

        if (savedPosition != null) {
            mapWrapper.moveCamera(savedPosition, null, null)
        } else if (!regionSettings.preferences.contains("current_region")) {
            setInitialRegion()
        }

        // Fixes are debounced by 200 ms and extra ones are dropped under backpressure. nulls are
        // removed, and results arrive on the main thread. share lets both subscribers below use
        // one location subscription.
        val regionAndLocation = locationService.observeLocations()
                .debounce(200, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .filterNotNull()
                .flatMap(BusActivitySetDefaultMapPositionRegionAndLocationClosure(regionSettings))
                .observeOn(AndroidSchedulers.mainThread())
                .share()

        val updateCurrentRegionSubscription = regionAndLocation
                .firstOnly()
                .subscribe(BusActivitySetDefaultMapPositionUpdateCurrentRegionSubscriptionClosure(regionSettings))

        // Read once here. Later screen changes do not update the value passed to the camera
        // closure.
        val isMapScreen = rootNavigator.fragmentController.mapOwner.showsMap()
        val moveCameraToCurrentRegionSubscription = regionAndLocation
                .takeUntil(userMapMoves)
                .subscribe(BusActivitySetDefaultMapPositionMoveCameraToCurrentRegionSubscriptionClosure(this, isMapScreen))

        mapSubscriptions.addAll(
                updateCurrentRegionSubscription,
                moveCameraToCurrentRegionSubscription
        )
    }

    private fun manageStatusBarTransparencyDefaults() {
        // Each time the map screen becomes current, the closure receives the change. Other screens
        // are filtered out.
        startupSubscriptions.add(screenChangesNotifier.screenChanges
                .filter { it.screen == Screen.MAP }
                .subscribe(BusActivityManageStatusBarTransparencyDefaultsClosure2(this)))
    }

    /**
     * Returns a Completable that shows the interstitial only when it is subscribed. When no
     * interstitial is due, it completes at once.
     */
    private fun showMapsForwardInterstitial(): Completable {
        return if (mapsForwardService.shouldShowInterstitial()) {
            Completable.fromAction(BusActivityShowMapsForwardInterstitialClosure(this))
        } else {
            Completable.complete()
        }
    }

    private fun showBlockingInterstitial(): Completable {
        return if (blockingService.isBlocked) {
            Completable.fromAction(BusActivityShowBlockingInterstitialClosure(this))
        } else {
            Completable.complete()
        }
    }

    /**
     * Runs the startup steps in order: location permission, with its errors ignored; the intro;
     * the unsupported-city check; auto-login; then the login reminder stream. Each step starts
     * only after the previous one completes.
     */
    private fun observeOneShotStartup(): Observable<*> {
        val requestLocationPermissions = permissionHelper.requestLocationPermissions()
                .onErrorComplete(UtilityFunctions.alwaysTrue())
        // A launch intent that waited for the intro is handled when the intro ends.
        val showIntro = introService.show(findViewById<View>(R.id.paranja))
                .doOnCompleted { if (!transport2MapsService.isBlocked()) handleLaunchIntent() }
        // Built on showIntro, so the city check runs only after the intro completes.
        val reportUnsupportedCity = showIntro.andThen(unsupportedCityController.checkUnsupportedCity())
        return requestLocationPermissions
                .andThen(reportUnsupportedCity
                        .andThen(activityAuthHelper.tryAutoLogin(applicationContext).toCompletable())
                        .andThen(checkAndRunLoginReminder()))
    }

    /**
     * Closes the intro if it is still showing and reports that it finished. It then opens the EULA
     * screen and completes only when observeAgreement completes; merge subscribes to both. Only
     * then is introCompleted set to true.
     */
    private fun createIntroCompletable(): Completable = Completable.fromAction {
        if (introService.settings.showingProperty.value) {
            introService.dismiss()
            introService.saveLastShownAppVersion()
        }
        unsupportedCityController.reportIntroFinished()
    }
            .andThen(Completable.merge(
                    Completable.fromAction { rootNavigator.showScreen(Screen.EULA) },
                    eulaSettings.observeAgreement()))
            .doOnCompleted { introCompleted = true }

    /**
     * Uses the merge provider's country only when it is available. A cityId of -1 means no match.
     * The Russia fallback applies only when LAUNCH_MOSCOW_ZOOM is enabled. Example: unknown
     * country with the feature off gives -1, and nothing is stored.
     */
    private fun setInitialRegion() {
        if (featureCountryProvider.mergeProvider.isAvailable()) {
            val cityMapper = CityMapper()
            val cityId = cityMapper.getCityId(featureCountryProvider.mergeProvider.country)
            val region = when {
                cityId != -1 -> cityId
                featureManager.isFeatureEnabled(Feature.LAUNCH_MOSCOW_ZOOM) -> cityMapper.getCityId(Country.RUSSIA)
                else -> -1
            }

            if (region != -1) {
                val currentCity = settingsService.regionSettings.currentCity
                settingsService.regionSettings.regionProperty.setCurrentRegion(region)
                // Subscribed after the region is written, so the closure takes the first value
                // currentCity emits from then on.
                currentCity.take(1).subscribe(BusActivitySetInitialRegionClosure(this))
            }
        }
    }

    /**
     * Any visible intro is dismissed. The intent is routed only after the intro and EULA are done
     * and transport2maps is not blocking.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        introService.dismiss()
        if (introCompleted && !transport2MapsService.isBlocked())
            handleLaunchIntent()
    }

    /**
     * Does nothing when resolveIntent finds no navigation request for the current intent.
     */
    private fun handleLaunchIntent() {
        val navigationRequest = intentHandler.resolveIntent(intent)
        if (navigationRequest != null) {
            // The handled intent is replaced so that it is not handled again
            intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            rootNavigator.handleNavigationRequest(navigationRequest)
        }
    }

    /**
     * Saves only the navigator's screen stack. onCreate restores it through
     * RootNavigator.SavedState.restoreFromBundle and checks it against the fragments there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = RootNavigator.SavedState(rootNavigator.screensStack)
        outState.putParcelableArrayList("key_screens_stack", state.screensStack)
    }

    /**
     * MapKit starts before the map controller. onStop stops them in the reverse order.
     */
    override fun onStart() {
        starting = true
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapController.start()
        searchLibVisibilityController.start()
        connectivitySnackbar.observeConnectivity()
        alarmPresenter.onStart()
        drawerPresenter.onStart()
        screenChangesNotifier.onMapStart()
        favoritesService.start()
        starting = false
    }

    override fun onResume() {
        super.onResume()
        // The MapKit map is read once and captured by the closures below.
        val mapkitMap = map.map

        resumeSubscriptions.run {
            addAll(
                    settingsService.mapSettings.mapMode.observe().subscribe(BusActivityOnResumeClosure(mapkitMap)),

                    settingsService.mapSettings.roadEventsState.observe()
                            .subscribe { state ->
                                mapkitMap.isRotateGesturesEnabled = state == State.ON

                                // When the setting is OFF, rotate gestures are off and a rotated
                                // camera is turned back to azimuth 0. When it is ON, rotation is
                                // allowed and the azimuth is left alone.
                                if (state == State.OFF && cameraController.cameraPosition.azimuth != 0f) {
                                    cameraController.resetCameraAzimuth()
                                }
                            },

                    settingsService.introSettings.showingProperty.observe()
                            .subscribe(
                                    { shouldBeShown ->
                                        Preconditions.checkNotNull(introService.view).visibility = if (shouldBeShown) View.VISIBLE else View.GONE
                                    }, { Timber.e(it) })
            )
        }

        // Each available location is matched to a region, and the region id triggers a location
        // award. It stops in onPause.
        locationSubscription = locationService.observeAvailableLocations()
                .filterNotNull()
                .flatMap { location -> settingsService.regionSettings.locate(location.position).toObservable() }
                .subscribe { location -> awardService.trigger(LocationAwardEvent(location.id)) }

        // Only disables drawer gestures. Nothing in this method turns them back on.
        if (transport2MapsService.isBlocked()) drawerLayout.gesturesEnabled = false
    }

    override fun onPause() {
        super.onPause()
        currentFocus?.apply { clearFocus() }
        pauseSubscriptions.clear()
        // The camera target and zoom are written as strings, the format setDefaultMapPosition
        // parses on the next creation.
        if (!shouldSavePosition) {
            val preferences = BusApplication.preferences(this)
            val cameraPosition = map.map.cameraPosition
            val target = cameraPosition.target
            preferences.edit()
                    .putString("lat", target.latitude.toString())
                    .putString("lon", target.longitude.toString())
                    .putString("zoom", cameraPosition.zoom.toString())
                    .apply()
        }
        resumeSubscriptions.clear()
        locationSubscription?.unsubscribe()
    }

    /**
     * Mirrors onStart. Each component started there is stopped here, and MapKit stops after the
     * map controller.
     */
    override fun onStop() {
        stopping = true
        super.onStop()
        mapController.stop()
        searchLibVisibilityController.stop()
        connectivitySnackbar.hide()
        MapKitFactory.getInstance().onStop()
        alarmPresenter.clearStopSubscriptions()
        drawerPresenter.clearStopSubscriptions()
        screenChangesNotifier.onMapStop()
        favoritesService.unsubscribe()
        stopping = false
    }

    override fun onDestroy() {
        // Unsubscribe, not clear, so this composite is closed for good. The other composites are
        // only cleared.
        startupSubscriptions.unsubscribe()
        mapSubscriptions.clear()
        // Presenters are destroyed before their views are detached.
        alarmPresenter.destroy()
        drawerPresenter.destroy()
        alarmPresenter.detachView()
        drawerPresenter.detachView()
        screenChangesNotifier.stop()
        messageBarSubscriptions.clear()
        super.onDestroy()
    }

    override fun handleBackEvent(): Boolean {
        // If the drawer's lock state changes, the back press is consumed and goes no further.
        if (drawerPresenter.view.updateLocked(false)) {
            return true
        }

        return super.handleBackEvent()
    }

    /** The line that the older search handler shows on the map. */
    var transportModel: TransportModel? = null

    /** The older cards' components, which the activity's component serves. */
    fun getOverlayComponent(): OverlayComponent = getInjector(OverlayComponent::class.java)

    fun getZenKitManagerComponent(): ZenKitManagerComponent = getInjector(ZenKitManagerComponent::class.java)

    /**
     * Example: getOverlayComponent works only if the activity component also implements
     * OverlayComponent. Any type it does not implement throws IllegalStateException.
     */
    override fun <C> getInjector(type: Class<C>): C {
        if (!type.isInstance(activityComponent)) {
            throw IllegalStateException("Cannot provide correct DI component")
        }
        return type.cast(activityComponent)!!
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Timber.i("onTrimMemory(): " + level)
        // Only RUNNING_LOW and COMPLETE are reported to EventLogger and passed to the map as a
        // memory warning. All other levels are only logged through Timber.
        val event = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> "TRIM_MEMORY_RUNNING_LOW"
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> "TRIM_MEMORY_COMPLETE"
            else -> null
        }

        if (event != null) {
            EventLogger.logError(event, null)
            map.onMemoryWarning()
        }
    }

    override fun isLifecycleActive(): Boolean = stopping

    /**
     * Any error from uids is treated as having no accounts.
     */
    private fun hasAccounts(): Single<Boolean> = userManager.uids()
            .map { it.isNotEmpty() }
            .onErrorReturn { false }

    /**
     * Reminder values that arrive while the intro is showing are dropped. zipWith is paired with a
     * single-item Observable, so only the first value that passes the filter, matched with the
     * account check, reaches the closure.
     */
    private fun checkAndRunLoginReminder(): Observable<*> {
        @Suppress("UNCHECKED_CAST")
        val loginReminderShown = settingsService.loginReminderSettings.loginReminder as Property<Boolean>
        return loginReminderShown.observe()
                .filter { !settingsService.introSettings.showingProperty.value }
                .zipWith(hasAccounts().toObservable()) { shown, accounts -> Pair(shown, accounts) }
                .switchMap(BusActivityCheckAndRunLoginReminderClosure3(this))
    }

    /**
     * Moves the camera directly through the map wrapper, with null for the two extra arguments, as
     * setDefaultMapPosition does.
     */
    internal fun moveMapToPoint(location: Point, zoom: Float) {
        val savedPositionValue = Position(location, zoom = zoom)
        mapController.mapWrapper.moveCamera(savedPositionValue, null, null)
    }

    internal fun handleRootNavigatorEvent(event: RootNavigator.SpecialCaseEvent) {
        when (event) {
            // A route setup opened above another route setup turns off the guidance alarm.
            // OPEN_MENU opens the drawer.
            RootNavigator.SpecialCaseEvent.ROUTE_SETUP_OPENED_ABOVE_ROUTE_SETUP -> guidanceAlarmController.disable(GuidanceAlarmController.TurnOffReason.GONE_FROM_SCREEN)
            RootNavigator.SpecialCaseEvent.OPEN_MENU -> drawerPresenter.openMenu()
        }
    }

    companion object
}
