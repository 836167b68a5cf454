/*
 * Answers city lookups from a map built in advance and keyed by each point's toPair value; any
 * point missing from the map gets CityLocationInfo.UNKNOWN.
 */
package ru.yandex.yandexbus.inhouse.route.preview

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toPair
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

internal class RouteCitiesInfoImpl(info: Map<Pair<Double, Double>, CityLocationInfo>) : RouteCitiesInfo {
    private val cityInfos = info

    override fun cityInfo(point: Point): CityLocationInfo =
            cityInfos.get(point.toPair()) ?: CityLocationInfo.UNKNOWN
}
