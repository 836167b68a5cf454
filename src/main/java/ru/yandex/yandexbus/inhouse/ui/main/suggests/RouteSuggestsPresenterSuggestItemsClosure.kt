/*
 * Casts an untyped event to a nullable Boolean, throwing ClassCastException for other types.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Func1

internal object RouteSuggestsPresenterSuggestItemsClosure : Func1<Any?, Boolean?> {
    override fun call(any: Any?): Boolean? {
        return any as Boolean?
    }

}
