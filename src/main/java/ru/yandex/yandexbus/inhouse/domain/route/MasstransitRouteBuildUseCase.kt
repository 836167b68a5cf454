/*
 * Requests mass transit routes between two route points and turns them into route models.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import rx.Single
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter

class MasstransitRouteBuildUseCase(
        val router: RxMasstransitRouter,
        internal val routeModelFactory: RouteModelFactory,
        val schedulerProvider: SchedulerProvider) {

    /**
     * Only the points' coordinates go to the router. The full RoutePoints go to
     * MasstransitRoutesMapper, which makes one model per route through routeModelFactory, and
     * filterNotNull then drops the routes for which the factory returned null, keeping the rest in
     * order.
     */
    fun requestRoutes(from: RoutePoint, to: RoutePoint, avoidTypes: List<VehicleType>, acceptedTypes: List<VehicleType>,
                      timeLimitation: TimeLimitation?): Single<List<RouteModel>> =
            router.requestRoutes(from.point, to.point, avoidTypes, acceptedTypes, timeLimitation)
                    .map(MasstransitRoutesMapper(this, from, to)).map { it.filterNotNull() }
}
