package ru.yandex.yandexbus.inhouse.transport.card

import timber.log.Timber

/**
 * Stateless reference to Timber.e for error callbacks; as an object, one instance serves every
 * subscription.
 */
internal final object TransportCardPresenterBindClosure16 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable): Unit = Timber.e(p1)
}
