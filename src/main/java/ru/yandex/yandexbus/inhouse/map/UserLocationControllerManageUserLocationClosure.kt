/*
 * Exposes UserLocationController.almostSameLocation as a two-argument Kotlin function wherever a
 * comparison function is expected.
 */
package ru.yandex.yandexbus.inhouse.map

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

internal class UserLocationControllerManageUserLocationClosure(controller: UserLocationController) : (UserLocation?, UserLocation?) -> Boolean {
    override fun invoke(l1: UserLocation?, l2: UserLocation?): Boolean = UserLocationController.almostSameLocation(l1, l2)
}
