/*
 * Reduces a list of saved places to two flags that tell whether a home place and a work place
 * exist. An empty list gives false for both.
 */
package ru.yandex.yandexbus.inhouse.common.session

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector.PlacesInfo
import ru.yandex.yandexbus.inhouse.datasync.places.Place

import rx.functions.Func1

internal object SessionStatsCollectorPlacesInfoClosure : Func1<List<Place>, PlacesInfo> {

    override fun call(places: List<Place>): PlacesInfo {
        val isHomeAdded = places.any { it.type == Place.Type.HOME }
        val isWorkAdded = places.any { it.type == Place.Type.WORK }
        return PlacesInfo(isHomeAdded, isWorkAdded)
    }
}
