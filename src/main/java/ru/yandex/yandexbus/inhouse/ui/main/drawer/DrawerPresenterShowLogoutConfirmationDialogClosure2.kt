/*
 * Action1 that accepts any value, null included, and does nothing.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action1

internal object DrawerPresenterShowLogoutConfirmationDialogClosure2 : Action1<Any?> {

    override fun call(t: Any?) {

    }
}
