/*
 * Adapts TaxiRouteBuildUseCase.buildTaxiRoutes into an RxJava Func1 so it can be passed to
 * flatMap. The constructor captures the operators, both end points and the optional time
 * limitation. Each call then forwards the emitted DrivingRoute together with those stored values.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.directions.driving.DrivingRoute

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

import rx.Single
import rx.functions.Func1

class TaxiRoutesMapper(
    taxiRouteBuildUseCase: TaxiRouteBuildUseCase,
    taxiOperators: List<TaxiOperator>,
    routePoint: RoutePoint,
    routePoint1: RoutePoint,
    timeLimitation: TimeLimitation?
) : Func1<DrivingRoute, Single<List<TaxiRouteModel>>> {
    /**
     * The points are forwarded in constructor order: point is the origin and point1 is the
     * destination.
     */
    override fun call(drivingRoute: DrivingRoute): Single<List<TaxiRouteModel>> {
        return trbuc.
        buildTaxiRoutes(
            drivingRoute,
            list,
            point,
            point1,
            limitation
        )
    }

    /**
     * These fields are set once in init from the constructor arguments and never reassigned.
     */
    private val trbuc: TaxiRouteBuildUseCase
    private val list: List<TaxiOperator>
    private val point: RoutePoint
    private val point1: RoutePoint
    private val limitation: TimeLimitation?

    init {
        trbuc = taxiRouteBuildUseCase
        list = taxiOperators
        point = routePoint
        point1 = routePoint1
        limitation = timeLimitation
    }
}
