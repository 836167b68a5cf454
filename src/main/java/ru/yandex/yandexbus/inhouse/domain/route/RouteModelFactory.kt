/*
 * Turns MapKit masstransit routes, together with caller-supplied departure and destination points,
 * into the app's MasstransitRouteModel or PedestrianRouteModel, and builds bare models from saved
 * favourite routes. createRoute reads the route type from the route's first URI and hands off to
 * one of two builders. It switches to pedestrian when every section is a walk. Both builders drop
 * wait sections, convert the rest through createRouteSection, and take totals and optional
 * estimated times from route-level metadata. Section conversion builds transports and their alerts
 * through createTransport, and no state is kept between calls.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.Time
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.SubpolylineHelper
import com.yandex.mapkit.transport.masstransit.Alert
import com.yandex.mapkit.transport.masstransit.Route
import com.yandex.mapkit.transport.masstransit.Section
import com.yandex.mapkit.transport.masstransit.Transport
import com.yandex.mapkit.transport.masstransit.TravelEstimation
import com.yandex.mapkit.uri.UriObjectMetadata
import ru.yandex.yandexbus.inhouse.extensions.mapkit.computeDistanceMeters
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toDateTime
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.alert.Closed
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil
import ru.yandex.yandexbus.inhouse.model.alert.LastTrip
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert
import ru.yandex.yandexbus.inhouse.model.alert.UnclassifiedAlert
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper

class RouteModelFactory {
    fun createRoute(routeSource: Route, departure: RoutePoint, destination: RoutePoint) : RouteModel {
        // The route must carry at least one URI. extractUri returns null on an empty uris list,
        // and the !! then throws NullPointerException before any type check runs.
        val uri = extractUri(routeSource.uriMetadata)!!
        // Example: a route whose URI gives MASSTRANSIT but whose sections are all walks becomes
        // PEDESTRIAN. A route with no sections keeps its URI type, because hasOnlyWalkSections
        // needs at least one section.
        val type = UriHelper.getRouteType(uri).let { routeType ->
            if (routeType != RouteType.PEDESTRIAN && hasOnlyWalkSections(routeSource)) RouteType.PEDESTRIAN else routeType
        }

        // After the switch, any type other than MASSTRANSIT or PEDESTRIAN ends in
        // IllegalArgumentException.
        return when (type) {
            RouteType.MASSTRANSIT -> createMassTransitRoute(routeSource, departure, destination)
            RouteType.PEDESTRIAN -> createPedestrianRoute(routeSource, departure, destination)
            else -> throw IllegalArgumentException("provided Route has unsupported RouteType: ${routeSource}")
        }
    }

    private fun createMassTransitRoute(sourceRoute: Route, departure: RoutePoint, destination: RoutePoint): MasstransitRouteModel {
        // Only wait sections are removed, so walk and transport sections stay in their source
        // order.
        val sections = sourceRoute.sections.filterNot { hasWait(it) }.map { createRouteSection(sourceRoute, it) }
        // When the route has no settings, both accept and avoid lists are empty. Otherwise the raw
        // lists are converted by VehicleType.fromRaw.
        val acceptTypes = sourceRoute.metadata.settings?.acceptTypes?.let(VehicleType.Companion::fromRaw) ?: listOf()
        val avoidTypes = sourceRoute.metadata.settings?.avoidTypes?.let(VehicleType.Companion::fromRaw) ?: listOf()
        // Transfers and total time come from the route-level weight, not from a sum over the kept
        // sections.
        val weight = sourceRoute.metadata.weight
        val weightTime = weight.time

        return MasstransitRouteModel(
                rawUri = extractUri(sourceRoute.uriMetadata),
                boundingBox = BoundingBoxHelper.getBounds(sourceRoute.geometry),
                departure = departure,
                destination = destination,
                sections = sections,
                transfersCount = weight.transfersCount,
                time = weightTime.value,
                timeText = weightTime.text,
                departureTime = estimateRouteTime(sourceRoute, { it.departureTime }),
                arrivalTime = estimateRouteTime(sourceRoute, { it.arrivalTime }),
                acceptTypes = acceptTypes,
                avoidTypes = avoidTypes,
                source = sourceRoute
        )
    }

    private fun createPedestrianRoute(sourceRoute: Route, departure: RoutePoint, destination: RoutePoint): PedestrianRouteModel {
        val weight = sourceRoute.metadata.weight
        val weightTime = weight.time
        val walkingDistance = weight.walkingDistance
        // Unlike the masstransit builder, only walk sections are kept. Transport sections are left
        // out of the list, while the totals still cover the whole route.
        val sections = sourceRoute.sections.asSequence()
                .filter { !hasWait(it) && hasWalk(it) }
                .map { createRouteSection(sourceRoute, it) }
                .toList()

        return PedestrianRouteModel(
                rawUri = extractUri(sourceRoute.uriMetadata),
                boundingBox = BoundingBoxHelper.getBounds(sourceRoute.geometry),
                departure = departure,
                destination = destination,
                sections = sections,
                transfersCount = weight.transfersCount,
                time = weightTime.value,
                timeText = weightTime.text,
                departureTime = estimateRouteTime(sourceRoute, { it.departureTime }),
                arrivalTime = estimateRouteTime(sourceRoute, { it.arrivalTime }),
                walkingDistanceText = walkingDistance.text
        )
    }

    companion object {
        /**
         * A section counts as a wait or a walk when the matching field of its data is non-null.
         */
        private fun hasWait(section: Section): Boolean = section.metadata.data.wait != null
        private fun hasWalk(section: Section): Boolean = section.metadata.data.walk != null

        private fun hasOnlyWalkSections(routeSource: Route): Boolean {
            val sections = routeSource.sections

            // all() is true on an empty list, so isNotEmpty keeps a route with no sections from
            // passing as walk-only.
            return sections.isNotEmpty() && sections.all(::hasWalk)
        }

        /**
         * Only the first URI is used. The result is null when the list is empty.
         */
        private fun extractUri(uriObjectMetadata: UriObjectMetadata): String?
                = uriObjectMetadata.uris.firstOrNull()?.value

        /**
         * Converts mapkit Section -> RouteSection model
         */
        private fun createRouteSection(route: Route, mapkitRouteSection: Section): RouteModel.RouteSection {
            val metadata = mapkitRouteSection.metadata
            val metadataWeight = metadata.weight
            val departureTime = estimateSectionTime(mapkitRouteSection, { it.departureTime })
            val arrivalTime = estimateSectionTime(mapkitRouteSection, { it.arrivalTime })

            // polyline is the section's part cut out of the full route geometry, while subpolyline
            // keeps the section's own geometry reference.
            val polyline = SubpolylineHelper.subpolyline(route.geometry, mapkitRouteSection.geometry)
            // These defaults remain for a section that is neither walk nor transport: empty text,
            // zero distance and no transports.
            var walkingDistanceText = ""
            var walkingDistance = 0.0

            var transports = emptyList<RouteModel.Transport>()

            // This is a var because the transport branch below overrides it.
            var hasWalk = metadata.data.walk != null
            if (hasWalk) {
                walkingDistanceText = metadataWeight.walkingDistance.text
                walkingDistance = metadataWeight.walkingDistance.value
            }

            // For a transport section, distanceValue becomes the cut polyline's length in meters.
            // The distance text stays as the walk branch left it. Example: a transport section
            // without walk data yields distance "" and distanceValue equal to the polyline length.
            val maybeTransports = metadata.data.transports
            if (maybeTransports != null) {
                // transport sections are never reported as walking ones
                hasWalk = false
                walkingDistance = polyline.computeDistanceMeters()
                transports = maybeTransports.map { createTransport(it, mapkitRouteSection) }
            }

            return RouteModel.RouteSection(
                    isWalk = hasWalk,
                    distance = walkingDistanceText,
                    distanceValue = walkingDistance,
                    time = metadataWeight.time.text,
                    departureTime = departureTime,
                    arrivalTime = arrivalTime,
                    polyline = polyline,
                    subpolyline = mapkitRouteSection.geometry,
                    transports = transports,
                    routeStops = mapkitRouteSection.stops
                            .requireNoNulls()
                            .map(RouteModel.RouteStop.Companion::fromMapkitRouteStop)
            )
        }

        /**
         * Returns null when the section has no estimation. Otherwise the time chosen by timeOf is
         * converted with toDateTime. estimateRouteTime does the same at route level.
         */
        private fun estimateSectionTime(section: Section, timeOf: (TravelEstimation) -> Time): DateTime?
                = section.metadata.estimation?.let { timeOf(it).toDateTime() }

        private fun estimateRouteTime(route: Route, timeOf: (TravelEstimation) -> Time): DateTime?
                = route.metadata.estimation?.let { timeOf(it).toDateTime() }

        private fun createTransport(mapkitTransport: Transport, mapkitRouteSection: Section): RouteModel.Transport {
            // If any thread is recommended, only recommended threads are kept. Otherwise all are
            // kept. Example: threads [A, B recommended, C recommended] keep [B, C], while [A, B]
            // with none recommended keep both.
            val hasRecommended = mapkitTransport.transports.any { it.isRecommended }
            val alerts = mapkitTransport.transports
                    .filter { surelyRecommended -> !hasRecommended || surelyRecommended.isRecommended }

            val transformedAlerts = alerts.map { transport ->
                transport.alerts.map<Alert, ThreadAlert> { alert ->
                    when {
                        // A Closed alert takes the section's estimated arrival time. The !! throws
                        // when the section has no estimation. The branch order means closed wins
                        // over closedUntil, and closedUntil over lastTrip.
                        alert.closed != null -> Closed(alert.text, mapkitRouteSection.metadata.estimation!!.arrivalTime)
                        alert.closedUntil != null -> ClosedUntil(alert.text, alert.closedUntil!!.time)
                        alert.lastTrip != null -> LastTrip(alert.text, alert.lastTrip!!.time)
                        else -> UnclassifiedAlert(alert.text)
                    }
                }
            }

            // Only the alerts of the first kept thread are passed on, and the list is empty when
            // no thread remains.
            val firstThreadAlerts = transformedAlerts.firstOrNull() ?: listOf()

            // The alternate stop id comes from the first thread, among all threads rather than
            // only the kept ones, that has an alternate departure stop. When no thread has one, it
            // is an empty string.
            val firstThreadAlternateStopId = mapkitTransport.transports
                    .mapNotNull { it.alternateDepartureStop?.id }
                    .firstOrNull() ?: ""

            return RouteModel.Transport.fromMapKitTransport(mapkitTransport, hasRecommended, firstThreadAlternateStopId, firstThreadAlerts)
        }

        /**
         * Builds a model from a saved favourite that has only a URI and names. Departure and
         * destination are the first and last URI points, so a single point serves as both, and
         * with no points each falls back to Point(0.0, 0.0). The bounding box spans just those two
         * points.
         */
        fun createRouteFromFavourite(route: ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route): RouteModel {
            val uriPoints = UriHelper.getPoints(route.uri)
            val departure = uriPoints.firstOrNull() ?: Point(0.0, 0.0)
            val destination = uriPoints.lastOrNull() ?: Point(0.0, 0.0)

            val points = listOf(departure, destination)
            val polyline = Polyline(points)
            val boundingBox = BoundingBoxHelper.getBounds(polyline)
            val routeType = UriHelper.getRouteType(route.uri)

            // Unlike createRoute, there is no switch to pedestrian here. Sections, counts, times
            // and texts are empty, zero or null, and any other type throws
            // IllegalArgumentException.
            return when (routeType) {
                RouteType.MASSTRANSIT -> {
                    MasstransitRouteModel(route.uri, boundingBox, RoutePoint(departure, route.departureName),
                            RoutePoint(destination, route.destinationName),
                            sections = listOf(), transfersCount = 0, time = 0.0, timeText = "",
                            departureTime = null, arrivalTime = null, acceptTypes = listOf(), avoidTypes = listOf(),
                            source = null)

                }

                RouteType.PEDESTRIAN -> {
                    PedestrianRouteModel(route.uri, boundingBox, RoutePoint(departure, route.departureName),
                            RoutePoint(destination, route.destinationName),
                            sections = listOf(), transfersCount = 0, time = 0.0, timeText = "",
                            departureTime = null, arrivalTime = null, walkingDistanceText = "")
                }

                else -> throw IllegalArgumentException("Can't create route from favourites fort type: $routeType")
            }
        }
    }
}
