/*
 * Logs each reached stop that differs from the previous one, before Enable7 checks whether it was
 * already visited.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteStop

import rx.functions.Action1

import timber.log.Timber

internal class GuidanceAlarmControllerEnable6 : Action1<RouteStop> {

    override fun call(s: RouteStop) {
        Timber.d("stops: new stop reached: %s", s.toString())
    }

}
