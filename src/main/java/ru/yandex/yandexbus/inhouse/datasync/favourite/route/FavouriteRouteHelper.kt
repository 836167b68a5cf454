package ru.yandex.yandexbus.inhouse.datasync.favourite.route

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.yandexbus.inhouse.model.route.RouteModel

/**
 * Turns a built route into the favourite route that DataSync stores: its uri, the title the user
 * sees and the names of both ends, stamped with the time it was saved.
 */
object FavouriteRouteHelper {

    @JvmStatic
    fun buildRoute(routeModel: RouteModel, title: String?): Route =
        Route.builder()
            .uri(routeModel.uri)
            .title(title)
            .departureName(routeModel.departure.address)
            .destinationName(routeModel.destination.address)
            .createdAt(System.currentTimeMillis())
            .build()
}
