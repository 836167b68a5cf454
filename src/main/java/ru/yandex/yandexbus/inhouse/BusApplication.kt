/*
 * Runs the process start-up. It sets the process-wide hooks once, then either initialises only the
 * passport in the sign-in process or, in any other process, builds the Dagger component and
 * injects itself. After that it refreshes experiments, starts the libraries and data sync, follows
 * sign-in changes and watches the foreground state. The first time the app comes to the
 * foreground, a one-time start of the waiting services runs. The companion keeps the running
 * instance and offers static shortcuts for code without a Context, so those shortcuts need
 * onCreate to have set it.
 */
package ru.yandex.yandexbus.inhouse

import okhttp3.OkHttpClient
import ru.yandex.yandexbus.inhouse.service.auth.initialize
import ru.yandex.yandexbus.inhouse.service.auth.isInPassportProcess
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.facebook.applinks.AppLinkData
import com.yandex.android.appanalytics.AppAnalytics
import com.yandex.android.metricawrapper.MetricaAnalyticsTracker
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.transport.TransportFactory
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopsBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportBinding
import ru.yandex.maps.toolkit.datasync.binding.registry.BindingRegistry
import ru.yandex.maps.toolkit.datasync.binding.registry.MigrationRegistry
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.intro.IntroService
import ru.yandex.yandexbus.inhouse.intro.eula.EulaSettings
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifierImpl
import ru.yandex.yandexbus.inhouse.common.session.appInForegroundChanges
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollectorWatchApplicationSessionsClosure
import ru.yandex.yandexbus.inhouse.datasync.places.PlacesBinding
import ru.yandex.yandexbus.inhouse.service.award.userinfo.UserInfoPropertyBinding
import ru.yandex.yandexbus.inhouse.di.ApplicationComponent
import ru.yandex.yandexbus.inhouse.di.ApplicationModule
import ru.yandex.yandexbus.inhouse.di.DaggerApplicationComponent
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesRefresher
import ru.yandex.yandexbus.inhouse.push.Pushes
import ru.yandex.yandexbus.inhouse.metrics.Reporting
import ru.yandex.yandexbus.inhouse.searchlib.SearchLibInitializer
import ru.yandex.yandexbus.inhouse.service.auth.MapKitAccountsIntegration
import ru.yandex.yandexbus.inhouse.service.auth.AuthService
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitServiceImp
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheServiceImpl
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.stop.card.StopCardBookmarkVisibilityStorage
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import rx.Single
import rx.plugins.RxJavaPlugins
import timber.log.Timber
import java.net.URL
import java.net.URLStreamHandler
import javax.inject.Provider

/**
 * The current version's application: it builds the application component, injects itself and
 * runs the start steps that the BusApplication*Closure classes hold.
 */
open class BusApplication : Application() {

    /**
     * None of these are set by the constructor, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identifiers: Single<Identifiers>
    lateinit var settingsService: SettingsService
    lateinit var countryDetector: CountryDetector
    lateinit var featureManager: FeatureManager
    lateinit var experimentsManager: ExperimentsManager
    lateinit var locationProxy: LocationProxy
    lateinit var userManager: UserManager
    lateinit var promoCodesRefresher: PromoCodesRefresher
    lateinit var servicesContainer: ServicesContainer
    lateinit var notificationChannelsSetupManagerProvider: Provider<NotificationChannelsSetupManager>
    lateinit var sessionStatsCollectorProvider: Provider<SessionStatsCollector>
    lateinit var awardServiceProvider: Provider<AwardService>
    lateinit var longSessionInfoProvider: LongSessionInfoProvider

    lateinit var appComponent: ApplicationComponent
    private lateinit var appStateNotifier: AppStateNotifier
    private lateinit var dataSyncManager: DataSyncManager

    /**
     * Fetched from MapKitFactory on every access instead of being stored.
     */
    val mapKit: MapKit
        get() = MapKitFactory.getInstance()

    fun getDataSyncManager(): DataSyncManager = dataSyncManager

    /** What the older cards ask the application for. */
    fun getAdvertiserFactory(): AdvertiserFactory = appComponent.advertiserFactory()
    fun getTaxiManager(): TaxiManager = appComponent.taxiManager()
    fun getAuthService(): AuthService = appComponent.authService()
    fun getFeatureToggles(): FeatureManager = featureManager

