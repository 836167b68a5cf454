/*
 * Action0 that calls the presenter's logout each time it runs.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action0

internal class DrawerPresenterShowLogoutConfirmationDialogClosure(private val presenter: DrawerPresenter) : Action0 {

    override fun call() = presenter.logout()
}
