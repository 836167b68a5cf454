/*
 * Wraps openEmergencyMessage as a no-argument function so it can be passed as a callback.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency

class Transport2MapsEmergencyInitializerInitializeClosure(private val initializer: Transport2MapsEmergencyInitializer) : Function0<Unit> {

    override fun invoke() {
        initializer.openEmergencyMessage()
    }

}
