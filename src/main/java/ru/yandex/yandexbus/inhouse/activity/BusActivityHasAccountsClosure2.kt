/*
 * Maps every input, including null, to false.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Func1

internal object BusActivityHasAccountsClosure2 : Func1<Any, Boolean> {
    override fun call(t: Any?): Boolean {
        return false
    }
}
