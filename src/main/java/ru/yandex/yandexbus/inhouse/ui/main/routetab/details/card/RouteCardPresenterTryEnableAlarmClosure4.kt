/*
 * Failure callback: sets the presenter's alarm back to disabled, with animation, and then logs the
 * throwable through Timber.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action1

import timber.log.Timber

internal class RouteCardPresenterTryEnableAlarmClosure4(private val presenter: RouteCardPresenter) : Action1<Throwable> {

    private val animated = true

    override fun call(throwable: Throwable) {
        presenter.setAlarmEnabled(false, animated)
        Timber.e(throwable)
    }
}
