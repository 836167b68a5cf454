/*
 * Collects device, settings and sync statistics at the start and end of an app session and passes
 * them to the M analytics logger. A session is opened by onApplicationStartSession, which saves a
 * StateSnapshot of start time and battery level in state. It then zips several one-shot Singles
 * (authorization, favorites counts, saved places, achievements) and subscribes with a handler that
 * receives the results together with that snapshot. onApplicationEndSession reads the same
 * snapshot so the end report can compute session length and battery drain; it should therefore run
 * after the start call. reportGlobalParameters is a separate, time-limited report of offline cache
 * and promocode availability.
 */
package ru.yandex.yandexbus.inhouse.common.session

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.core.app.NotificationManagerCompat

import java.util.concurrent.TimeUnit

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource
import ru.yandex.yandexbus.inhouse.extensions.zipToPair
import ru.yandex.yandexbus.inhouse.map.MapScope
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService
import ru.yandex.yandexbus.inhouse.utils.MathU
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionFavoritesOnMap
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionRoadAlerts
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionTraffic
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationEndSessionView
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionFavoritesOnMap
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionMapView
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionRoadAlerts
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.ApplicationStartSessionTraffic
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager

import rx.Single
import rx.functions.Action1
import rx.functions.Func2
import rx.functions.Func4

