/*
 * Requests pedestrian routes between two route points and maps them to pedestrian route models.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import rx.Single
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter

class PedestrianRouteBuildUseCase(
        val router: RxPedestrianRouter,
        internal val routeModelFactory: RouteModelFactory,
        val schedulerProvider: SchedulerProvider) {

    /**
     * Unlike the mass transit use case, this one filters out no nulls. PedestrianRoutesMapper
     * casts every result, so a single unsuitable route fails the whole Single.
     */
    fun requestRoutes(from: RoutePoint, to: RoutePoint, timeLimitation: TimeLimitation?): Single<List<PedestrianRouteModel>> =
            router.requestRoutes(from.point, to.point, timeLimitation).map(PedestrianRoutesMapper(this, from, to))
}
