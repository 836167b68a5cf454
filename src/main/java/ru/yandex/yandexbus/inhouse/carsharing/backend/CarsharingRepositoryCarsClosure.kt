/*
 * Builds the stream of cars inside a bounding box for one token, querying the aggregator and the
 * drive backend in parallel. Aggregator cars come from the enabled operators of the region,
 * combined with car types that are read through the repository's cache. Drive cars are requested
 * through the region's drive operator. Both streams are wrapped as SuccessOrFailure and joined
 * with combineLatest. The result therefore holds one backend's cars when the other fails, and ends
 * with an error only when both fail.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import com.yandex.mapkit.geometry.BoundingBox

import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepositoryCarTypesClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepositoryCarsClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepositoryEnabledOperatorsClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepositoryCarsClosure
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.extensions.combineWith
import ru.yandex.yandexbus.inhouse.extensions.switchMapSingle
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings

import rx.Observable
import rx.Single
import rx.functions.Func1
import rx.functions.Func2

/**
 * All parameters are fixed per request, so a new instance is needed for each region, bounding box
 * or change of operator settings.
 */
internal class CarsharingRepositoryCarsClosure(private val carsharingRepository: CarsharingRepository,
                                               private val user: User.Authorized,
                                               private val region: CityLocationInfo,
                                               private val operatorSettings: OperatorSettings,
                                               private val boundingBox: BoundingBox) : Func1<Token.Valid, Observable<Collection<CarData>>> {
    override fun call(aggregatorTokenValid: Token.Valid): Observable<Collection<CarData>> {
        // The operators are filtered by the user's operator settings before any car request is
        // made.
        val aggregatorObservable = carsharingRepository.aggregatorRepository
                .operators(user, aggregatorTokenValid, region)
                .flatMapObservable(AggregatorRepositoryEnabledOperatorsClosure(operatorSettings))
                .let { operators ->
                    val carTypes = carsharingRepository.aggregatorRepository
                            .carTypesCache
                            .getOrCache(
                                    region.id,
                                    AggregatorRepositoryCarTypesClosure(
                                            carsharingRepository.aggregatorRepository,
                                            user,
                                            aggregatorTokenValid,
                                            region))
                            .toObservable()
                    // Both the car request and the car types request reuse the token that was
                    // handed to call.
                    operators.combineWith(carTypes).switchMapSingle(AggregatorRepositoryCarsClosure(
                            carsharingRepository.aggregatorRepository, user, aggregatorTokenValid,
                            region, boundingBox)).map<Collection<CarData>> { it }
                }
                .let { CarsharingRepository.wrapSuccessOrFailure(it) }

        // The drive request also uses the token passed to call, together with the same settings
        // and bounding box.
        val driveCars = carsharingRepository.driveRepository
                .getDriveOperator(region)
                .flatMapObservable(DriveRepositoryCarsClosure(
                        carsharingRepository.driveRepository,
                        operatorSettings,
                        aggregatorTokenValid,
                        boundingBox))
                .let { CarsharingRepository.wrapSuccessOrFailure(it) }
        // combineLatest emits nothing until both sides have emitted once; after that, every new
        // item from either side yields a freshly merged collection. If a side completes without
        // emitting, the result completes without any cars.
        val result = Observable.combineLatest(aggregatorObservable, driveCars, Func2 { aggregatorResult, driveResult ->
            CarsharingRepository.combine("cars", aggregatorResult, driveResult)
        })
        return result
    }
}
