/*
 * Deferred call that opens the timer screen for the held service and time when invoked.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

class AppBlockingServiceInitializeClosure(private val service: AppBlockingService, private val time: Long) : Function0<Unit> {

    override fun invoke() = AppBlockingService.openTimerScreen(this.service, this.time)
}
