/*
 * Fallback pair of an empty list and false, whereas RouteSuggestsPresenterSuggestItemsClosure5
 * pairs real places with true.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

internal object RouteSuggestsPresenterSuggestItemsClosure6 : kotlin.jvm.functions.Function0<kotlin.Pair<List<Any?>, Boolean>> {
    operator override fun invoke(): kotlin.Pair<List<Any?>, Boolean> {
        return emptyList<Any?>() to false
    }

}
