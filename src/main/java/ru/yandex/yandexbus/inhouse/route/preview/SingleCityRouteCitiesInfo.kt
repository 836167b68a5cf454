/*
 * Returns the same city for every point; the provider uses it when all route endpoints share one
 * city id.
 */
package ru.yandex.yandexbus.inhouse.route.preview

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

internal class SingleCityRouteCitiesInfo(private val city: CityLocationInfo) : RouteCitiesInfo {
    override fun cityInfo(point: Point): CityLocationInfo = city
}
