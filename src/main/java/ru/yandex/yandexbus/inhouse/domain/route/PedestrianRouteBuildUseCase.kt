package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter

/**
 * Same shape as the masstransit use case, but built on the pedestrian router.
 */
class PedestrianRouteBuildUseCase(
        val router: RxPedestrianRouter,
        internal val routeModelFactory: RouteModelFactory,
        val schedulerProvider: SchedulerProvider)
