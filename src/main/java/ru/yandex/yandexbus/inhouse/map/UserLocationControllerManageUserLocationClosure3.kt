/*
 * Maps each camera move event to the azimuth of its camera position.
 */
package ru.yandex.yandexbus.inhouse.map

import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent
import rx.functions.Func1

internal object UserLocationControllerManageUserLocationClosure3 : Func1<CameraMoveEvent, Float> {
    override fun call(event: CameraMoveEvent?): Float {
        return event!!.cameraPosition.azimuth
    }
}
