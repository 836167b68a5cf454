/*
 * Bundles a saved place with optional route start and end points, a numeric limit, route variants
 * and an optional chosen route model.
 */
package ru.yandex.yandexbus.inhouse.place

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants

class PlaceInfo(
        val place: Place,
        val from: RoutePoint?,
        val to: RoutePoint?,
        val limit: Double?,
        val routeVariants: RouteVariants,
        val routeModel: RouteModel?
) {

    /**
     * Place-only form: both endpoints and the route model are null, and route variants fall back
     * to RouteVariants.EMPTY.
     */
    constructor(place: Place, limit: Double?) : this(place, null, null, limit, RouteVariants.EMPTY, null)

}
