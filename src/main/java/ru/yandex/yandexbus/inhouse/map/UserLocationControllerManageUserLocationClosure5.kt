/*
 * Handles camera move events. While no controller moves are pending, an unfinished move sets
 * autoMoveDisabled and a finished one clears it. Any move made by gestures turns heading follow
 * off.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent
import rx.functions.Action1

internal class UserLocationControllerManageUserLocationClosure5(private val controller: UserLocationController) : Action1<CameraMoveEvent> {
    override fun call(event: CameraMoveEvent?) {
        // Events arriving during the controller's own moves leave the flag unchanged.
        if (controller.pendingMoves == 0) {
            controller.autoMoveDisabled = !event!!.finished
        }
        if (event!!.cameraUpdateSource == CameraUpdateSource.GESTURES) {
            UserLocationController.stopFollowing(controller)
        }
    }
}
