/*
 * Extracts the first element of an incoming Pair as a RoutePoint; any other input fails the cast.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint

import rx.functions.Func1

internal object MapContextMenuPresenterTargetRoutePointClosure2 : Func1<Any?, RoutePoint> {

    override fun call(p0: Any?) = (p0 as Pair<*, *>).first as RoutePoint
}
