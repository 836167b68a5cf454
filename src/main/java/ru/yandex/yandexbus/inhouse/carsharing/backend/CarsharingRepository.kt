package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepository
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepository
import ru.yandex.yandexbus.inhouse.service.auth.UserManager

import rx.Observable
import rx.Single

import timber.log.Timber

class CarsharingRepository(val userManager: UserManager,
                           internal val aggregatorRepository: AggregatorRepository,
                           internal val driveRepository: DriveRepository) {

    /**
     * Carries either a value or the error that replaced it, so a failed backend becomes data
     * instead of terminating the merged stream.
     */
    sealed class SuccessOrFailure<T> {
        class Success<T>(val value: T) : SuccessOrFailure<T>()
        class Failure<T>(val value: Throwable) : SuccessOrFailure<T>()
    }

    companion object {

        /**
         * Each emitted item becomes Success; an error is turned into one final Failure item, so
         * callers can merge two backends without one error ending the other.
         */
        internal fun <T> wrapSuccessOrFailure(observable: Observable<T>): Observable<SuccessOrFailure<T>> =
                observable
                        .map<SuccessOrFailure<T>>({ SuccessOrFailure.Success(it) })
                        .j({ SuccessOrFailure.Failure(it) })

        /**
         * Single variant: the one result or its error becomes exactly one SuccessOrFailure.
         */
        internal fun <T> wrapSuccessOrFailure(single: Single<T>): Single<SuccessOrFailure<T>> =
                single
                        .map<SuccessOrFailure<T>>({ SuccessOrFailure.Success(it) })
                        .e({ SuccessOrFailure.Failure(it) })

        // Merges the results of both backends; fails only when both of them failed.
        internal fun <T> combine(logTag: String, aggregatorResult: SuccessOrFailure<Collection<T>>, driveResult: SuccessOrFailure<Collection<T>>): Collection<T> =
                when (aggregatorResult) {
                    is SuccessOrFailure.Success -> {
                        // Collection order in the merged result is aggregator items first, then
                        // drive items.
                        when (driveResult) {
                            is SuccessOrFailure.Success -> {
                                Timber.d("$logTag: both aggregator and drive succeeded")
                                // Duplicates are kept; for example two aggregator cars plus three
                                // drive cars give five items.
                                aggregatorResult.value + driveResult.value
                            }
                            is SuccessOrFailure.Failure -> {
                                Timber.d("$logTag: aggregator succeeded, drive failed: ${driveResult.value.message}")
                                aggregatorResult.value
                            }
                        }
                    }
                    is SuccessOrFailure.Failure -> {
                        when (driveResult) {
                            is SuccessOrFailure.Success -> {
                                Timber.d("$logTag: drive succeeded, aggregator failed: ${aggregatorResult.value.message}")
                                driveResult.value
                            }
                            is SuccessOrFailure.Failure -> {
                                // Thrown only when both backends failed; the message carries both
                                // errors, and a null message appears as "null".
                                throw Exception("$logTag: both aggregator and drive failed:${aggregatorResult.value.message}, ${driveResult.value.message}")
                            }
                        }
                    }
                }
    }
}
