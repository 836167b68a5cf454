/*
 * Bundles a found geo model with its optional distance, route variants, chosen route and both
 * route endpoints, for display on the search card.
 */
package ru.yandex.yandexbus.inhouse.search.card


import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants

class SearchResultMetadata(
    val geoModel: GeoModel,
    val distance: Double?,
    val routeVariants: RouteVariants,
    val route: RouteModel?,
    val from: RoutePoint?,
    val to: RoutePoint
) {

    /**
     * Used when no route is known: the variants are empty, and both the route and the origin are
     * null.
     */
    constructor(model: GeoModel, distance: Double?, point: RoutePoint) :
            this(model, distance, RouteVariants.EMPTY, null, null, point)

    /**
     * Computed once at construction. The values are joined with ", ", and the result is null when
     * there is no supplementary data.
     */
    val supplementaryInfo = geoModel.features.supplementaryData?.values?.joinToString()

}
