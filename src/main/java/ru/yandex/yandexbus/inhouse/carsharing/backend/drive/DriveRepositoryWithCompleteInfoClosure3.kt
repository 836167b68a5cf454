/*
 * Error handler that turns a busy-car HTTP error into a successful null value and re-emits every
 * other error unchanged.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import retrofit2.HttpException

import rx.Single
import rx.functions.Func1

class DriveRepositoryWithCompleteInfoClosure3(private val repository: DriveRepository) : Func1<Any?, Any?> {
    override fun call(throwableAny: Any?): Any? {
        val throwable = throwableAny as Throwable
        // Only HttpException is checked, because isCarBusy reads its status code and error body.
        if (throwable is HttpException) {
            if (DriveRepository.isCarBusy(throwable)) {
                return Single.just(null as Any?)
            }
        }
        return Single.error<Any?>(throwable)
    }
}
