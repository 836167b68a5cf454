/*
 * This Action0 runs when the showDialog Single is unsubscribed and closes the dialog through the
 * navigator.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import rx.functions.Action0

internal class UnsupportedCityNavigatorShowDialogClosure2(
        private val navigator: UnsupportedCityNavigator
) : Action0 {

    override fun call() {
        navigator.dismissDialog()
    }
}
