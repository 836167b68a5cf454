/*
 * Pairs two nullable Boolean values in argument order, passing each null through unchanged.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Func2

internal object BusActivityCheckAndRunLoginReminderClosure2 : Func2<Boolean?, Boolean?, Pair<Boolean?, Boolean?>> {
    override fun call(first: Boolean?, second: Boolean?): Pair<Boolean?, Boolean?> {
        return first to second
    }
}
