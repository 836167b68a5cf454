/*
 * Logs every throwable passed in through Timber at error level.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import rx.functions.Action1
import timber.log.Timber

internal object AggregatorRepositoryRetryWithDefaultPolicyClosure : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
