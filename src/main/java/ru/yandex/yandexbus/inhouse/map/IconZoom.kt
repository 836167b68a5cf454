package ru.yandex.yandexbus.inhouse.map

import kotlin.jvm.internal.FloatCompanionObject

/**
 * Single shared zoom value for icons, read through a static accessor.
 */
object IconZoom {
    @JvmStatic
    val zoom = FloatCompanionObject.a()
}
