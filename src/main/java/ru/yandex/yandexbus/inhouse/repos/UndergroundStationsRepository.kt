/*
 * Looks up underground stations near a map point through the app's search service, using a geo
 * search that asks for the nearby-stops snippet. The shared searchOptions and
 * extractUndergroundStops are also used by the nearest-stations closure, which sorts the same
 * stops by distance.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.NearbyStop
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Snippet
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.utils.geoobject.massTransit2xObjectMetadata
import rx.Single

class UndergroundStationsRepository(
        @JvmField val searchService: SearchService
) {

    // The underground stations near the point, nearest first as the search gives them.
    fun getNearbyStation(point: Point): Single<List<NearbyStop>> =
            searchService.startSession(SearchService.Query(point, searchOptions)).fetchResults(Geometry.fromPoint(point), null)
                    .firstPage().map { extractUndergroundStops(it).toList() }

    companion object {

        @JvmField
        val searchOptions: SearchOptions = SearchOptions().apply {
            searchTypes = SearchType.GEO.value
            snippets = Snippet.NEARBY_STOPS.value
            // Asks for one result per page, so the first page holds the single geo object whose
            // nearby-stops snippet supplies the stops.
            resultPageSize = 1
        }

        /**
         * Walks the response's children and skips any without an object or without mass-transit
         * metadata. It then flattens each object's stops and keeps a stop if any line at it lists
         * the vehicle type "underground". The result is a lazy sequence, and an empty response
         * gives an empty sequence.
         */
        fun extractUndergroundStops(searchResponse: Response) =
                with(searchResponse.collection) {
                    children.asSequence()
                            .mapNotNull { it.obj }
                            .mapNotNull(GeoObject::massTransit2xObjectMetadata)
                            .flatMap { it.stops.asSequence() }
                            .filter { it.linesAtStop.any { it.line.vehicleTypes.contains("underground") } }
                }
    }
}
