/*
 * Pairs one fixed route model with whatever hotspot is passed in, which may be null, keeping the
 * route as the first element.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel

import rx.functions.Func1

internal class HotspotPairFunc(private val model: MasstransitRouteModel) : Func1<Hotspot?, Pair<MasstransitRouteModel, Hotspot?>> {
    override fun call(hotspot: Hotspot?): Pair<MasstransitRouteModel, Hotspot?> {
        return model to hotspot
    }
}
