/*
 * Turns a list of route-to-hotspot pairs into a map in one step.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel

import rx.functions.Func1

internal object MasstransitRoutesToMapFunc : Func1<List<Pair<MasstransitRouteModel, Hotspot?>>, Map<MasstransitRouteModel, Hotspot?>> {
    override fun call(listPair: List<Pair<MasstransitRouteModel, Hotspot?>>): Map<MasstransitRouteModel, Hotspot?> {
        // toMap keeps list order, and for equal routes the later pair's hotspot replaces the
        // earlier one, so the map can hold fewer entries than the list.
        return listPair.toMap()
    }
}
