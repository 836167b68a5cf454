/*
 * Moves the activity's map to a city location's center, converted to a MapKit point, at that
 * location's zoom as a float.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.geometry.toMapkitPoint
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

import rx.functions.Action1

internal class BusActivitySetInitialRegionClosure(private val activity: BusActivity) : Action1<Any> {

    override fun call(o: Any) {
        val location = o as CityLocationInfo
        activity.moveMapToPoint(location.center.toMapkitPoint(), location.zoom.toFloat())
    }
}
