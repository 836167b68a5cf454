/*
 * Shows the logout confirmation dialog and reports the user's answer through the subject that
 * showLogoutConfirmationDialog wraps as a Completable. The navigator supplies the activity, which
 * serves both as the dialog's context and as the source of the message string. Each call to
 * showLogoutConfirmationDialog creates its own subject.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import androidx.appcompat.app.AlertDialog
import rx.functions.Action1
import rx.subjects.PublishSubject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.error.AbortException

internal class DrawerNavigatorShowLogoutConfirmationDialogClosure<T>(val navigator: DrawerNavigator,
                                                                     val subject: PublishSubject<Unit>) : Action1<T> {
    /**
     * The argument is ignored. This runs from doOnSubscribe, so each subscription to the returned
     * Completable builds and shows a new dialog.
     */
    override fun call(t: T) {
        // Confirming completes the subject; declining or cancelling fails it with AbortException
        AlertDialog.Builder(navigator.activity)
                .setMessage(navigator.activity.getString(R.string.drawer_menu_logout_dialog_text))
                .setPositiveButton(R.string.drawer_menu_logout_dialog_button_ok) { _, _ ->
                    subject.onCompleted()
                }
                .setNegativeButton(R.string.drawer_menu_logout_dialog_button_cancel) { _, _ ->
                    subject.onError(AbortException("User answered no"))
                }
                .setOnCancelListener {
                    subject.onError(AbortException("User answered no"))
                }
                .show()
    }
}
