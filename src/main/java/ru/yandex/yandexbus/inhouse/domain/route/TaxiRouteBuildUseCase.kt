/*
 * Builds one taxi route model for each available taxi operator from a single driving route.
 * requestRoutes asks the driving router for a route between two points and keeps the first result.
 * It then hands that route to TaxiRoutesMapper, which calls back into buildTaxiRoutes. There, each
 * operator gets its own ride estimate, and that estimate is combined with the shared route's
 * geometry, distance and traffic-aware duration. The companion holds the shared DrivingOptions and
 * helpers for converting points and deriving ride start times.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.SubpolylineHelper

import ru.yandex.yandexbus.inhouse.extensions.mapkit.toRequestPoint
import ru.yandex.yandexbus.inhouse.extensions.zipToList
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

import rx.Single
import rx.functions.Func1

class TaxiRouteBuildUseCase
(
    val router: RxDrivingRouter,
    val featureManager: FeatureManager,
    private val taxiManager: TaxiManager,
    private val routeModelFactory: RouteModelFactory,
    val taxiFeaturesExperiment: TaxiFeaturesExperiment
) {

    // The operator list is read when this method runs, not when the Single is subscribed. An empty
    // router result makes FirstDrivingRoute throw, so the Single fails before any ride estimate is
    // requested.
    fun requestRoutes(from: RoutePoint, to: RoutePoint, timeLimitation: TimeLimitation?): Single<List<TaxiRouteModel>> =
            router.requestRoutes(listOf(toRequestPoint(from), toRequestPoint(to)), drivingOptions)
                    .map(FirstDrivingRoute)
                    .flatMap(TaxiRoutesMapper(this, featureManager.availableTaxiOperators(), from, to, timeLimitation))

    // Every operator shares the same DrivingRoute geometry and metadata. Only the Ride, and the
    // times derived from it, differ between the resulting models.
    internal fun buildTaxiRoutes(
        route: DrivingRoute,
        taxiOperators: List<TaxiOperator>,
        pointFrom: RoutePoint,
        pointTo: RoutePoint,
        timeLimitation: TimeLimitation?
    ) : Single<List<TaxiRouteModel>> {
        // The list is presized to the operator count, and its Singles stay in operator order.
        val list = ArrayList<Single<TaxiRouteModel>>(taxiOperators.size)
        for (item in taxiOperators) {
            list.add(
                taxiManager.estimateRide(item, pointFrom.point, pointTo.point)
                    .map<TaxiRouteModel>(
                        Func1 {
                            routeModelFactory
                            val dateTime = TaxiRouteBuildUseCase.getRideTime(it, timeLimitation)
                            // The traffic-aware duration is used as seconds when the arrival time
                            // is computed below.
                            val weight = route.metadata.weight.timeWithTraffic.value
                            val distance = route.metadata.weight.distance.value
                            // Each section reuses the route-level weight fields of its own
                            // metadata. The section time text comes from plain time, while the
                            // whole route uses timeWithTraffic.
                            val sections = route.sections.map {
                                // SubpolylineHelper cuts the section's stretch out of the full
                                // route polyline. The raw section geometry is also kept alongside
                                // it.
                                RouteModel.RouteSection(
                                    false,
                                    it.metadata.weight.distance.text,
                                    it.metadata.weight.distance.value,
                                    it.metadata.weight.time.text,
                                    null,
                                    null,
                                    SubpolylineHelper.subpolyline(route.geometry, it.getGeometry()),
                                    it.getGeometry(),
                                    emptyList(),
                                    emptyList()
                                )
                            }
                            // The result is the ride start plus the travel duration. For example,
                            // a start of T plus 300 seconds with a weight of 1200 gives T plus
                            // 1500 seconds. It stays null whenever getRideTime returns null.
                            val time = dateTime?.plusSeconds(weight.toLong())
                            TaxiRouteModel
                            // The argument order matters. The traffic text is followed first by
                            // time (start plus travel) and then by dateTime (start).
                            TaxiRouteModel(
                                null,
                                BoundingBoxHelper.getBounds(route.getGeometry()),
                                pointFrom,
                                pointTo,
                                sections,
                                0,
                                weight,
                                route.metadata.weight.timeWithTraffic.text,
                                time,
                                dateTime,
                                it,
                                distance,
                                route
                            )
                        }
                    )
            )
        }
        // zipToList turns the per-operator Singles into the one Single of a list that callers
        // receive.
        return list.zipToList()
    }

    private companion object {
        @JvmField
        val drivingOptions: DrivingOptions

        /**
         * Yields a time only when a limitation exists, isUseCurrentTime is set and the ride has a
         * waiting estimate; otherwise it returns null. The result is the limitation's time shifted
         * by the waiting estimate in seconds.
         */
        fun getRideTime(ride: Ride, limitation: TimeLimitation?) : DateTime? {
            val timeEstimate = ride.waitingTimeEstimate
            if (limitation != null && limitation.isUseCurrentTime && timeEstimate != null) {
                return limitation.toDateTime().plusSeconds(timeEstimate)
            }
            return null
        }

        /**
         * Converts a RoutePoint's point into the RequestPoint form that the driving router takes.
         */
        fun toRequestPoint(waypoint: RoutePoint) : RequestPoint {
            return waypoint.point.toRequestPoint()
        }

        init {
            val drivingopconstructor = DrivingOptions()
            // This asks the router for one alternative, and requestRoutes then keeps only the
            // first route returned.
            drivingopconstructor.alternativeCount = 1
            drivingOptions = drivingopconstructor
        }
    }
}