class SessionStatsCollector(
    internal val context: Context,
    private val userManager: UserManager,
    private val awardService: AwardService,
    private val dataSyncManager: DataSyncManager,
    private val favoriteTransportRepository: FavoriteTransportRepository,
    private val savedPlaceRepository: SavedPlaceRepository,
    private val mapSettings: MapSettings,
    internal val settingsService: SettingsService,
    private val offlineCacheService: OfflineCacheService,
    private val promocodeNotificationSource: UnvisitedPromocodesNotificationSource
) {

    /**
     * Counts of synced favorite stops, favorite transport lines and saved routes, in the argument
     * order the favoritesInfo zip supplies them.
     */
    data class FavoritesInfo(
        val stopCount: Int,
        val transportCount: Int,
        val routesCount: Int
    )

    /**
     * Per-session values captured when the session starts; vehicleShownTimestamp is the only
     * mutable field, so holders of the same instance see changes to it.
     */
    data class StateSnapshot(
        val batteryLevel: Int,
        val sessionStartMillis: Long,
        val mapShown: Boolean,
        val vehicleShown: Boolean,
        var vehicleShownTimestamp: String
    )

    class PlacesInfo(
        val hasHomePlace: Boolean,
        val hasWorkPlace: Boolean
    )

    /**
     * Bundles the start-session results that are reported together with the authorization flag.
     */
    class StartSessionSyncedData(
        val favoritesInfo: FavoritesInfo,
        val placesInfo: PlacesInfo,
        val achievementsString: String
    )

    /**
     * The battery-changed broadcast is sticky, so registering with this filter and a null receiver
     * returns the last battery status intent without keeping a receiver registered.
     */
    private val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    /**
     * Holds the snapshot of the current session; starts as zero battery, zero start time, flags
     * false and an empty timestamp until onApplicationStartSession replaces it.
     */
    var state: StateSnapshot = StateSnapshot(0, 0L, false, false, "")
        set(state) {
            field = state
        }

    /**
     * Returns 0 when no battery status intent is available.
     */
    private fun getBatteryLevel(context: Context): Int {
        val batteryStatus = context.registerReceiver(null, batteryFilter) ?: return 0
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Converts the raw level to a percentage of scale, e.g. level 45 with scale 50 gives
        // 45*100/50.0 = 90, then passes it through MathU.clampPercent.
        return MathU.clampPercent((level * 100 / scale.toFloat()).toInt())
    }

    /**
     * A getter, so every read builds a new Single that takes only the first emission from users().
     */
    private val isUserAuthorized: Single<Boolean>
        get() = userManager.users().first().map(SessionStatsCollectorUserAuthorizedClosure).toSingle()

    /**
     * Each read builds a fresh zip that takes the first emission of each source and counts its
     * items: stops, favorite line ids, then routes, matching the FavoritesInfo constructor order.
     */
    private val favoritesInfo: Single<FavoritesInfo>
        get() = Single.zip(
            dataSyncManager.getSharedData(StopQuery.create()).getItems()
                .first()
                .map<Int> { it.size }
                .toSingle(),

            favoriteTransportRepository.favoriteLineIds.first()
                .map<Int> { it.size }
                .toSingle(),

            dataSyncManager.getSharedData(RouteQuery.create()).getItems()
                .first()
                .map<Int> { it.size }
                .toSingle(),

            SessionStatsCollectorSamRxFunctionsFunc3Closure0(::FavoritesInfo))

    companion object {

        @JvmStatic
        fun onApplicationStartSession(statsCollector: SessionStatsCollector) {
            // Time and battery are taken synchronously, before any asynchronous work, so they
            // reflect the moment the session began.
            val sessionStartMillis = System.currentTimeMillis()
            statsCollector.state = StateSnapshot(
                statsCollector.getBatteryLevel(statsCollector.context),
                sessionStartMillis,
                false,
                false,
                ""
            )
            // Keeps a reference to this snapshot so the subscriber gets it even if state is
            // reassigned before the zip completes.
            val sess = statsCollector.state
            // Completes only after all four sources have each produced one value; the combined
            // result is a pair of the authorization flag and the synced data.
            Single.zip(
                statsCollector.isUserAuthorized,
                statsCollector.favoritesInfo,
                statsCollector.savedPlaceRepository.places.first()
                    .map(SessionStatsCollectorPlacesInfoClosure)
                    .toSingle(),
                statsCollector.awardService.userInfoRepo.getAchievements().take(1)
                    .map<String> { it.joinToString { achievement -> achievement.key } }
                    .toSingle(),
                Func4<Boolean, FavoritesInfo, PlacesInfo, String, Pair<Boolean, StartSessionSyncedData>> { userAuthorized, favoritesInfo, placesInfo, achievementsString ->
                    Pair(
                        userAuthorized,
                        StartSessionSyncedData(favoritesInfo, placesInfo, achievementsString)
                    )
                }
            )
                .subscribe(SessionStatsCollectorOnApplicationStartSessionClosure2(statsCollector, sess))
        }

        @JvmStatic
        fun onApplicationEndSession(statsCollector: SessionStatsCollector) {
            // Reuses the snapshot saved at session start, so the start time and start battery
            // level come from the last onApplicationStartSession call, or the initial zeroes if it
            // never ran.
            val sess = statsCollector.state
            Single
                .zip(statsCollector.isUserAuthorized,
                    statsCollector.favoritesInfo,
                    Func2<Boolean, FavoritesInfo, Pair<Boolean, FavoritesInfo>> { userAuthorized, favoritesInfo ->
                        Pair(
                            userAuthorized,
                            favoritesInfo
                        )
                    })
                .subscribe(SessionStatsCollectorOnApplicationEndSessionClosure2(statsCollector, sess))
        }

        // Uses identity comparison with State.ON, so any other value, including null, counts as
        // disabled.
        private fun isRoadEventsEnabled(context: Context): Boolean {
            val roadEventsSetting =
                SettingsManager.getSetting(context, SettingsManager.roadEventsSetting)
            return roadEventsSetting === State.ON
        }

        @JvmStatic
        fun reportGlobalParameters(statsCollector: SessionStatsCollector) {

            // Waits for both the loaded offline cache and the first promocode availability value.
            zipToPair(statsCollector.offlineCacheService.loadCache(),
                statsCollector.promocodeNotificationSource.availability.first().toSingle())
                .timeout(1, TimeUnit.SECONDS)
                .subscribe(SessionStatsCollectorReportGlobalParametersClosure(statsCollector), Action1<Throwable> { })
        }

        // The context parameter is the collector itself; its context property is the Android
        // Context used for settings and notification checks.
        @JvmStatic
        fun sendStartSessionAnalytics(
            context: SessionStatsCollector,
            sess: StateSnapshot, userAuthorized: Boolean,
            favoritesInfo: FavoritesInfo, placesInfo: PlacesInfo,
            achievementsString: String
        ) {
            val jamsEnabled: Boolean =
                context.mapSettings.jamsProperty(MapScope.MAIN).value
            val traffic = if (jamsEnabled)
                ApplicationStartSessionTraffic.ON
            else
                ApplicationStartSessionTraffic.OFF

            val roadEvents = if (isRoadEventsEnabled(context.context))
                ApplicationStartSessionRoadAlerts.ON
            else
                ApplicationStartSessionRoadAlerts.OFF

            val favoriteEnabled: Boolean = context.mapSettings.favoriteEnabled.value
            val favoritesOnMap = if (favoriteEnabled)
                ApplicationStartSessionFavoritesOnMap.ON
            else
                ApplicationStartSessionFavoritesOnMap.OFF

            val state = SettingsManager.getSetting(context.context, SettingsManager.mapModeSetting)
            // Requires the map mode setting to be non-null; the when has no else branch, so it
            // must cover every MapMode value to compile.
            val mapView = when (state!!) {
                MapMode.SCHEME -> ApplicationStartSessionMapView.SCHEME
                MapMode.HYBRID -> ApplicationStartSessionMapView.HYBRID
                MapMode.SATELLITE -> ApplicationStartSessionMapView.SATELLITE
            }

            val zoomButtonsEnabled = SettingsManager.getSetting(context.context, SettingsManager.zoomButtonsSetting) === State.ON
            val mapRotationEnabled = SettingsManager.getSetting(context.context, SettingsManager.mapRotationSetting) === State.ON

            // Battery level here is the value saved at session start, not a fresh reading.
            M.logApplicationStartSession(
                userAuthorized,
                favoritesInfo.stopCount, favoritesInfo.routesCount, traffic,
                favoritesOnMap, roadEvents,
                achievementsString, mapView, zoomButtonsEnabled,
                mapRotationEnabled, sess.batteryLevel,
                SettingsManager.getSetting(context.context, SettingsManager.alarmSetting) === State.ON,
                NotificationManagerCompat.from(context.context).areNotificationsEnabled(),
                SettingsManager.getSetting(context.context, SettingsManager.velobikeSetting) === State.ON,
                favoritesInfo.transportCount, placesInfo.hasHomePlace, placesInfo.hasWorkPlace
            )
        }

        @JvmStatic
        fun sendEndSessionAnalytics(
            statsCollector: SessionStatsCollector, sess: StateSnapshot,
            userAuthorized: Boolean, favoritesInfo: FavoritesInfo
        ) {
            val jamsEnabled: Boolean = statsCollector.mapSettings.jamsProperty(MapScope.MAIN).value
            val traffic = if (jamsEnabled)
                ApplicationEndSessionTraffic.ON
            else
                ApplicationEndSessionTraffic.OFF

            val roadEvents = if (isRoadEventsEnabled(statsCollector.context))
                ApplicationEndSessionRoadAlerts.ON
            else
                ApplicationEndSessionRoadAlerts.OFF

            val favoriteEnabled: Boolean = statsCollector.mapSettings.favoriteEnabled.value

            val favoritesOnMap = if (favoriteEnabled)
                ApplicationEndSessionFavoritesOnMap.ON
            else
                ApplicationEndSessionFavoritesOnMap.OFF

            val state = SettingsManager.getSetting(statsCollector.context, SettingsManager.mapModeSetting)

            val mapView = when (state!!) {
                MapMode.SCHEME -> ApplicationEndSessionView.SCHEME
                MapMode.HYBRID -> ApplicationEndSessionView.HYBRID
                MapMode.SATELLITE -> ApplicationEndSessionView.SATELLITE
            }

            // A fresh reading, compared below with the level saved at session start.
            val currentBatteryLevel = statsCollector.getBatteryLevel(statsCollector.context)

            // params
            val stopsCount = favoritesInfo.stopCount
            val routesCount = favoritesInfo.routesCount
            val zoomButtons = SettingsManager.getSetting(statsCollector.context, SettingsManager.zoomButtonsSetting)
            val mapRotation = SettingsManager.getSetting(statsCollector.context, SettingsManager.mapRotationSetting)
            val zoomButtonsForAnalytics = zoomButtons === State.ON
            val mapRotationForAnalytics = mapRotation === State.ON
            val batteryLevel = currentBatteryLevel
            // Positive means the battery drained during the session, e.g. 80 at start and 65 now
            // gives 15; charging gives a negative value.
            val batteryChange = sess.batteryLevel - currentBatteryLevel
            val sessionTime = (System.currentTimeMillis() - sess.sessionStartMillis)
            // Elapsed milliseconds are truncated to whole seconds, e.g. 125900 ms gives 125.
            val sessionTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(sessionTime).toInt()
            val alarmEnabled = SettingsManager.getSetting(statsCollector.context, SettingsManager.alarmSetting) === State.ON
            val mapShown = sess.mapShown
            val vehiclesShown: Boolean
            // Vehicles count as shown only when the map was shown too.
            vehiclesShown = sess.mapShown && sess.vehicleShown
            val vehicleShownTimestamp = sess.vehicleShownTimestamp
            val vehicleCount = favoritesInfo.transportCount

            // Arguments are positional, so their order here must match the parameter order of
            // logApplicationEndSession.
            M.logApplicationEndSession(
                userAuthorized, stopsCount, routesCount, traffic,
                favoritesOnMap, roadEvents,
                mapView, zoomButtonsForAnalytics, mapRotationForAnalytics, batteryLevel, batteryChange,
                sessionTimeInSeconds, alarmEnabled, mapShown,
                vehiclesShown, vehicleShownTimestamp, vehicleCount
            )
        }
    }
}
