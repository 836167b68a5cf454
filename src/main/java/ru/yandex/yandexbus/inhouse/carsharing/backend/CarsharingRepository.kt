/*
 * Fetches carsharing operators and full car details from two backends, the aggregator and drive,
 * and merges what they return. Each public call first gets a usable token from the user manager
 * and only then starts the backend requests. Each request is wrapped by wrapSuccessOrFailure,
 * which turns an error into a Failure value instead of ending the stream. Because of this, zip
 * always receives an item from both sides, and combine decides what the caller gets.
 * withCompleteInfo passes the token to a closure that picks one backend for the given car.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepository
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepository
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.auth.firstValidToken

import rx.Observable
import rx.Single

import timber.log.Timber

/**
 * The two repositories are internal so the closure classes in this package can reach their
 * services, caches and helpers directly.
 */
class CarsharingRepository(val userManager: UserManager,
                           internal val aggregatorRepository: AggregatorRepository,
                           internal val driveRepository: DriveRepository) {

    /**
     * A result that holds either a value or the Throwable that replaced it, so a failed backend
     * call can travel as an ordinary item.
     */
    sealed class SuccessOrFailure<T> {
        class Success<T>(val value: T) : SuccessOrFailure<T>()
        class Failure<T>(val value: Throwable) : SuccessOrFailure<T>()
    }

    // Operators of both backends for the region; drive adds its operator when the region lists it.
    fun operators(user: User.Authorized, region: CityLocationInfo): Single<Collection<CarData.Operator>> =
            userManager.firstValidToken(user).flatMap { token ->
                Single.zip(wrapSuccessOrFailure(CarsharingRepositoryOperatorsClosure(this, user, region).call(token).map<Collection<CarData.Operator>> { it }),
                        wrapSuccessOrFailure(driveRepository.getDriveOperator(region).map { it?.let(CarsharingRepositoryOperatorsClosure2::call) ?: emptyList() })) { a, d -> combine("operators", a, d) }
            }

    /**
     * Only one backend is queried here, chosen from the car's operator inside the closure; there
     * is no merging step like in operators.
     */
    fun withCompleteInfo(user: User.Authorized, region: CityLocationInfo, car: CarData): Single<CarData> =
            userManager.firstValidToken(user).flatMap { CarsharingRepositoryWithCompleteInfoClosure(this, car, user, region).call(it) }

    companion object {

        /**
         * Each item becomes a Success. An error becomes one Failure item, after which the stream
         * completes, so a failing backend never errors the combined stream by itself.
         */
        internal fun <T> wrapSuccessOrFailure(observable: Observable<T>): Observable<SuccessOrFailure<T>> =
                observable
                        .map<SuccessOrFailure<T>>({ SuccessOrFailure.Success(it) })
                        .onErrorReturn({ SuccessOrFailure.Failure(it) })

        /**
         * This is the Single counterpart: the result always succeeds, carrying either the value or
         * the Throwable.
         */
        internal fun <T> wrapSuccessOrFailure(single: Single<T>): Single<SuccessOrFailure<T>> =
                single
                        .map<SuccessOrFailure<T>>({ SuccessOrFailure.Success(it) })
                        .onErrorReturn({ SuccessOrFailure.Failure(it) })

        // Merges the results of both backends; fails only when both of them failed.
        internal fun <T> combine(logTag: String, aggregatorResult: SuccessOrFailure<Collection<T>>, driveResult: SuccessOrFailure<Collection<T>>): Collection<T> =
                when (aggregatorResult) {
                    is SuccessOrFailure.Success -> {
                        // Covers all four outcomes of the two backends, so the returned collection
                        // depends only on which sides succeeded.
                        when (driveResult) {
                            is SuccessOrFailure.Success -> {
                                Timber.d("$logTag: both aggregator and drive succeeded")
                                // Aggregator items come first, then drive items, and duplicates
                                // are kept. For example, [a1, a2] + [d1] gives [a1, a2, d1].
                                aggregatorResult.value + driveResult.value
                            }
                            is SuccessOrFailure.Failure -> {
                                // The drive error is only logged. Its message may be null, in
                                // which case the log line prints "null".
                                Timber.d("$logTag: aggregator succeeded, drive failed: ${driveResult.value.message}")
                                aggregatorResult.value
                            }
                        }
                    }
                    is SuccessOrFailure.Failure -> {
                        when (driveResult) {
                            is SuccessOrFailure.Success -> {
                                Timber.d("$logTag: drive succeeded, aggregator failed: ${aggregatorResult.value.message}")
                                // The aggregator error is dropped after logging, so callers cannot
                                // tell a partial result from a full one.
                                driveResult.value
                            }
                            is SuccessOrFailure.Failure -> {
                                // Throwing inside the zip or combineLatest combiner turns into an
                                // error of the resulting stream, carrying both backends' messages.
                                throw Exception("$logTag: both aggregator and drive failed:${aggregatorResult.value.message}, ${driveResult.value.message}")
                            }
                        }
                    }
                }
    }
}
