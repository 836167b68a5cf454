package ru.yandex.yandexbus.inhouse.map

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

/**
 * Function reference to almostSameLocation, so a new location within one meter and one degree of
 * the last one compares equal.
 */
internal class UserLocationControllerManageUserLocationClosure(controller: UserLocationController) : FunctionReference(2, controller), (UserLocation?, UserLocation?) -> Boolean {
    override fun invoke(l1: UserLocation?, l2: UserLocation?): Boolean = UserLocationController.almostSameLocation(l1, l2)

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(UserLocationController::class.java)

    override fun getName(): String = "almostSameLocation"

    /**
     * JVM descriptor: two UserLocation arguments, boolean result.
     */
    override fun getSignature(): String = "almostSameLocation(Lru/yandex/yandexbus/inhouse/service/location/UserLocation;Lru/yandex/yandexbus/inhouse/service/location/UserLocation;)Z"
}
