/*
 * Immutable value pairing a Screen with whether it started or stopped, and data-class equality
 * compares both fields.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.utils.Screen

data class ScreenChange(
    val screen: Screen,
    val statusChange: ScreenChange.StatusChange
) {

    enum class StatusChange {

        START,

        STOP
    }
}
