/*
 * Passes a screen change only when the map screen starts; a null change throws, since both checks
 * assert non-null.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Func1

internal object RouteSuggestsPresenterMapOnTopClosure : Func1<ScreenChange, Boolean> {
    override fun call(change: ScreenChange?): Boolean {
        return change!!.screen === Screen.MAP && change!!.statusChange === ScreenChange.StatusChange.START
    }
    
}
