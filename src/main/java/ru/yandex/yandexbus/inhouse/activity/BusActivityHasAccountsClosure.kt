/*
 * Maps an account list to true when it holds at least one entry.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Func1

internal object BusActivityHasAccountsClosure : Func1<List<*>, Boolean> {
    override fun call(accounts: List<*>): Boolean {
        return !accounts.isEmpty()
    }
}
