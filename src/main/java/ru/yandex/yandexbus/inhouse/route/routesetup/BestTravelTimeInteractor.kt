/*
 * Estimates the quickest way between two points by asking the mass transit, pedestrian and taxi
 * routers in parallel and picking one summary. Each router's NoRoutesFound error becomes an empty
 * list, so one mode with no routes does not sink the others, and Single.zip waits for all three
 * results. Within the daytime range the fastest mass transit route wins when one exists.
 * Otherwise, or outside that range, walking is chosen if it fits the time limit, then the fastest
 * taxi, then walking anyway. The result is null when no mode returned a route.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import com.yandex.mapkit.LocalizedValue
import com.yandex.mapkit.directions.driving.Summary as DrivingSummary
import com.yandex.mapkit.transport.masstransit.Summary
import java.util.Calendar
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toMapkitPoint
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.service.masstransit.NoRoutesFound
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter
import ru.yandex.yandexbus.inhouse.utils.DaytimeRange
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import rx.Single

class BestTravelTimeInteractor(
        private val timeProvider: TimeProvider,
        private val masstransitRouter: RxMasstransitRouter,
        private val pedestrianRouter: RxPedestrianRouter,
        private val taxiRouter: RxDrivingRouter
) {
    private companion object {
        private val drivingOptions = TaxiRouteDistanceUseCase.drivingOptions
        val daytimeRange: DaytimeRange = DaytimeRange(6, 0, 0, 10)

        /**
         * Other errors still propagate, and because the three requests are zipped, any such error
         * fails the whole bestTravelTime result.
         */
        private fun <T> Single<List<T>>.onNoRoutesReturnEmptyList(): Single<List<T>> =
                onErrorResumeNext { error ->
                    if (error is NoRoutesFound) {
                        Single.just(listOf<T>())
                    } else {
                        Single.error<List<T>>(error)
                    }
                }

        private fun toRouteTravelInfo(value: LocalizedValue, from: Point, to: Point, type: RouteType) =
                RouteTravelInfo(from, to, value.value, value.text, type)

        /**
         * 1200 seconds; a walk of exactly this length still counts as short enough.
         */
        private val pedestrianTimeLimit = TimeUnit.MINUTES.toSeconds(20)

        /**
         * Returns null for an empty list, and on a tie keeps the first route, as minByOrNull does.
         */
        private fun findFastestRoute(requestedRoutes: List<Summary>, from: Point, to: Point, type: RouteType): RouteTravelInfo? {
            return requestedRoutes.map { route ->
                toRouteTravelInfo(route.weight.time, from, to, type)
            }.minByOrNull { it.timeSeconds }
        }

        // Walking wins while it is short enough, otherwise the fastest taxi route, falling back to walking
        fun findPedestrianOrTaxiRoute(from: Point, to: Point, requestedPedestrianRoutes: List<Summary>, requestedTaxiRoutes: List<DrivingSummary>): RouteTravelInfo? {
            // Example: a 900 s walk is returned at once. A 1500 s walk with taxi options of 700 s
            // and 600 s gives the 600 s taxi. A 1500 s walk with no taxi routes returns the 1500 s
            // walk.
            val fastestPedestrian = findFastestRoute(requestedPedestrianRoutes, from, to, RouteType.PEDESTRIAN)
            if (fastestPedestrian != null && fastestPedestrian.timeSeconds <= pedestrianTimeLimit) {
                return fastestPedestrian
            }
            // Taxi time includes traffic, while the pedestrian and mass transit summaries are
            // compared on plain time.
            val fastestTaxi = requestedTaxiRoutes.map { route ->
                toRouteTravelInfo(route.weight.timeWithTraffic, from, to, RouteType.TAXI)
            }.minByOrNull { routeTravelInfo ->
                routeTravelInfo.timeSeconds
            } ?: fastestPedestrian

            return fastestTaxi
        }
    }

    fun bestTravelTime(from: Point, to: Point): Single<RouteTravelInfo?> {
        val fromNative = from.toMapkitPoint()
        val toNative = to.toMapkitPoint()

        // Mass transit is requested even outside the daytime range, though its result is then
        // ignored.
        val requestedMassTransitRoutes = masstransitRouter.requestRoutesSummary(
                fromNative,
                toNative,
                emptyList(),
                emptyList()
        ).onNoRoutesReturnEmptyList()

        val requestedPedestrianRoutes = pedestrianRouter.requestRoutesSummary(fromNative, toNative)
                .onNoRoutesReturnEmptyList()

        val requestedTaxiRoutes = taxiRouter.requestRoutesSummary(
                RxDrivingRouter.makeRequestPoints(from, to), drivingOptions
        ).onNoRoutesReturnEmptyList()


        return Single.zip(requestedMassTransitRoutes, requestedPedestrianRoutes, requestedTaxiRoutes) { massTransitRoutes, pedestrianRoutes, taxiRoutes ->
            // masstransit is only considered during daytime
            if (daytimeRange.contains(currentCalendar())) {
                val masstransit = findFastestRoute(massTransitRoutes, from, to, RouteType.MASSTRANSIT)
                if (masstransit != null) {
                    masstransit
                } else {
                    findPedestrianOrTaxiRoute(from, to, pedestrianRoutes, taxiRoutes)
                }

            } else {
                findPedestrianOrTaxiRoute(from, to, pedestrianRoutes, taxiRoutes)
            }
        }
    }

    /**
     * Uses the injected TimeProvider's zone and clock rather than the system defaults, so the
     * daytime check follows whatever time source is supplied.
     */
    private fun currentCalendar(): Calendar = Calendar.getInstance().apply {
        timeZone = timeProvider.getDefaultTimeZone()
        timeInMillis = timeProvider.getCurrentTimeMillis()
    }
}
