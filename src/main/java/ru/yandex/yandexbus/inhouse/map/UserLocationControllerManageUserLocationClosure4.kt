/*
 * Applies each heading to any existing placemark objects and also stores it, so placemarks created
 * later start with it.
 */
package ru.yandex.yandexbus.inhouse.map

import rx.functions.Action1

internal class UserLocationControllerManageUserLocationClosure4(private val controller: UserLocationController) : Action1<Float> {
    override fun call(heading: Float) {
        controller.userLocationPlacemark.apply {
            locationObject?.azimuth = heading
            this.heading = heading
        }
    }
}
