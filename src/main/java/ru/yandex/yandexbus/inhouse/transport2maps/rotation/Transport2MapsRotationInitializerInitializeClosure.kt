/*
 * Wraps an initializer as a no-argument function that shows the next rotation step when invoked.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation

internal class Transport2MapsRotationInitializerInitializeClosure(
        private val initializer: Transport2MapsRotationInitializer
) : () -> Unit {
    override operator fun invoke() {
        Transport2MapsRotationInitializer.showNextStep(initializer)
    }
}
