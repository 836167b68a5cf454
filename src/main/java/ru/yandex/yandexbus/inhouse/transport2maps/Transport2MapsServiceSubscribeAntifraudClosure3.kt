/*
 * When both network and clock are up, raises the value stored under KEY_UNKNOWN_TRANSPORT_ID to
 * the server time and never lowers it. For example, 1200 stored with server time 1000 stays 1200.
 * An absent key gets the server time. A false input writes nothing.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import rx.functions.Action1

class Transport2MapsServiceSubscribeAntifraudClosure3(
    private val transportService: Transport2MapsService) : Action1<Any> {

    override fun call(upAndRunning: Any) {
        if (upAndRunning as Boolean) {
            val preferences = transportService.preferences
            val localTime = transportService.serverTimeProvider.getServerTime()
            val lastKnownId =
                preferences.getLong(Transport2MapsService.KEY_UNKNOWN_TRANSPORT_ID, localTime)
            val updateTo = Math.max(lastKnownId, localTime)
            preferences.edit().putLong(Transport2MapsService.KEY_UNKNOWN_TRANSPORT_ID, updateTo).apply()
        }
    }
}
