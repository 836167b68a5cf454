/*
 * Exposes a single zoom constant set to Float.MAX_VALUE, the largest float.
 */
package ru.yandex.yandexbus.inhouse.map


object IconZoom {
    @JvmStatic
    val zoom = Float.MAX_VALUE
}
