/*
 * Error callback for toLoginScreen's login subscription; logs the throwable at debug level.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import timber.log.Timber

internal object DrawerNavigatorToLoginScreenClosure2 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.d(p1)
    }
}
