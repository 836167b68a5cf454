/*
 * ANDs the latest network flag with the latest clock-resumed value. Both must be Boolean or the
 * cast throws.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import rx.functions.Func2

internal object Transport2MapsServiceSubscribeAntifraudClosure2 : Func2<Any, Any, Boolean> {

    override fun call(networkUp: Any, clockRunning: Any): Boolean {
        return networkUp as Boolean && clockRunning as Boolean
    }
}
