/*
 * Maps a location mode to a Boolean: true for any mode other than HIGH_ACCURACY, null included.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider

import rx.functions.Func1

object GuidanceAlarmControllerGetGpsDisabledObservableClosure2 : Func1<Any?, Any> {

    override fun call(mode: Any?): Any {
        return (mode as LocationStatusProvider.LocationMode?) !=
                LocationStatusProvider.LocationMode.HIGH_ACCURACY
    }
}
