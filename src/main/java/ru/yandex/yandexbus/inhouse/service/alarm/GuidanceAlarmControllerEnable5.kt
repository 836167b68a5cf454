/*
 * Key for distinctUntilChanged: consecutive stops with the same stopId collapse, so lingering near
 * one stop emits it once.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop

import rx.functions.Func1

internal class GuidanceAlarmControllerEnable5 : Func1<RouteStop, String> {

    override fun call(s: RouteStop): String {
        return s.stopId
    }
}
