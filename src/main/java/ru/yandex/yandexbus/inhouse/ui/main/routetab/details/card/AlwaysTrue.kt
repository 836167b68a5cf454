/*
 * Maps or filters any input, null included, to true.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Func1

internal object AlwaysTrue : Func1<Any?, Boolean> {
    override fun call(value: Any?) = true
}
