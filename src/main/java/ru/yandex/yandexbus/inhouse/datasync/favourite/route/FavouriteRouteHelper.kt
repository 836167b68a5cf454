/*
 * Converts between the route model used by the route screens and the favourite Route record stored
 * through DataSync, in both directions. buildRoute and fillBuilder write the same uri and end
 * names into a builder. toRouteModel goes back through RouteModelFactory and marks the result as
 * bookmarked, with the record attached.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.route

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory
import ru.yandex.yandexbus.inhouse.model.route.RouteModel

/**
 * Turns a built route into the favourite route that DataSync stores: its uri, the title the user
 * sees and the names of both ends, stamped with the time it was saved.
 */
object FavouriteRouteHelper {

    /**
     * Sets createdAt to the current wall-clock time in milliseconds, so building the same route
     * twice gives two records with different stamps. The title may be null and is handed to the
     * builder unchanged.
     */
    @JvmStatic
    fun buildRoute(routeModel: RouteModel, title: String?): Route =
        Route.builder()
            .uri(routeModel.uri)
            .title(title)
            .departureName(routeModel.departure.address)
            .destinationName(routeModel.destination.address)
            .createdAt(System.currentTimeMillis())
            .build()

    /** The older screens' favourite of a route: buildRoute under the route's own title. */
    @JvmStatic
    fun createRoute(routeModel: RouteModel): Route = buildRoute(routeModel, routeModel.title)

    /**
     * The older screens' route of a favourite: its ends and kind from the uri, as the route setup
     * makes it, with the favourite's title and record.
     */
    @JvmStatic
    fun toRouteModel(route: Route): RouteModel = RouteModelFactory.createRouteFromFavourite(route).apply {
        // The favourite's own title replaces whatever title the factory gave. The record itself is
        // kept on the model, alongside isBookmarked set to true.
        title = route.title
        bookmarkRoute = route
        isBookmarked = true
    }

    /** Writes the route's uri, title and end names into a favourite's builder. */
    @JvmStatic
    fun fillBuilder(routeModel: RouteModel, builder: Route.Builder) {
        // Unlike buildRoute, this sets no createdAt, so the builder's existing value for it is
        // left untouched. The title comes from the model, not from a parameter.
        builder.uri(routeModel.uri).title(routeModel.title)
            .departureName(routeModel.departure.address).destinationName(routeModel.destination.address)
    }
}
