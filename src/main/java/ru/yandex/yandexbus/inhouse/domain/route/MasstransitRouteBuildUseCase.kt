package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter

/**
 * routeModelFactory is internal so the route mappers in this module can use it.
 */
class MasstransitRouteBuildUseCase(
        val router: RxMasstransitRouter,
        internal val routeModelFactory: RouteModelFactory,
        val schedulerProvider: SchedulerProvider)
