/*
 * Predicate that passes only camera-move events whose update source is GESTURES, so moves the app
 * makes itself are dropped.
 */
package ru.yandex.yandexbus.inhouse.activity

import com.yandex.mapkit.map.CameraUpdateSource

import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent

import rx.functions.Func1

internal class BusActivitySetDefaultMapPositionUserMapMovesClosure : Func1<CameraMoveEvent, Boolean> {

    override fun call(cameraMoveEvent: CameraMoveEvent): Boolean {
        return cameraMoveEvent.cameraUpdateSource == CameraUpdateSource.GESTURES
    }

    companion object {

        /**
         * The predicate has no state, so this one instance is shared by all callers.
         */
        val instance = BusActivitySetDefaultMapPositionUserMapMovesClosure()
    }
}
