/*
 * Builds a driving jam style from the default mass transit jam style. Each colour entry keeps its
 * colour but has its jam type moved to the driving enum, so taxi routes use the same jam colours
 * as transit routes. It also holds the driving route to paint, if there is one.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.JamStyle
import com.yandex.mapkit.directions.driving.JamType as DrivingJamType
import com.yandex.mapkit.directions.driving.JamTypeColor as DrivingJamTypeColor
import com.yandex.mapkit.transport.masstransit.JamType
import com.yandex.mapkit.transport.masstransit.JamUtils

class TaxiRoutePainter {
    /**
     * The style is computed once, when each painter is created.
     */
    val style: JamStyle = JamUtils.createDefaultJamStyle().run {
        JamStyle(
            colors.map { typeColor ->
                DrivingJamTypeColor(
                    when (typeColor.jamType) {
                        JamType.UNKNOWN -> DrivingJamType.UNKNOWN
                        // The names differ here: CLOSED in transit maps to BLOCKED in driving.
                        JamType.CLOSED -> DrivingJamType.BLOCKED
                        JamType.FREE -> DrivingJamType.FREE
                        JamType.LIGHT -> DrivingJamType.LIGHT
                        JamType.HARD -> DrivingJamType.HARD
                        JamType.VERY_HARD -> DrivingJamType.VERY_HARD
                    },

                    typeColor.jamColor
                )
            }
        )
    }
    /**
     * Null until a driving route is assigned.
     */
    var route: DrivingRoute? = null
}
