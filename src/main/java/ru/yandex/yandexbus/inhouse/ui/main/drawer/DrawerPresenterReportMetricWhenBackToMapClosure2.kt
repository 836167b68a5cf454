/*
 * Rx predicate that passes a screen change only when the MAP screen reaches START; any other
 * screen or status gives false.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Func1

internal object DrawerPresenterReportMetricWhenBackToMapClosure2 : Func1<ScreenChange, Boolean> {

    override fun call(change: ScreenChange): Boolean {
        return change.statusChange == ScreenChange.StatusChange.START
                && change.screen == Screen.MAP
    }
}
