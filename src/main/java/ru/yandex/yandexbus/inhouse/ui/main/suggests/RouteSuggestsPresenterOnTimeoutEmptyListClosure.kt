/*
 * Fallback that returns an empty list each time it is invoked.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

internal object RouteSuggestsPresenterOnTimeoutEmptyListClosure : kotlin.jvm.functions.Function0<List<Any?>> {
    operator override fun invoke(): List<Any?> {
        return emptyList()
    }

}
