/*
 * Filter predicate that passes only screen changes whose status is START, compared by identity
 * with the enum constant.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange

import rx.functions.Func1

internal object BusActivityManageStatusBarTransparencyDefaultsClosure : Func1<ScreenChange, Boolean> {
    override fun call(it: ScreenChange): Boolean {
        return it.statusChange === ScreenChange.StatusChange.START
    }
}
