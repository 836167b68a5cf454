package ru.yandex.yandexbus.inhouse.domain.route

import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter

/**
 * Needs only the pedestrian router, with no model factory or scheduler.
 */
class PedestrianRouteDistanceUseCase(val router: RxPedestrianRouter)
