/*
 * Predicate matching values equal to the stored index; two nulls also match.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Func1

internal class RouteCardPresenterBindClosure27(private val index: Int?) : Func1<Int?, Boolean> {
    override fun call(value: Int?) = value == index
}
