/*
 * Fallback that returns null each time it is invoked.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

internal object NullSupplier : kotlin.jvm.functions.Function0<Any?> {
    operator override fun invoke(): Any? {
        return null
    }

}
