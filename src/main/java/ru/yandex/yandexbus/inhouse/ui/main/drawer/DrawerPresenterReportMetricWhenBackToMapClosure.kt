/*
 * Rx predicate that passes a drawer event only when it is DrawerClosed and the root navigator's
 * top screen is MAP.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Func1

internal class DrawerPresenterReportMetricWhenBackToMapClosure(
    private val presenter: DrawerPresenter
) : Func1<DrawerContract.DrawerEvent, Boolean> {

    override fun call(event: DrawerContract.DrawerEvent): Boolean {
        return event == DrawerContract.DrawerEvent.DrawerClosed && presenter.navigator.rootNavigator.topScreen == Screen.MAP
    }
}
