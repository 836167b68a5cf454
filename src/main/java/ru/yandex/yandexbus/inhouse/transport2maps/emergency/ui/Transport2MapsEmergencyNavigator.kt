/*
 * Closes the emergency screen by going back on the root navigator, and exposes its context for
 * opening links.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui

import android.content.Context

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator

class Transport2MapsEmergencyNavigator(
    val context: Context,
    private val rootNavigator: RootNavigator
) {

    fun close() {
        rootNavigator.goBack()
    }
}
