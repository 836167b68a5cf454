/*
 * A retryWhen handler that holds back resubscription after an I/O error until the network reports
 * connected or connecting.
 */
package ru.yandex.yandexbus.inhouse.utils.network

import java.io.IOException

import rx.Observable
import rx.functions.Func1

/**
 * takeFirst completes after one matching event, so each IOException gives one retry signal. Errors
 * are flat-mapped, so the waits for several errors can overlap. Any non-IOException is re-emitted
 * as an error, which ends the retries.
 */
class RetryWhenNetworkIsUp(private val networkEvents: Observable<NetworkInfoProvider.Event>) : Func1<Observable<out Throwable>, Observable<*>> {

    constructor(networkInfoProvider: NetworkInfoProvider) : this(networkInfoProvider.observeNetworkEvents())

    // Retries on I/O errors once the network comes back; other errors are passed through
    override fun call(errors: Observable<out Throwable>): Observable<*> =
            errors.flatMap<NetworkInfoProvider.Event> { error ->
                when (error) {
                    is IOException -> networkEvents.takeFirst { NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING == it }
                    else -> Observable.error(error)
                }
            }
}
