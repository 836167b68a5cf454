/*
 * Token state of a signed-in user: either a string value or the Invalid marker.
 */
package ru.yandex.yandexbus.inhouse.service.auth

sealed class Token {
    object Invalid : Token()
    data class Valid(val value: String) : Token()
}
