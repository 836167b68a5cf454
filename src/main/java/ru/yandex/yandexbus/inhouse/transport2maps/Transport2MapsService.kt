/*
 * Decides whether the app is blocked and drives the maps-forward messages from the experiment
 * group. Time is taken as the larger of the server time and a value stored under
 * KEY_UNKNOWN_TRANSPORT_ID. The antifraud chain in subscribe raises that stored value while the
 * network is connected and the clock has resumed. The blocking check and the experiment closures
 * read time only through computeLastKnownTime. subscribe must be called for the stored value to
 * advance and for the experiment check to run. Unsubscribing its result stops all three chains.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import android.content.Context
import android.content.SharedPreferences
import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.blocking.BlockingService
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.AppBlockingService
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.Transport2MapsEmergencyInitializer
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationInitializer
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class Transport2MapsService internal constructor(private val context: Context,
                            val serverTimeProvider: ServerTimeProvider,
                            val blockingService: BlockingService,
                            internal val mapsForwardExperiment: MapsForwardExperiment,
                            internal val appBlockingService: AppBlockingService,
                            internal val rotationInitializer: Transport2MapsRotationInitializer,
                            internal val emergencyInitializer: Transport2MapsEmergencyInitializer,
                            val networkInfoProvider: NetworkInfoProvider,
                            val experimentsManager: ExperimentsManager) {

    internal val preferences: SharedPreferences

    init {
        preferences = BusApplication.getDefaultPreferences(context)
        // The flag is seeded only once, when the key is absent. It is false for the BLOCK_MESSAGE
        // group and true for any other group, including a null group. Later group changes never
        // overwrite it.
        if (!preferences.contains(KEY_NEED_CHANGE_BLOCKING_DATE_TIME)) {
            val needChange = mapsForwardExperiment.experimentGroup != MapsForwardExperiment.Group.BLOCK_MESSAGE
            preferences
                .edit().putBoolean(KEY_NEED_CHANGE_BLOCKING_DATE_TIME, needChange).apply()
        }
    }

    /**
     * Forced blocking wins outright. Otherwise the app blocking service decides from the last
     * known time and the stored flag.
     */
    fun isBlocked(): Boolean =
        blockingService.isForceBlocked ||
            appBlockingService.isBlocked(
                computeLastKnownTime(),
                readNeedChangeBlockingDateTime(preferences)
            )

    /**
     * combineLatest emits only after both the network flag and clockResumedNotifier have emitted
     * at least once. Every groups emission that contains the rotation group records a receive
     * date. Only the first groups emission triggers the experiment check.
     */
    fun subscribe(): Subscription = CompositeSubscription(
            Observable.combineLatest(networkInfoProvider.observeNetworkEvents().map(Transport2MapsServiceSubscribeAntifraudClosure),
                    serverTimeProvider.clockResumedNotifier, Transport2MapsServiceSubscribeAntifraudClosure2)
                    .subscribe(Transport2MapsServiceSubscribeAntifraudClosure3(this)),
            experimentsManager.observeGroups().filter(Transport2MapsServiceSubscribeReceiveExperimentsClosure)
                    .subscribe(Transport2MapsServiceSubscribeReceiveExperimentsClosure2(this)),
            experimentsManager.observeGroups().first().toCompletable()
                    .andThen(Completable.fromAction(Transport2MapsServiceCheckExperimentsClosure(this))).subscribe())

    /** @return maximum between unknown_transport_id or localTime */
    internal fun computeLastKnownTime(): Long {
        val localTime = serverTimeProvider.getServerTime()
        val savedTransportId = preferences.getLong(KEY_UNKNOWN_TRANSPORT_ID, localTime)
        // For example, server time 1000 with 1200 stored gives 1200. With no stored value the
        // default makes both equal, so the result is the server time.
        return Math.max(localTime, savedTransportId)
    }

    companion object {
        const val KEY_NEED_CHANGE_BLOCKING_DATE_TIME = "need_change_blocking_date_time"
        const val KEY_UNKNOWN_TRANSPORT_ID = "unknown_transport_id"

        internal fun readNeedChangeBlockingDateTime(preferences: SharedPreferences): Boolean {
            // An absent key reads as true, though init writes the key before any read through the
            // service.
            return preferences.getBoolean(KEY_NEED_CHANGE_BLOCKING_DATE_TIME, true)
        }
    }
}
