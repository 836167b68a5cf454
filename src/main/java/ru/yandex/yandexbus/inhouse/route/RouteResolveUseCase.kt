/*
 * Finds route variants from the device's current location to a destination. Both public methods
 * record the request time first, then wait for the first available location from the location
 * service and use its position as the origin. routeVariants resolves the origin and destination to
 * route points, pairs them, and passes them to the route builder with that time. One method
 * returns the raw origin point with the variants, the other returns the resolved endpoints with
 * them.
 */
package ru.yandex.yandexbus.inhouse.route

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.takeFirstNotNull
import ru.yandex.yandexbus.inhouse.extensions.zip
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteBuildUseCase
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import rx.Single

class RouteResolveUseCase(private val locationService: LocationService,
                          private val routeBuildUseCase: RouteBuildUseCase,
                          private val routePointResolver: RoutePointResolver) {

    fun routeVariantsFromCurrentLocation(destination: Point): Single<Pair<Point, RouteVariants>> {
        // The time is taken before the location arrives, so routes are planned for when the call
        // was made, even if a fix takes a while.
        val time = TimeLimitation.now()
        // Keeps the raw origin point and drops the resolved route points that routeVariants
        // produced.
        return location().flatMap { origin ->
            routeVariants(origin, destination, time).map { origin to it.third }
        }
    }

    fun routeVariantsFromCurrentLocationWithAddresses(destination: Point):
            Single<Triple<RoutePoint, RoutePoint, RouteVariants>> {
        val time = TimeLimitation.now()
        return location().flatMap { location -> routeVariants(location, destination, time) }
    }

    /**
     * In RxJava 1, toSingle fails the Single if the stream completes without an item, so an empty
     * location stream surfaces as an error.
     */
    private fun location() = locationService.observeAvailableLocations()
            .takeFirstNotNull()
            .toSingle()
            .map { it.position }

    private fun routeVariants(origin: Point, destination: Point, time: TimeLimitation):
            Single<Triple<RoutePoint, RoutePoint, RouteVariants>> {
        // Building waits until both addresses are resolved; a failure in either resolution fails
        // the whole Single.
        return zip(routePointResolver.resolveAddress(origin), routePointResolver.resolveAddress(destination))
                .flatMap { (from, to) ->
                    val variants = routeBuildUseCase.getRouteVariants(from, to, time)
                    // Each variants result is tagged with the resolved endpoints so callers can
                    // show them alongside the routes.
                    return@flatMap variants.map { Triple(from, to, it) }
                }
    }
}
