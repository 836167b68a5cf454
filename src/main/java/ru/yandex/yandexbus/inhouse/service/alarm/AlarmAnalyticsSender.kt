/*
 * Sends analytics for one guidance alarm session. start clears and refills the stop-to-section
 * map, creates a session keyed by the current time in seconds, reports the switch-on with three
 * lists of stop ids, and starts a ping every 20 seconds. stop reports the switch-off source that
 * matches the reason and cancels the ping. sendFinish reports that guidance was opened from a
 * notification for the current session.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.Observable
import rx.Subscription
import rx.subscriptions.Subscriptions

class AlarmAnalyticsSender {

    class SectionInfo(val section: ExtendedRouteModel.ExtendedSection, val sectionNumber: Int)

    class Session(currentRoute: ExtendedRouteModel) {
        /**
         * The id is epoch time in whole seconds as a string, so two sessions started within the
         * same second get the same id.
         */
        val sessionId: String = currentTimeSeconds()
        /**
         * A missing route uri becomes an empty string.
         */
        val routeUri: String = currentRoute.routeModel.uri.orEmpty()
    }

    companion object {
        private var pingIntervalSeconds = 20L
        internal const val initialValue = 0

        fun currentTimeSeconds() =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
    }

    /**
     * Maps each stop id of a supported section to that section and its position; a stop that
     * appears in several sections keeps the last one.
     */
    val stopSections = HashMap<String, SectionInfo>()

    private var pingSubscription: Subscription = Subscriptions.unsubscribed()
    var session: Session? = null

    fun start(currentRoute: ExtendedRouteModel, fromNotification: Boolean) {

        stopSections.clear()

        val session = Session(currentRoute)
        this.session = session
        val nearestStopIds = ArrayList<String>()
        val preNearestStopIds = ArrayList<String>()
        val lastNearestStopIds = ArrayList<String>()

        // For each supported section, lastNearest gets the final stop, preNearest gets the
        // second-to-last stop only when there are more than two stops, and nearest gets the stops
        // before that. Example: stops A, B, C, D give last = 2, so nearest gets A and B,
        // preNearest C, lastNearest D. With just A and B, last becomes 1, so nearest gets A,
        // lastNearest B and preNearest nothing.
        currentRoute.sections.forEachIndexed { pos, extendedSection ->
            if (GuidanceAlarmController.isSupportedSection(extendedSection.routeSection)) {
                val stops = extendedSection.routeSection.routeStops
                var last = stops.lastIndex - 1

                lastNearestStopIds.add(stops[stops.lastIndex].stopId)
                if (stops.size > 2) preNearestStopIds.add(stops[last].stopId)

                // The position is pos + 1, so sections count from 1, and unsupported sections
                // still take up a number.
                val sectionInfo = SectionInfo(extendedSection, pos + 1)

                if (stops.size <= 2) last = stops.lastIndex

                stops.forEachIndexed { index, stop ->
                    stopSections.put(stop.stopId, sectionInfo)

                    if (index < last) nearestStopIds.add(stop.stopId)
                }
            }
        }

        M.switchOnGuidanceAlarm(currentRoute.routeModel, session.sessionId, fromNotification,
                nearestStopIds, preNearestStopIds, lastNearestStopIds)

        // interval first fires after 20 seconds and then every 20 seconds, on RxJava's computation
        // scheduler by default.
        pingSubscription = Observable.interval(pingIntervalSeconds, TimeUnit.SECONDS)
                .subscribe(SessionPingAction(session))
    }

    fun stop(reason: GuidanceAlarmController.TurnOffReason) {
        // Calling stop before any start is treated as an error.
        if (session == null) {
            throw IllegalStateException("AlarmDisabledEvent error: session is null")
        }

        val switchOffSource = when (reason) {
            GuidanceAlarmController.TurnOffReason.GPS_ERROR -> GenaAppAnalytics.GuidanceAlarmSwitchOffSource.GPS_LOST
            GuidanceAlarmController.TurnOffReason.GONE_FROM_SCREEN -> GenaAppAnalytics.GuidanceAlarmSwitchOffSource.END_GUIDANCE
            GuidanceAlarmController.TurnOffReason.NOTIFICATION -> GenaAppAnalytics.GuidanceAlarmSwitchOffSource.NOTIFICATION
            GuidanceAlarmController.TurnOffReason.USER -> GenaAppAnalytics.GuidanceAlarmSwitchOffSource.MANUAL
            // FINISHED sends no switch-off event, but the ping below is still cancelled.
            GuidanceAlarmController.TurnOffReason.FINISHED -> null
            else -> throw IllegalArgumentException("Unknown turn-off reason: $reason")
        }

        if (switchOffSource != null) {
            M.switchOffGuidanceAlarm(session!!.routeUri, switchOffSource, session!!.sessionId)
        }

        // session is not cleared here, so a sendFinish after stop still reports for the last
        // session.
        if (!pingSubscription.isUnsubscribed) {
            pingSubscription.unsubscribe()
        }
    }

    fun sendFinish() {
        session?.let {
            M.openGuidanceFromNotification(it.routeUri, it.sessionId)
        }
    }
}