    /** The application's single services that ApplicationModule hands to the component. */
    val masstransitService: MasstransitService by lazy { MasstransitServiceImp(TransportFactory.getInstance().createMasstransitInfoService()) }
    /**
     * Both services are built lazily on first access, once per application instance, with Kotlin's
     * synchronized lazy.
     */
    val offlineCacheService: OfflineCacheService by lazy { OfflineCacheServiceImpl(mapKit.storageManager) }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion's shortcuts work in the passport process too and during the
        // rest of start-up.
        instance = this
        // Reading the lazy companion property runs its block at most once per process. This
        // matters because URL.setURLStreamHandlerFactory throws an Error when called a second
        // time.
        processHooks
        if (isInPassportProcess()) {
            // The sign-in screens run in the :passport process: it holds the passport alone.
            initialize(this, OkHttpClient())
            // Returns before the component is built. In this process the lateinit fields stay
            // unset and none of the later start steps run.
            return
        }
        if (getString(com.yandex.passport.R.string.passport_process_name).isBlank()) {
            // The passport has no process of its own: its sign-in screens and provider run in this one.
            initialize(this, OkHttpClient())
        }
        appStateNotifier = AppStateNotifierImpl(this)
        // ApplicationModule receives the notifier created just above, so objects from the
        // component and the listeners added below share one instance.
        appComponent = DaggerApplicationComponent.builder()
                .setApplicationModule(ApplicationModule(this, appStateNotifier))
                .build()
        // Injection has to come before the next calls, which read experimentsManager, identifiers,
        // userManager and locationProxy.
        appComponent.inject(this)
        experimentsManager.refresh()
        initYandexLibs()
        subscribeForAuthStateChanges()
        // Only onForeground acts here. It calls onAppGoes, which guards itself against running
        // twice.
        appStateNotifier.addListener(object : AppStateNotifier.Listener {
            override fun onForeground() = onAppGoes()
            override fun onBackground() {}
            override fun onStateChanged() {}
        })
        // The location service runs while the app is in the foreground (a guidance alarm holds it beyond).
        appStateNotifier.appInForegroundChanges().subscribe { if (it) locationProxy.acquire() else locationProxy.release() }
    }

    private fun initYandexLibs() {
        Reporting.initialize(this)
        AppAnalytics.getInstance().addTracker(MetricaAnalyticsTracker(this, "YOUR_APPMETRICA_API_KEY"))
        MapKitFactory.initialize(this)
        SearchLibInitializer.init(this)
        Pushes.initialize(this, notificationChannelsSetupManagerProvider)
        // The identifiers are mapped through a closure and cached, so DataSyncSource reuses one
        // mapped result instead of running the map again for each subscriber.
        val databaseManager = identifiers.map(BusApplicationInitYandexLibsClosure).cache()
        val source = DataSyncSource(databaseManager, DATABASE_NAME)
        val bindings = BindingRegistry.create()
        // The manager is created before the bindings are registered because StopsBinding takes it
        // as an argument.
        dataSyncManager = DataSyncManager(bindings, MigrationRegistry.create())
        // Each binding pairs the shared source with a collection name. register returns the
        // registry, which is what lets the calls chain.
        bindings.register(StopsBinding(source, "stops", dataSyncManager))
                .register(TransportBinding(source, "transport"))
                .register(RouteBinding(source, "routes"))
                .register(RouteHistoryBinding(source, "route_history"))
                .register(SearchHistoryBinding(source, "search_history"))
                .register(PlacesBinding(source, "places"))
                .register(UserInfoPropertyBinding(source, "user_info"))
        // This is a second subscription to the same identifiers, and its failure is only logged.
        identifiers.subscribe(BusApplicationInitYandexLibsClosure2(this), { Timber.e(it) })
    }

    private fun subscribeForAuthStateChanges() {
        // Each users emission is mapped by a closure that holds a MapKitAccountsIntegration over
        // the same userManager, then handed to a closure that holds this application. An error is
        // logged and ends the subscription.
        userManager.users()
                .map(BusApplicationSubscribeForAuthStateChangesClosure(MapKitAccountsIntegration(userManager)))
                .subscribe(BusApplicationSubscribeForAuthStateChangesClosure2(this), { Timber.e(it) })
    }

    /** The first time the app comes to the foreground, the services that wait for it start. */
    private fun onAppGoes() {
        // compareAndSet lets the block run once even when foreground events repeat or come from
        // several threads. The first call flips false to true and goes on, and every later call
        // sees true and returns.
        if (!servicesContainer.initialized.compareAndSet(false, true)) return
        servicesContainer.alarmNotificationsController.start()
        AppLinkData.fetchDeferredAppLinkData(this, BusApplicationOnAppGoesInitClosure)
        // first() takes a single emission of the experiment groups, so the closure runs once.
        experimentsManager.observeGroups().first().subscribe(BusApplicationOnAppGoesInitClosure2, { Timber.e(it) })
        appStateNotifier.addListener(SessionStatsCollectorWatchApplicationSessionsClosure(sessionStatsCollectorProvider.get()))
        // Calling get makes the provider create the award service. The returned value is not kept.
        awardServiceProvider.get()
        promoCodesRefresher.keepFresh(appStateNotifier)
    }

    companion object {
        /**
         * This name is passed with the cached identifiers to DataSyncSource.
         */
        private const val DATABASE_NAME = ".ext.maps_common@ytransport"

        /** The URL handler and the RxJava error handler are process-wide: set once per process. */
        private val processHooks by lazy {
            URL.setURLStreamHandlerFactory(BusApplicationInitRestClosure)
            RxJavaPlugins.getInstance().registerErrorHandler(BusApplicationInitializeRxJavaClosure())
        }

        /** The running application, for the classes that reach it without a Context. */
        private lateinit var instance: BusApplication

        @JvmStatic
        fun getInstance(): BusApplication = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getApplicationComponent(): ApplicationComponent = instance.appComponent

        @JvmStatic
        fun getCurrentTimeMillis(): Long = TimeProvider.getCurrentTimeMillis()

        /** The older stop card's bookmark hint: shown until tapped away or a line is bookmarked. */
        @JvmStatic
        fun shouldShowBookmarkHint(): Boolean = StopCardBookmarkVisibilityStorage(instance).bookmarkHintVisibility.value

        /**
         * This and onBookmarkAdded each build a fresh storage over the running instance and hide
         * the hint, and nothing is kept between calls.
         */
        @JvmStatic
        fun disableBookmarkHint() = StopCardBookmarkVisibilityStorage(instance).hideHint()

        @JvmStatic
        fun onBookmarkAdded() = disableBookmarkHint()

        /**
         * getPreferences, getSharedPreferences, preferences and defaultPreferences all return the
         * default SharedPreferences. The first two use the running instance and the other two the
         * given context.
         */
        @JvmStatic
        fun getPreferences(): SharedPreferences = getDefaultPreferences(instance)

        @JvmStatic
        fun getSharedPreferences(): SharedPreferences = getDefaultPreferences(instance)

        /**
         * Works from any Context of this app because it goes through applicationContext. The cast
         * fails if the application object is not a BusApplication.
         */
        @JvmStatic
        fun getInstance(context: Context): BusApplication = context.applicationContext as BusApplication

        @JvmStatic
        fun getDefaultPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        @JvmStatic
        fun preferences(context: Context): SharedPreferences = getDefaultPreferences(context)

        @JvmStatic
        fun defaultPreferences(context: Context): SharedPreferences = getDefaultPreferences(context)

        @JvmStatic
        fun wrap(handler: URLStreamHandler): URLStreamHandler = BusApplicationCompanionWrapClosure(handler)

        @JvmStatic
        fun onIdentifiersReceived() = Timber.i("Device identifiers received")

        /**
         * The older intro screens' marks, kept where the current intro and agreement keep theirs:
         * the version that the intro was last shown in (IntroService.saveLastShownAppVersion's) and
         * the agreement's flag (EulaSettings').
         */
        @JvmStatic
        fun markIntroShown() = IntroService(null, instance.settingsService.introSettings).saveLastShownAppVersion()

        /**
         * Reads the agreement flag through the injected settings service. markEulaAccepted instead
         * writes EulaSettings.KEY straight into the default preferences.
         */
        @JvmStatic
        fun isEulaAccepted(): Boolean = instance.settingsService.eulaSettings.isAgreementAccepted

        @JvmStatic
        fun markEulaAccepted() = getPreferences().edit().putBoolean(EulaSettings.KEY, true).apply()

        /**
         * Same call as markEulaAccepted, under another name.
         */
        @JvmStatic
        fun setEulaAccepted() = markEulaAccepted()
    }
}
