/*
 * Turns a search response into underground stops ordered by straight distance in meters from the
 * given point, nearest first, for use as an Rx mapping function.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.NearbyStop
import com.yandex.mapkit.search.Response
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceInMeters
import rx.functions.Func1

class UndergroundStationsRepositoryFindNearestStationsClosure(val point: Point) : Func1<Response, List<NearbyStop>> {

    /**
     * Each stop is paired with its distance so the distance is computed once. The sort is stable,
     * so stops at equal distance keep the search order.
     */
    override fun call(response: Response): List<NearbyStop> =
            UndergroundStationsRepository.extractUndergroundStops(response)
                    .map { it to point.distanceInMeters(it.point) }
                    .sortedBy { it.second }
                    .map { it.first }
                    .toList()
}
