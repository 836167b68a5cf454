/*
 * Turns a stop update from the guidance alarm into analytics. It reads the current session and the
 * stop's section info from the given AlarmAnalyticsSender, logs an arrival with a hotspot type
 * chosen by stop type, and, for the last stop of a section or route, also reports that the section
 * stopped.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import timber.log.Timber

/**
 * Bound reference to [AlarmAnalyticsSender]'s sendAnalyticsForStopReached.
 */
class GuidanceAlarmControllerEnableClosure8(private val sender: AlarmAnalyticsSender) :
        (GuidanceAlarmController.StopUpdateEvent) -> Unit {

    override fun invoke(event: GuidanceAlarmController.StopUpdateEvent) {
        // A missing session throws IllegalStateException here, before any lookup or event is sent.
        val session = sender.session ?: error("StopReachedEvent error: session is null")
        val sectionInfo = sender.stopSections.get(event.routeStop.stopId)
        // An unknown stop id is only logged as an error, and no analytics event is sent for it.
        if (sectionInfo == null) {
            Timber.e("Can't find info for stop id: ${event.routeStop.stopId}")
        } else {
            // This when has no else branch, so it covers every StopType. For example,
            // LAST_IN_SECTION maps to TRANSFER.
            val genaEvent = when (event.type) {
                GuidanceAlarmController.StopType.REGULAR ->
                    GenaAppAnalytics.GuidanceArriveHotspotType.FIRST

                GuidanceAlarmController.StopType.BEFORE_LAST_IN_SECTION ->
                    GenaAppAnalytics.GuidanceArriveHotspotType.WARNING

                GuidanceAlarmController.StopType.LAST_IN_ROUTE,
                GuidanceAlarmController.StopType.LAST_IN_SECTION ->
                    GenaAppAnalytics.GuidanceArriveHotspotType.TRANSFER
            }
            AnalyticsEvents.guidanceArrive(
                    event.routeStop,
                    GenaAppAnalytics.GuidanceArriveSource.MAPKIT,
                    session.sessionId,
                    session.routeUri,
                    sectionInfo.sectionNumber,
                    sectionInfo.section.routeSection.type,
                    genaEvent
            )
            // The section stop is sent after the arrival event, and only for the two last-stop
            // types. BEFORE_LAST_IN_SECTION sends just a WARNING arrival.
            if (event.type == GuidanceAlarmController.StopType.LAST_IN_ROUTE
                    || event.type == GuidanceAlarmController.StopType.LAST_IN_SECTION) {
                AnalyticsEvents.sendSectionStop(
                        session.routeUri,
                        AlarmAnalyticsSender.initialValue,
                        sectionInfo.sectionNumber,
                        session.sessionId
                )
            }
        }
    }

}
