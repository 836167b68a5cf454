/*
 * Logs each received throwable at error level through Timber and does nothing else.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

import timber.log.Timber

internal object SearchAddressPresenterOnAttachClosure6 : Action1<Throwable> {
    override fun call(t: Throwable?) {
        Timber.e(t)
    }
}
