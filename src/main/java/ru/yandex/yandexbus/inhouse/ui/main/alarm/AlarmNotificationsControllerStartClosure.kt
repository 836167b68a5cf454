/*
 * Function reference bound to a controller, letting the working stream call onAlarmEnabled. Name,
 * signature and owner describe that target for reflection.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class AlarmNotificationsControllerStartClosure(controller: AlarmNotificationsController)
    : FunctionReference(1, controller), (Boolean) -> Any? {
    /**
     * The receiver is the controller given to the constructor.
     */
    override fun invoke(p1: Boolean) {
        (receiver as AlarmNotificationsController).onAlarmEnabled(p1)
    }

    override val name: String
        get() = "onAlarmEnabled"

    override fun getSignature(): String {
        return "onAlarmEnabled(Z)V"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AlarmNotificationsController::class.java)
    }


}
