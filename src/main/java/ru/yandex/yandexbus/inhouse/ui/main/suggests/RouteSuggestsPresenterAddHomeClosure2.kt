package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action1

/**
 * Success callback for adding a home place; the result is deliberately ignored.
 */
internal object RouteSuggestsPresenterAddHomeClosure2 : Action1<Any?> {
    // The result of adding the place is not used
    override fun call(result: Any?) {}

}
