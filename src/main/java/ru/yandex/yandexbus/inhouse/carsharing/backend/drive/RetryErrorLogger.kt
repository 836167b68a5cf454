/*
 * Logs each error it receives through Timber; DriveRepository.loadCars hooks the shared logError
 * instance into doOnError ahead of its retries.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import timber.log.Timber

import rx.functions.Action1

internal class RetryErrorLogger : Action1<Throwable>  {
    override fun call(t: Throwable?) {
        Timber.e(t)
    }

    companion object {
        val logError = RetryErrorLogger()
    }
}
