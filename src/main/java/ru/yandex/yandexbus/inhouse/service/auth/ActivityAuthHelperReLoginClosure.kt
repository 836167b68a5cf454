/*
 * Error handler for reLogin: a CancellationException, raised when the login screen is declined,
 * logs out the current user, and other errors propagate.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import java.util.concurrent.CancellationException

import rx.Completable
import rx.functions.Func1

class ActivityAuthHelperReLoginClosure(private val helper: ActivityAuthHelper) : Func1<Throwable, Completable> {

    override fun call(error: Throwable): Completable {
        if (error is CancellationException) {
            return helper.userManager.logoutCurrent()
        }
        return Completable.error(error)
    }
}
