/*
 * Casts the incoming value to a nullable list and pairs it with true.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Func1

internal object RouteSuggestsPresenterSuggestItemsClosure5 : Func1<Any?, kotlin.Pair<List<Any?>?, Boolean>> {
    override fun call(places: Any?): kotlin.Pair<List<Any?>?, Boolean> {
        return (places as List<Any?>?) to true
    }

}
