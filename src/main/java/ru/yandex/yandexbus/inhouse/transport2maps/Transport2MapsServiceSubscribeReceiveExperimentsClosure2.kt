/*
 * For each emission that passes the filter, hands the last known time to getOrSetReceiveDateTime.
 * The emitted value itself is ignored.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import rx.functions.Action1

class Transport2MapsServiceSubscribeReceiveExperimentsClosure2(private val transportService: Transport2MapsService) : Action1<Any> {

    override fun call(o: Any) {
        val localTime = transportService.computeLastKnownTime()
        transportService.rotationInitializer.getOrSetReceiveDateTime(localTime)
    }
}
