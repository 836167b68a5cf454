/*
 * Travel time of one route, in seconds and as text; its private endpoints still count in equals
 * and hashCode.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.model.route.RouteType

data class RouteTravelInfo(

    private val departure: Point,

    private val destination: Point,

    val timeSeconds: Double,

    val timeText: String,

    val routeType: RouteType
)
