/*
 * Watches the user's location along a route, raising an alarm as each relevant stop comes near and
 * reporting whether the location data can be relied on. enable() builds RouteData from the route's
 * GROUND and TRAIN sections and acquires the location proxy. It then wires three status sources
 * and one stop pipeline into a CompositeSubscription, which disable() tears down. In the stop
 * pipeline, accurate new locations are matched to the closest route stop and kept only inside that
 * stop's warning radius. Each stop is emitted at most once per run through stopsUpdates, tagged
 * with its StopType. The Enable classes hold the pipeline steps and reach back into routeData and
 * the subjects, so those stay internal.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import java.util.Locale
import ru.yandex.yandexbus.inhouse.ui.main.alarm.GuidanceAlarmNotifier
import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceInMeters
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.extensions.mapkit.realToString
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel.ExtendedSection

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class GuidanceAlarmController(private val locationProxy: LocationProxy,
                              private val gpsEventsRepo: GpsEventsRepo,
                              private val analyticsSender: AlarmAnalyticsSender
) {
    /**
     * Holds every stream subscription of one enable() run; disable() clears it, which, unlike
     * unsubscribe(), leaves it usable for the next run.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Starts at false so isWorking and working have a value before any enable(); a new subscriber
     * to working gets the current state at once.
     */
    private val isWorkingUpdates: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * Replaced on every enable(), so a subscriber must take status after enable() to see that
     * run's events; an earlier subscriber keeps the old subject.
     */
    internal var statusUpdates: BehaviorSubject<Status> = BehaviorSubject.create()
    /**
     * Carries one StopUpdateEvent per newly reached stop and is completed by disable().
     */
    internal var stopsUpdates: BehaviorSubject<StopUpdateEvent> = BehaviorSubject.create()
    /**
     * Empty until enable(); the Enable classes and the companion helpers read its stop list and id
     * sets.
     */
    internal var routeData: RouteData = RouteData()

    var route: ExtendedRouteModel? = null

    /** Handed on by AlarmNotificationsController, which shows the alarm's notifications. */
    lateinit var alarmNotifier: GuidanceAlarmNotifier

    val isWorking: Boolean get() = isWorkingUpdates.value

    /**
     * Starts the alarm for the route: the status stream reports a switched-off GPS (which turns
     * the alarm off), a missing MapKit location and 30 seconds without one; each new location
     * within a stop's warning distance emits that stop once, as a StopUpdateEvent.
     */
    fun enable(route: ExtendedRouteModel, fromNotification: Boolean) {
        Timber.d("enable()")
        // A second enable() while running is ignored and keeps the first route.
        if (isWorking) return
        this.route = route
        routeData = RouteData(route)
        // Fresh subjects are made on every run, because disable() completed the previous
        // stopsUpdates and a completed subject cannot emit again.
        statusUpdates = BehaviorSubject.create()
        stopsUpdates = BehaviorSubject.create()
        // Paired with release() in disable(); the early returns in both methods keep the calls
        // balanced.
        locationProxy.acquire()
        analyticsSender.start(route, fromNotification)
        // Set before subscribing: the subscribers may call disable() synchronously (GPS off, last
        // stop), and disable() does nothing unless isWorking is already true.
        isWorkingUpdates.onNext(true)

        // The same location stream feeds both the status merge and the stop pipeline.
        val locations = locationProxy.locationService.observeLocations()
        // The merged statuses pass through distinctUntilChanged, so a status repeated by
        // consecutive sources reaches statusUpdates once until a different one arrives. In the
        // stop pipeline, null or inaccurate locations are dropped, as is a location at the
        // previous one's position. Consecutive hits on the same stop id also collapse to one
        // before Enable7 checks visits.
        subscriptions.addAll(
                Observable.merge(getGpsDisabledObservable(), getMapkitLocationStatusObservable(locations),
                        getLocationTimeoutObservable(locations))
                        .distinctUntilChanged()
                        .subscribe(GuidanceAlarmControllerEnable1(this)),
                locations
                        .filter { it != null && isAccurate(it) }
                        .distinctUntilChanged(GuidanceAlarmControllerEnable2(this))
                        .doOnNext(GuidanceAlarmControllerEnable3(this))
                        .flatMap(GuidanceAlarmControllerEnable4(this))
                        .distinctUntilChanged(GuidanceAlarmControllerEnable5())
                        .doOnNext(GuidanceAlarmControllerEnable6())
                        .subscribe(GuidanceAlarmControllerEnable7(this)),
                stopsUpdates.subscribe { GuidanceAlarmControllerEnableClosure8(analyticsSender)(it) }
        )
    }

    private fun getGpsDisabledObservable(): Observable<Status> =
            gpsEventsRepo.observeLocationModes()
                    .doOnNext(GuidanceAlarmControllerGetGpsDisabledObservableClosure)
                    .filter { GuidanceAlarmControllerGetGpsDisabledObservableClosure2.call(it) as Boolean }
                    .map { GuidanceAlarmControllerGetGpsDisabledObservableClosure3.call(it) as Status }

    private fun getMapkitLocationStatusObservable(locations: Observable<UserLocation>): Observable<Status> =
            locations
                    .doOnNext(GuidanceAlarmControllerGetMapkitLocationStatusObservableClosure)
                    .map { GuidanceAlarmControllerGetMapkitLocationStatusObservableClosure2.call(it) as Status }

    /**
     * OK with each location, WARNING_LOCATION_TIMEOUT once 30 seconds pass without a new one.
     */
    private fun getLocationTimeoutObservable(locations: Observable<UserLocation>): Observable<Status> =
            locations.switchMap { location ->
                Observable.timer(30L, TimeUnit.SECONDS)
                        .doOnNext(GuidanceAlarmControllerGetLocationTimeoutObservableClosure2)
                        .map { GuidanceAlarmControllerGetLocationTimeoutObservableClosure3.call(it) as Status }
                        .startWith(GuidanceAlarmControllerGetLocationTimeoutObservableClosure.call(location) as Status)
            }

    /**
     * Returns at once when not running, so a second call neither releases the proxy twice nor
     * reports a second stop to analytics.
     */
    fun disable(reason: TurnOffReason) {
        Timber.d("disable()")
        if (!isWorking) return
        // Completed before clearing so stop subscribers learn the run ended; statusUpdates is left
        // open.
        stopsUpdates.onCompleted()
        locationProxy.release()
        subscriptions.clear()
        analyticsSender.stop(reason)
        isWorkingUpdates.onNext(false)
        // routeData is kept until the next enable() rebuilds it.
        route = null
    }

    /**
     * Emits the current running state to each new subscriber, then every change.
     */
    val working: Observable<Boolean>
        get() = isWorkingUpdates

    /**
     * Returns the subject current at call time; see statusUpdates.
     */
    val status: Observable<Status>
        get() = statusUpdates

    val stopEvents: Observable<StopUpdateEvent>
        get() = stopsUpdates

    class StopUpdateEvent(val type: StopType, val routeStop: RouteStop)

    /**
     * Flattens a route into lookup data for one run. Sections other than GROUND or TRAIN, and
     * sections with fewer than two stops, leave no trace.
     */
    internal class RouteData(route: ExtendedRouteModel?) {
        /**
         * Stops of all supported sections, section after section; its last element is the route's
         * final stop for classifyStop.
         */
        val routeStops = ArrayList<RouteStop>()
        val lastStopIds = HashSet<String>()
        val beforeLastStopIds = HashSet<String>()
        /**
         * Filled by Enable7 so that each stop raises one event per run.
         */
        val visitedStopIds = HashSet<String>()
        /**
         * Section of each stop id; a stop id found in two sections maps to the later one, because
         * put() overwrites.
         */
        val sectionsByStop: Map<String, ExtendedSection>

        /**
         * Empty data, used before the first enable().
         */
        constructor() : this(null)

        init {
            val stopsToSections: MutableMap<String, ExtendedSection> = HashMap<String, ExtendedSection>()

            if (route != null) {
                for (section in route.sections) {
                    if (!isSupportedSection(section.routeSection)) {
                        continue
                    }
                    val sectionStops = section.routeSection.routeStops

                    routeStops.addAll(sectionStops)
                    lastStopIds.add(sectionStops.last().stopId)
                    // Only sections of three or more stops get a before-last stop: for stops A, B,
                    // C it is B, while for A, B it would be the first stop.
                    if (sectionStops.size > 2) {
                        beforeLastStopIds.add(sectionStops[sectionStops.lastIndex - 1].stopId)
                    }

                    for (stop in sectionStops) {
                        stopsToSections.put(stop.stopId, section)
                    }
                }
            }

            sectionsByStop = stopsToSections
        }

        companion object {

            /**
             * Returns the last stop of the first supported section, the first stop that can be
             * LAST_IN_SECTION; returns null when no section qualifies.
             */
            fun firstWarningStop(route: ExtendedRouteModel): RouteStop? {
                for (section in route.sections) {
                    if (!isSupportedSection(section.routeSection)) {
                        continue
                    }
                    return section.routeSection.routeStops.last()
                }
                return null
            }
        }

    }

    enum class Status {
        OK,
        WARNING_MAPKIT_LOCATION_STATUS,
        WARNING_LOCATION_TIMEOUT,
        ERROR_GPS_OFF
    }

    enum class TurnOffReason {USER, NOTIFICATION, GONE_FROM_SCREEN, GPS_ERROR, FINISHED }

    enum class StopType {
        REGULAR,
        BEFORE_LAST_IN_SECTION,
        LAST_IN_SECTION,
        LAST_IN_ROUTE
    }

    companion object {
        fun firstWarningStop(route: ExtendedRouteModel): RouteStop? {
            return RouteData.firstWarningStop(route)
        }

        /**
         * A null accuracy counts as inaccurate; the bound is strict, so 74.9 passes and 75 fails.
         */
        fun isAccurate(location: UserLocation): Boolean {
            return location.accuracy != null &&
                    location.accuracy < 75
        }

        fun isSamePoint(location: UserLocation, other: UserLocation): Boolean {
            return location.position.equalsTo(other.position)
        }

        /**
         * The two-stop minimum keeps last() and lastIndex - 1 in RouteData within range. The type
         * check means stops in sectionsByStop never reach warningDistance's else branch.
         */
        fun isSupportedSection(section: RouteSection): Boolean {
            return section.routeStops.size >= 2 && (section.type == RouteSection.SectionType.GROUND || section.type == RouteSection.SectionType.TRAIN)
        }

        // Alarm radius around a stop; wider for the last stop of a section
        fun warningDistance(controller: GuidanceAlarmController, stop: RouteStop): Double {
            // A stop that is not in routeData fails here with IllegalStateException; closestStop
            // only yields stops from routeData.
            val section = controller.routeData.sectionsByStop[stop.stopId]
            checkNotNull(section) { "Stop has no section: " + stop.stopId }

            // Example: a GROUND section's last stop alarms within 300 m and its other stops within
            // 150 m; TRAIN uses 1500 m and 1000 m.
            val isLast = controller.routeData.lastStopIds.contains(stop.stopId)
            when (section.routeSection.type) {
                RouteSection.SectionType.GROUND -> {
                    return if (isLast) 300.0 else 150.0
                }
                RouteSection.SectionType.TRAIN -> {
                    return if (isLast) 1500.0 else 1000.0
                }
                else -> throw IllegalArgumentException("unsupported section type: " + section.routeSection.type)
            }
        }

        /**
         * Reduces all route stops to the nearest one; the strict < keeps the later stop on a tie,
         * so with A and B both at 80 m it returns B. The result is an observable of at most one
         * stop, logged with its distance.
         */
        fun closestStop(controller: GuidanceAlarmController, location: UserLocation): Observable<RouteStop> {
            return Observable
                    .from(controller.routeData.routeStops)
                    .reduce { s1, s2 -> if (distanceTo(location, s1) < distanceTo(location, s2)) s1 else s2 }
                    .doOnNext { s ->
                        Timber.d("closest to location: %s stop: %s, distance: %.2f",
                                describeLocation(location),
                                s.toString(),
                                distanceTo(location, s))
                    }
        }

        fun distanceTo(location: UserLocation, stop: RouteStop): Double {
            return stop.position.distanceInMeters(location.position)
        }

        /**
         * Checks run in order and the first match wins: the route's final stop is also in
         * lastStopIds, so LAST_IN_ROUTE must be tested first. Assumes routeStops is not empty,
         * which holds for any stop taken from it.
         */
        fun classifyStop(controller: GuidanceAlarmController, stop: RouteStop): StopType {
            val rd = controller.routeData
            if (stop.stopId == rd.routeStops.last().stopId) return StopType.LAST_IN_ROUTE
            if (rd.beforeLastStopIds.contains(stop.stopId)) return StopType.BEFORE_LAST_IN_SECTION
            if (rd.lastStopIds.contains(stop.stopId)) return StopType.LAST_IN_SECTION
            return StopType.REGULAR
        }

        /**
         * A location that arrives means MapKit's location works.
         */
        fun statusOf(location: UserLocation?): Status =
                if (location == null) Status.WARNING_MAPKIT_LOCATION_STATUS else Status.OK

        fun describeLocation(location: UserLocation?): String {
            if (location != null) {
                // Accuracy is formatted with Locale.US so it always prints with a dot, e.g. 12.50;
                // a null accuracy prints as null.
                return String.format("point: %s, accuracy %s", location.position.realToString(), if (location.accuracy != null) String.format(Locale.US, "%.2f", location.accuracy) else null)
            } else {
                return "null"
            }
        }


    }
}
