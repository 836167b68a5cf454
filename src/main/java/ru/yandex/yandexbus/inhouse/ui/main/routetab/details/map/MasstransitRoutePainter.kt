/*
 * Holds a mass transit route painter made by JamUtils, together with a flag marking whether it has
 * painted.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import com.yandex.mapkit.transport.masstransit.JamUtils
import com.yandex.mapkit.transport.masstransit.RoutePainter

class MasstransitRoutePainter {
    val routePainter: RoutePainter = JamUtils.createRoutePainter()
    var painted = false
}
